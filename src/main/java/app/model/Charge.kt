/*
 * Holds one charge record; only money can be reassigned, and every other field is fixed at
 * construction.
 */
package app.model

data class Charge(
    val coin: String,
    val createTime: String,
    var money: Long,
    val orderNo: String,
    val status: Int,
    val type: Int
):SerializableBase() {
    /**
     * Prints under the label in this string rather than the class name.
     */
    override fun toString(): String =
        "ChargesResponseBean(coin=$coin, createTime=$createTime, money=$money, orderNo=$orderNo, status=$status, type=$type)"
}
