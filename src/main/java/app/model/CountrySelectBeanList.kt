/*
 * Holds a list of Country entries under one key, as serializable data.
 */
package app.model

data class CountrySelectBeanList(
    val key: String,
    val content: List<Country>
) : SerializableBase()
