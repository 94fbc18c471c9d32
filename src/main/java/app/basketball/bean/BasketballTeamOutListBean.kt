/*
 * Immutable holder pairing league label fields with a nullable list of team-points groups and
 * untyped mutable rows.
 */
package app.basketball.bean

import app.model.SerializableBase

data class BasketballTeamOutListBean(
    val format: String?,
    val leagueIcon: String?,
    val leagueName: String?,
    val list: List<BasketballTeamPointsBean?>?,
    val listData: List<MutableList<Any>>?
) : SerializableBase()
