package app.ranking.bean

import app.model.SerializableBase

/**
 *全局联赛
 */
data class LeagueSearchBean(
    val pic: String,//联赛logo
    val nameFull: String,// 联赛名字
    val leagueId: Long,//联赛id
) : SerializableBase()
