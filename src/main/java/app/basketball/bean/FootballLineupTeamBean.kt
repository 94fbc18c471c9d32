/*
 * Pairs an Int isHome flag with nullable team info and a nullable, mutable player list.
 */
package app.basketball.bean

import app.sports.bean.TeamInfoBean
import app.model.SerializableBase

data class FootballLineupTeamBean(
    val isHome: Int,
    val teamBaseVO: TeamInfoBean?,
    val player: MutableList<FootballTeamPlayerBean>?
    ) : SerializableBase()
