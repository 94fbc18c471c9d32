package app.sports.bean

import app.model.SerializableBase

/**
 * 直播间
 * @param gameId 类型
 */
 data class LiveVideoBean(
    val gameId: Int?,
    val userId: Long?,
    val groupId: Long?,
    val groupName: String?,
    val groupUrl :String?,
    val picture :String?,
    val headPortrait: String?,
    val viewCount :String?,
    val liveVideoUrl: String?,
    val realName: String?,
    val userName: String?,
    val nickname: String?,
    val anchorName: String?,
    val introduceSelf: String?,
    val customOrder: String?,
    val videoAssets: List<Any>?
): SerializableBase()
