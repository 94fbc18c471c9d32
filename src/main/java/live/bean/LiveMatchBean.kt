package live.bean

import app.model.SerializableBase

/**
 * Scores, status, node and times are var, so mutating them changes equals and hashCode; never
 * mutate while held in a hash set or map key.
 */
data class LiveMatchBean(
    val hTeamName: String,//主队名称
    val aTeamName: String,//客队名称
    val hTeamIcon: String,//主队Logo
    val aTeamIcon: String,//客队Logo
    val gameId: Int?,//游戏id
    var hScore: Int?,//主队比分
    var aScore: Int?,//客队比分
    var status: Int?,//比赛状态
    val leagueName: String,//联赛名称
    val seriesId: Long,//联赛id
    var node: String,//赛程
    var time: String,
    var startTime: Long,//开始时间
    var matchId: Long,//比赛id
    var extendMatchId: Long
) : SerializableBase()
