/*
 * Holds a league's name, icon and type, with point rows and nested team-info lists; only
 * leagueName is non-null.
 */
package app.basketball.bean

import app.model.SerializableBase
import app.ranking.bean.FootballPointBean as FootballPoint
import app.sports.bean.TeamInfoBean

data class TeamOutBean(
    val type:Int?,
    val leagueIcon:String?,
    val leagueName:String,
    val list: List<FootballPoint>?,
    val listData: List<List<TeamInfoBean>>?
) :SerializableBase()
