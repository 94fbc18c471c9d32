/*
 * Data record for one team, including its follow state, extending SerializableBase.
 */
package app.sports.bean

import app.model.SerializableBase

/**
 * Only isAdd has a default, false, so callers may omit it.
 */
data class FollowTeamsBean(
    val id: Long,
    val teamName :String?,
    var country :String?,
    val logo: String?,
    val sportType: Int?,
    val order :Int?,
    var isFollow :Int?,
    var isAdd: Boolean = false //是否已添加
): SerializableBase()
