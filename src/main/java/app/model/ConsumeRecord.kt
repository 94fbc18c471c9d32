/*
 * Holds one gift consumption record linking a user, a streamer, a live session and a gift.
 */
package app.model

data class ConsumeRecord(
    val count: String,
    val country: String,
    val createTime: String,
    val giftIconMini: String,
    val giftId: String,
    val giftName: String,
    val id: String,
    val liveId: String,
    val needCoin: String,
    val orderNo: String,
    val userId: String,
    val userName: String,
    val userStreamerId: String,
    val userStreamerName: String
):SerializableBase() {
    /**
     * Replaces the data-class default text, so printed output carries the label in this string.
     * Every field, including count and needCoin, is a non-null String, so callers must parse any
     * numbers themselves.
     */
    override fun toString(): String =
        "ConsumeBean(count=$count, country=$country, createTime=$createTime, giftIconMini=$giftIconMini, giftId=$giftId, giftName=$giftName, id=$id, liveId=$liveId, needCoin=$needCoin, orderNo=$orderNo, userId=$userId, userName=$userName, userStreamerId=$userStreamerId, userStreamerName=$userStreamerName)"
}
