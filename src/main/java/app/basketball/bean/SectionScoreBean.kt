/*
 * Pairs one team's info with its list of section scores.
 */
package app.basketball.bean

import app.model.SerializableBase
import app.sports.bean.TeamInfoBean

data class SectionScoreBean(

    val isHome:Int,
    val scores:List<Int>,
    val teamBaseVO: TeamInfoBean
) : SerializableBase()
