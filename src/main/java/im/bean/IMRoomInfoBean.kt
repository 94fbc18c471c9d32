/*
 * Holds a nullable chat room number and an integer room status.
 */
package im.bean

import app.model.SerializableBase

data class IMRoomInfoBean (
   val chatRoomNo: String?,
   val chatRoomStatus: Int
): SerializableBase()
