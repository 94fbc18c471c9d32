package app.sports.bean

import app.model.SerializableBase

//战队基础数据
data class TeamInfoBean(
    val teamId: Long,
    val teamNameAbbr: String?,
    val teamNameEnAbbr: String?,
    val teamNameEnFull: String?,
    val teamNameFull: String?,
    val teamPic: String?,
    val pic: String?,
    var teamName: String,
    var score: List<Int>?,
    var teamIsHome: Int?,
    val formation: String?,
) : SerializableBase()
