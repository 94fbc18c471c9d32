/*
 * Groups a nullable, mutable team list under matchId and gameId, so readers must handle a null
 * team.
 */
package app.basketball.bean

import app.model.SerializableBase

data class FootballLineUpBean(
    val matchId: Long,
    val gameId: Long,
    val isShowPic: Int?,
    val team: MutableList<FootballLineupTeamBean>?
) : SerializableBase()
