/*
 * Holds one country's name together with its international code and its telephone code, all stored
 * as text.
 */
package app.model

data class CountryPhone(
    val countryName: String,
    val internationalCode: String,
    val telephoneCode: String
):SerializableBase() {
    override fun toString(): String =
        "CountryPhoneBean(countryName=$countryName, internationalCode=$internationalCode, telephoneCode=$telephoneCode)"
}
