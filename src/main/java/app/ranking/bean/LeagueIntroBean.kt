package app.ranking.bean

import app.model.SerializableBase

/**
 * 联赛介绍
 */
data class LeagueIntroBean(
    val intro: String,//联赛介绍
) : SerializableBase()
