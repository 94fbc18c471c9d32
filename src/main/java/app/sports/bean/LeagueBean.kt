package app.sports.bean

import app.model.SerializableBase

/**
 *
 * @param gameId 类型
 * @param leagueNameEnAbbr 英文簡稱
 * @param leagueNameAbbr 中文簡稱
 * @param leagueNameEnFull 英文全名
 * @param leagueNameFull 中文全名
 */
data class LeagueBean(
    val gameId: Int,
    var leagueId: Long,
    var leagueNameAbbr: String?,
    var leagueNameFull: String?,
    var leagueNameEnAbbr: String?,
    var leagueNameEnFull: String?,
    var leagueName: String,
    var leagueStatus: Int,
    var leaguePic: String,
    var leagueType: Int
) : SerializableBase()
