/*
 * Holds a required goto string plus an optional id and sportType.
 */
package app.model.push

import app.model.SerializableBase

data class PushData constructor(
    val goto: String,
    val id: String?,
    val sportType: Int?,

    ) : SerializableBase()
