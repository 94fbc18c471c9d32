/*
 * Holds a guest's required numeric id, name and image string.
 */
package im.bean

import app.model.SerializableBase

data class IMGuestInfoBean(
    val userId: Long,
    val userName: String,
    val userImage: String,
) : SerializableBase()
