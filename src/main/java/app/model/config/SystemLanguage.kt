/*
 * Holds one selectable language; check, country and language are mutable, while countryCode, lang
 * and icon stay fixed.
 */
package app.model.config

import app.model.SerializableBase

data class SystemLanguage(
    val countryCode: String,
    val lang: String,
    val icon: String,
    var check: Boolean,
    var country: String,
    var language: String
):SerializableBase() {
    override fun toString(): String =
        "SystemLanguageBean(countryCode=$countryCode, lang=$lang, icon=$icon, check=$check, country=$country, language=$language)"
}
