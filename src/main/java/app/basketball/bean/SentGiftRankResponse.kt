/*
 * Holds a nullable currentUser entry alongside a nullable rankList, and either may be missing.
 */
package app.basketball.bean

import app.model.SerializableBase

data class SentGiftRankResponse(
    val currentUser: SentGiftRank?,
    val rankList: MutableList<SentGiftRank>?
) : SerializableBase()
