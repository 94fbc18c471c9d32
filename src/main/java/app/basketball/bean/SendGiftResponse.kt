/*
 * Holds a gift id, coin and swf fields; only coin may be null.
 */
package app.basketball.bean

import app.model.SerializableBase

data class SendGiftResponse(
    val coin: String?,
    val giftId: Int,
    val swfType: String,
    val swf: String,
    val swfTime: String
) : SerializableBase()
