/*
 * Holds one country entry: a display name, a web code and a numeric id.
 */
package app.model

data class Country(
    val countryName: String,
    val webCode: String,
    val id: Long
):SerializableBase() {
    override fun toString(): String =
        "CountryBean(countryName=$countryName, webCode=$webCode, id=$id)"
}
