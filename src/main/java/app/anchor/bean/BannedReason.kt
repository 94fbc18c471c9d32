/*
 * Pairs a reason code and text with a mutable checked state.
 */
package app.anchor.bean

import app.model.SerializableBase

data class BannedReason(
    val code: String,
    val content: String,
    var checked: Boolean
) : SerializableBase()
