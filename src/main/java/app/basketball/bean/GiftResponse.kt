/*
 * Pairs a nullable coin string with a nullable list of Gift entries.
 */
package app.basketball.bean

import app.model.SerializableBase

data class GiftResponse(
        val coin: String?,
        val giftList: List<Gift>?
) : SerializableBase()
