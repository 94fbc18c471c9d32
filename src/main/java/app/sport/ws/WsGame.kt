/*
 * Value record of a game's ids, time, node, status, stage and nullable scores.
 */
package app.sport.ws

import app.model.SerializableBase

data class WsGame(
    val gameId: Int,
    val extendMatchId: Long,
    val time: String,
    val node: String,
    val status: Int,
    val awayScore: Int?,
    val homeScore: Int?,
    val stage: Int
) : SerializableBase()
