/*
 * Describes one chat or gift message; apart from type and isSelfMsg, every property is nullable.
 */
package im.bean

import app.model.SerializableBase

data class IMMessageBean(
    val anchorName: String?,
    val groupId: Long?,
    val giftId: Int?,
    var giftIcon: String?,
    val type: Int,
    val userName: String?,
    val msg: String?,
    val face: String?,
    val userId: Long?,
    var isSelfMsg: Boolean = false,
    val giftNum: String?="1",
) : SerializableBase()
