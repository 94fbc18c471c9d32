/*
 * Holds one team's row in a basketball points table: rank, win and loss counts and streaks, and
 * home and away values.
 */
package app.ranking.bean

import app.model.SerializableBase
import app.sports.bean.TeamInfoBean

/**
 * Every field is read-only; rates and point figures are kept as strings while counts are integers.
 */
data class BasketballPointTeamBean(
    val away: String,  //客场
    val home: String, //主场
    val id: Int,
    val loseCount: Int,
    val loseRate: String,
    val loseStreak: Int,
    val matchCount: Int,
    val pointDiff: String,
    val pointLost: String,
    val pointWon: String,
    val rank: Int,
    val team: TeamInfoBean,
    val winCount: Int,
    val winRate: String,
    val winStreak: Int//连胜
):SerializableBase()
