package app.ranking.bean

import app.model.SerializableBase

/**
 * 联赛分类
 */
data class LeagueCategoryBean(
    var continentName: String,//州名称
    val continentEnName: String,//州英文名称
    var leagues: List<LeagueTabBean>//联赛列表
) : SerializableBase()
