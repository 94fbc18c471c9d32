/*
 * Wraps the nullable text body that IMGroupBean holds as its content.
 */
package im.bean

import app.model.SerializableBase

data class IMGroupMsgBean(
    val Text: String?
) : SerializableBase()
