/*
 * Attaches a nullable list of ShowContentBean entries to a non-null string key.
 */
package app.basketball.bean

import app.model.SerializableBase

data class ShowDataBean(
    val key: String,
    val content: List<ShowContentBean>?
) : SerializableBase()
