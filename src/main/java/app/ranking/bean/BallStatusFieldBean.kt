/*
 * Holds a column, a description and a prop string, all non-null.
 */
package app.ranking.bean

import app.model.SerializableBase

data class BallStatusFieldBean (
    val column: String,
    val desc: String,
    val prop: String,
): SerializableBase()
