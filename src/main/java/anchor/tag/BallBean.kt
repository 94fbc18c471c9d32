/*
 * Immutable record of identifiers, source URLs and timestamps held as strings, plus nested lists
 * of LiveVideo and AnchorTagBean and an optional AnchorBean streamer.
 */
package anchor.tag

import app.anchor.bean.AnchorBean
import app.model.SerializableBase

/**
 * Equality and hashCode compare every field, nested lists included, and the nullable fields may
 * hold null.
 */
data class BallBean(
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
    val picture:String,
    val anchorName:String,
    val liveVideo:List<LiveVideo>?,
    val streamer: AnchorBean?,
    val tagList: List<AnchorTagBean>?,
    val publishStatus: Int,
    val announcement: String?,
    val lifeCycle: Int?
) : SerializableBase()
