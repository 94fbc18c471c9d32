/*
 * Holds one player's record in a match: ids, lineup and position data, profile fields and
 * per-match stats, with optional values kept nullable.
 */
package app.basketball.bean

import app.model.SerializableBase

/**
 * Only left, top and mEventList are var, so they can change after construction; data-class
 * equality and copy still include them.
 */
data class FootballTeamPlayerBean(
    val playerId: Long,
    val matchId: Long,
    val teamId: Long,
    val isStarting: Int,
    val number: String,
    val show: List<ShowDataBean>?,
    val x: Int?,
    val y: Int?,
    val isOut: Int?,
    val changeTime: String?,
    val inPlayerName: String?,
    var left: Int,
    var top: Int,
    var mEventList: List<String>?,
    val playerName: String?,
    val playerPic: String?,
    val playerPosition: String?,
    val countryLogo: String?,
    val countryName: String?,
    val red: Int?,  // 红牌次数
    val yellow: Int?,  // 黄牌次数
    val goal: Int?, // 进球数
    val assist: Int?,   // 助攻次数
    val shot: Int?,     // 射门几个数
    val ownGoal: Int?,  // 乌龙球
    val penaltyGoal: Int?,  // 点球
    val rating: String?     // 评分
) : SerializableBase()
