/*
 * Pairs a numeric user id with its signature string; both are required.
 */
package im.bean

import app.model.SerializableBase

data class IMKeyBean(
    val userID: Long,
    val userSig: String,
) : SerializableBase()
