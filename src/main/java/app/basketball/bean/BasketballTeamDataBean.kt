/*
 * Carries one team's standings record plus an optional TeamInfoBean; every field except id is
 * nullable.
 */
package app.basketball.bean

import app.model.SerializableBase
import app.sports.bean.TeamInfoBean

/**
 * Types differ by field: winCount is Int but loseCount String, loseStreak Int but winStreak
 * String.
 */
data class BasketballTeamDataBean(
    val id: Long,
    val away: String?,
    val home: String?,
    val loseCount: String?,
    val loseRate: String?,
    val loseStreak: Int?,
    val matchCount: Int?,
    val pointDiff: String?,
    val pointLost: String?,
    val pointWon: String?,
    val rank: Int?,
    val winCount: Int?,
    val winRate: String?,
    val winStreak: String?,
    val team: TeamInfoBean?
) : SerializableBase()
