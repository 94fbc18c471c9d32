/*
 * Pairs a list of consume records with an optional daily total held as text.
 */
package app.model

data class ConsumeResponse(
    val todayConsume: String?,
    val list: List<ConsumeRecord>
):SerializableBase() {
    override fun toString(): String =
        "ConsumeResponseBean(todayConsume=$todayConsume, list=$list)"
}
