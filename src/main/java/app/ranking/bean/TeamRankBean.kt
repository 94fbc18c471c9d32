/*
 * Carries one team's ranking data as a data class built on SerializableBase.
 */
package app.ranking.bean

import app.model.SerializableBase

/**
 * teamName is the only reassignable name and cannot be null, unlike the four read-only name
 * variants.
 */
data class TeamRankBean(
    val field: String,
    val teamNameEnFull: String?,
    val teamNameEnAbbr: String?,
    val teamNameFull: String?,
    val teamNameAbbr: String?,
    var teamName: String,
    val matchCount: Int,
    val teamId: Int,
    val teamPic: String,
): SerializableBase()
