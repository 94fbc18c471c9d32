/*
 * Bundles one set of team figures with two nullable TeamInfoBean references, teamBase and
 * teamBaseVO.
 */
package app.basketball.bean

import app.sports.bean.TeamInfoBean
import app.model.SerializableBase

/**
 * Win and loss counts and fieldShotSuccessRate are Strings, while winRate is a Double; isHome is
 * an Int, and only winStreak, loseStreak and both TeamInfoBean fields may be null.
 */
data class TeamDataBean(
        val isHome: Int,
        val corner: Int,
        val halfScore: Int,
        val possession: Int,
        val teamBase: TeamInfoBean?,
        val totalScore: Int,
        val teamBaseVO: TeamInfoBean?,
        val stageName: String,
        val rank: String,
        val winStreak: Int?,
        val loseStreak: Int?,
        val winCount: String,
        val loseCount: String,
        val homeWinCount: String,
        val homeLoseCount: String,
        val awayWinCount: String,
        val awayLoseCount: String,
        val winRate: Double,
        val rebound: Int,
        val assist: Int,
        val fieldShotSuccessRate: String
) : SerializableBase()
