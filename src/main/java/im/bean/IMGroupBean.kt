/*
 * Pairs an optional IMGroupMsgBean content with an optional message type string.
 */
package im.bean

import app.model.SerializableBase

data class IMGroupBean(
    val MsgContent: IMGroupMsgBean?,
    val MsgType: String?
) : SerializableBase()
