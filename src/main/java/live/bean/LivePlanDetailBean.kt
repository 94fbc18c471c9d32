/*
 * Carries one planned match with its game, series, league, picture and team list, most of them
 * nullable.
 */
package live.bean

import app.model.SerializableBase
import app.sports.bean.TeamInfoBean

/**
 * Only the two date and time strings are mutable, and they are non-null.
 */
data class LivePlanDetailBean(
    val gameId: Int,//游戏id
    val seriesId: Long?,//系列赛 Id
    val sourceType: Int,

    val startTime: Long?,//赛事开始时间
    val pic: String?,
    val leagueName: String?,
    val teamInfo: List<TeamInfoBean>?,
    var startDateStr: String,
    var startTimeStr: String,
) : SerializableBase()
