/*
 * Serializable per-team match entry; all fields nullable, all mutable except halfScore.
 */
package app.sports.bean

import app.model.SerializableBase

data class TeamListBean(
    var team: TeamInfoBean?,
    //比赛得分
    var score: Int?,
    //是否主场
    var isHome: Int?,
    //胜负队伍
    var isWinner: MutableList<Int>?,
    //半场得分
    val halfScore: Int?
) : SerializableBase()
