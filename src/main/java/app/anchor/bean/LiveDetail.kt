/*
 * Describes one live stream in full, including its videos, streamer and tags, as a data class
 * extending SerializableBase.
 */
package app.anchor.bean

import anchor.tag.AnchorTagBean
import app.model.SerializableBase

/**
 * liveVideo, streamer, tagList, lifeCycle and status are nullable, so callers must check them
 * before use; every property is read-only.
 */
data class LiveDetail(
    val id: Long,
    val webId: Long,
    val leagueId: Long,
    val gameId: Int,
    val seriesId: Long,
    val groupName: String?,
    val platform: String,
    val name: String?,
    val url: String,
    val link: String,
    val format: Long,
    val type: Long,
    val createTime: String,
    val updateTime: String,
    val language: String,
    val source: Long,
    val viewCount: Long,
    val userId: Long,
    val picture: String,
    val anchorName: String,
    val liveVideo: List<LiveVideo>?,
    val streamer: AnchorBean?,
    val tagList: List<AnchorTagBean>?,
    val publishStatus: Int,
    val announcement: String?,
    val lifeCycle: Int?,
    val status: Int?
) : SerializableBase()
