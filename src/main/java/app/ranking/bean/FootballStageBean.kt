package app.ranking.bean

import app.model.SerializableBase

/**
 * 赛程
 */

data class FootballStageBean(
    val createTime: String,
    val externalLeagueId: Int,
    val externalSeasonId: Int,
    val format: Int,
    val id: Long,
    val internalLeagueId: Int,
    var name: String,
    val nameEn: String,
    val nameZh: String,
    val nameZhTra: String,
    val order: Int,
    val roundCount: Int,
    val seasonId: Int,
    val isCurrent: Boolean?,
    val updateTime: String
) : SerializableBase()
