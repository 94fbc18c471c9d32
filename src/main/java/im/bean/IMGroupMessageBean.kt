/*
 * Carries a non-null message string with an integer type code.
 */
package im.bean

import app.model.SerializableBase

data class IMGroupMessageBean(
    val msg: String,
    val type: Int
) : SerializableBase()
