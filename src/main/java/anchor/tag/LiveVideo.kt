/*
 * Immutable record of one video source, with its URL, link and platform, integer status, format
 * and source codes, and a nullable groupId.
 */
package anchor.tag

import app.model.SerializableBase

data class LiveVideo(
    val id: Long,
    val groupId: Long?,
    val leagueId: Long,
    val seriesId: Long,
    val url: String,
    val link: String,
    val platform: String,
    val sourceType: Int,
    val format: Int,
    val status: Int,
    val source: Int
) : SerializableBase()
