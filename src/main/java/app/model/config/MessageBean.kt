/*
 * Carries one message record with ids, text fields, send time and a read flag.
 */
package app.model.config

import app.model.SerializableBase

/**
 * isRead is the only var, so it can change after construction; all other fields stay fixed.
 */
data class MessageBean(
    val id:Long,
    val type:Int,
    val status:Int,
    //发送时间
    val sendTime: String?,
    val articleId: String?,
    val url: String?,
    val languageType: String?,
    val picture: String?,
    val title: String?,
    val summary: String?,
    var isRead:Int
) : SerializableBase()
