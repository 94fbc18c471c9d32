/*
 * One user's ranking entry; every field is nullable, so readers must handle nulls.
 */
package app.basketball.bean

import app.model.SerializableBase

data class SentGiftRank(

    val coin: String?,
    val createTime: String?,
    val sort: String?,
    val userId: Long?,
    val userImage: String?,
    val userName: String?
) : SerializableBase()
