/*
 * Describes one side of a match; halfScore and isWinner are untyped Any, score mutable.
 */
package app.basketball.bean

import app.model.SerializableBase
import app.sports.bean.TeamInfoBean

data class MatchTeamBean(
    val halfScore: Any,
    val isHome: Int,
    val isWinner: Any,
    var score: Int,
    val team: TeamInfoBean?
) : SerializableBase()
