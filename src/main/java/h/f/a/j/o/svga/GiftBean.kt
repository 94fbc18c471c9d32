/*
 * Carries one gift's display data; count and avatar are the only fields that can change after
 * construction.
 */
package h.f.a.j.o.svga

/**
 * One gift on its way to the screen, in the order GiftManager builds it. count grows as equal
 * gifts merge; GiftManager sets no sender avatar.
 */
data class GiftBean(
    val giftId: Int,
    val giftName: String?,
    var count: Int,
    val giftIcon: String?,
    val groupId: Long,
    val senderName: String?,
    val anchorName: String?,
    val senderId: Long,
    val time: Long,
    val type: Int
) {
    /**
     * Null until a caller sets it.
     */
    var avatar: String? = null
}
