/*
 * Holds three non-null strings named dev, pre and pro.
 */
package app.model.config

import app.model.SerializableBase

data class Domain(
    val dev:String,
    val pre: String,
    val pro: String
) : SerializableBase()
