/*
 * Represents one team's row in a football standings table, with goals, points, rank and nullable
 * promotion fields.
 */
package app.ranking.bean

import app.model.SerializableBase
import app.sports.bean.TeamInfoBean

/**
 * Only the promotion tag, its display flag and colour type are mutable, so they can be set after
 * construction.
 */
data class FootballPointTeamBean(
    val averageGoal: String,
    val averageGoalAgainst: String,
    val drawCount: Int,
    val goal: Int,
    val goalAgainst: Int,
    val goalDiff: Int,
    val id: Long,
    val isAdvance: Int?,
    val loseCount: Int,
    val matchCount: Int,
    val point: Int,
    val promotionMsg: String?,
    val promotionEnMsg: String?,
     var promotionTag: String?,
     var isShowTag: Boolean ,//是否展示标签
     var colorType: Int ,
    val rank: Int,
    val team: TeamInfoBean,
    val winCount: Int
):SerializableBase()
