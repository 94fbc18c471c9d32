/*
 * Read-only record of one live video; groupId is its only nullable field, and url lists UrlObj
 * entries.
 */
package app.anchor.bean

import app.model.SerializableBase

data class LiveVideo(
    val id: Long,
    val groupId: Long?,
    val leagueId: Long,
    val seriesId: Long,
    val url: List<UrlObj>,
    val link: String,
    val platform: String,
    val sourceType: Int,
    val format: Int,
    val status: Int,
    val source: Int
) : SerializableBase()
