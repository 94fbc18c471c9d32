/*
 * Holds one anchor's account, profile, contact and follower data as an immutable data class
 * extending SerializableBase. The live-video field uses AnchorLiveVideoBean through the
 * AnchorLiveVideo import alias, and the nullable streamer field nests another AnchorBean of the
 * same shape.
 */
package app.anchor.bean

import app.model.SerializableBase
import app.anchor.bean.AnchorLiveVideoBean as AnchorLiveVideo

/**
 * As a data class, equals, hashCode and toString cover every constructor property, so comparing
 * two instances also compares their liveVideo values and nested streamer chains.
 */
data class AnchorBean(
    val chatDisableBeginTime: String,
    val chatDisableEndTime: String,
    val createTime: String,
    val id: Long,
    val userId: Long,
    val groupId: Long,
    val realName: String,
    val anchorName: String,
    val nickname: String?,
    val nickName: String?,
    val introduceSelf: String,
    val liveVideo: AnchorLiveVideo,
    val phone: String,
    val phoneZone: String,
    val qqName: String,
    val qqUnionId: String,
    val registeClientType: Int,
    val registeIp: String,
    val registeTime: String,
    val salt: String,
    val signature: String,
    val status: Int,
    val updateTime: String,
    val userImage: String,
    val userName: String,
    val userPass: String,
    val webId: Int,
    val wxName: String,
    val wxUnionId: String,
    val picture: String,
    val headPortrait: String,
    val numSubscribed: Int,
    val numSubscribedExtra: Long,
    val insFansNum: Long,
    val subscribe: SubscribeBean?,
    val streamer: AnchorBean?,
    val viewCount: Long,
    val level: String
): SerializableBase()
