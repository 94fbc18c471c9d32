/*
 * Holds two teams' ids, names and pictures plus score strings, matches and winner; the team fields
 * and matchList are var, so callers may reassign them.
 */
package app.basketball.bean

import app.model.SerializableBase

data class TeamOutListBean(
    var hTeamId:Long?,
    var hTeamName:String?,
    var hTeamPic:String?,
    var aTeamId:Long?,
    var aTeamName:String?,
    var aTeamPic:String?,
    val score:List<String>?,
    var matchList:List<BasketballScore>?,
    val winner:Int?
) :SerializableBase()
