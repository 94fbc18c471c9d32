/*
 * Holds a list of CountryPhone entries under one key, as serializable data.
 */
package app.model

data class CountryPhoneBeanList(
    val key: String,
    val content: List<CountryPhone>
) : SerializableBase()
