/*
 * Carries one player's ranking data as a data class, so equality and copy come from these
 * constructor values.
 */
package app.ranking.bean

import app.model.SerializableBase

/**
 * Only playerName is a var and can be reassigned after construction, while the four name variants
 * stay read-only and may be null.
 */
data class PlayerRankBean(
    val expandField: String,
    val field: String,
    val matchCount: Int,
    val playerId: Int,
    val playerNameAbbr: String?,
    val playerNameFull: String?,
    val playerNameEnAbbr: String?,
    val playerNameEnFull: String?,
    var playerName: String,
    val playerPic: String,
    val playerPosition: Int,
    val teamPic: String,
): SerializableBase()
