/*
 * Wraps a nullable count, so an absent value stays null, not zero.
 */
package app.anchor.bean

import app.model.SerializableBase

data class LiveNumberBean(
    val count: Int?,
) : SerializableBase()
