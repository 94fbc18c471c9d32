/*
 * Carries one series score snapshot; status is fixed, other fields mutable.
 */
package app.basketball.bean

import app.model.SerializableBase

data class BasketballScore(
    var seriesId: Long,
    var time: String?,
    var hScore: Int,
    var aScore: Int,
    val status: Int
) : SerializableBase()
