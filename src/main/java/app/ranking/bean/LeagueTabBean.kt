package app.ranking.bean

import app.model.SerializableBase

/**
 * 联赛分类
 */
data class LeagueTabBean(
    val leagueId: Long,//赛事ID
    val leagueNameAbbr: String?,//赛事中文简称
    val leagueNameEnAbbr: String?,//赛事英文简称
    var leagueName: String,//赛事简称
) : SerializableBase()
