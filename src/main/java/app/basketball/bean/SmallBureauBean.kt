/*
 * Holds a match's id, status code and stage, all required.
 */
package app.basketball.bean

import app.model.SerializableBase

data class SmallBureauBean(
    val matchId: Long,
    val matchStatus: Int,
    val stage: String
) : SerializableBase()
