package app.ranking.bean

import app.model.SerializableBase

/**
 * 联赛赛季
 */
data class LeagueSeasonBean(
    val createTime: String,//创建时间
    val externalSeasonId: Long?,//外部赛季ID
    val subCupLeagueId: Long?,//杯赛联赛ID
    val gameId: Int,//联赛id
    val isCurrent: Int,//是否当前赛季:0否,1是
    val season: String,//赛季
    val seasonId: Long,//赛季ID
    val updateTime: String,
) : SerializableBase()
