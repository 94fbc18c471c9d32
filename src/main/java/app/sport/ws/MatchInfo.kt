/*
 * A plain serializable match record holding an id, names, scores, time fields and an image type;
 * every field is nullable except hSecNameEn and hScore.
 */
package app.sport.ws

import app.model.SerializableBase

class MatchInfo(
    val id: Long?,
    val hFirstName: String?,
    val hSecName: String?,
    val hFirstNameEn: String?,
    val hSecNameEn: String,
    val timeNode: String?,
    val time: String?,
    val imgType: String?,
    val aFirstName: String?,
    val aSecName: String?,
    val aFirstNameEn: String?,
    val aSecNameEn: String?,
    val aInjure: Int?,
    val hScore: String,
    val aScore: String?
) : SerializableBase()
