package app.basketball.bean

import app.model.SerializableBase

/**
 * 三级大分值差（净胜值，大分差）
 */
data class ScoreDiffBean(
    val matchId: Int,
    val sectionTime : String,
    val bigValDiff: String,
    val diffVos: List<List<DiffBean>>,
    val teams: List<SectionScoreBean>?,
    val title: List<String>,
    val isDiff: Int,
    var viewDiffVos: ArrayList<DiffBean>?
) : SerializableBase()
