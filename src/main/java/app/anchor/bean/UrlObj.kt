/*
 * Read-only record of one URL value along with its key and ratio strings.
 */
package app.anchor.bean

import app.model.SerializableBase

data class UrlObj(
    val value: String,
    val key: String,
    val ratio: String
) : SerializableBase()
