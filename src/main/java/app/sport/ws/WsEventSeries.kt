/*
 * Carries one event record: home and away Team objects, integer codes, a long series id and three
 * note strings.
 */
package app.sport.ws

import app.model.SerializableBase

data class WsEventSeries(
    val awayTeam: Team,
    val eventType: Int,
    val externalMatchId: Int,
    val homeTeam: Team,
    val noteConEn: String,
    val noteConZh: String,
    val noteConZht: String,
    val occurPart: Int,
    val seriesId: Long,
    val gameId: Int,
    val status: Int,
    val time: Int
): SerializableBase()
