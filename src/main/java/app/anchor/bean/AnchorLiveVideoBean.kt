/*
 * Holds one live video record for an anchor as a data class extending SerializableBase.
 */
package app.anchor.bean

import app.model.SerializableBase

/**
 * Only flag is mutable, and changing it also changes equals and hashCode results; language is
 * typed Any, so it accepts any value type.
 */
data class AnchorLiveVideoBean(
    val createTime: String,
    val format: Int,
    val gameId: Int,
    val groupId: Int,
    val id: Long,
    val userId: Long,
    val language: Any,
    val leagueId: Int,
    val link: String,
    val name: String,
    val platform: String,
    val seriesId: Int,
    val source: Int,
    val type: Int,
    val updateTime: String,
    val url: String,
    val webId: Int,
    val anchorName: String?,
    val streamer: AnchorBean?,
    var flag: Int
) : SerializableBase()
