/*
 * Groups knockout content, a round number and a league; each field may be null.
 */
package app.basketball.bean

import app.model.SerializableBase
import app.sports.bean.LeagueBean

data class KnockoutTypeBean(
    val content:KnockoutBean?,
    val round:Int?,
    val competition: LeagueBean?
) :SerializableBase()
