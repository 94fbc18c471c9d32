/*
 * Serializable team record: nullable string-row lists for start, unStart and isPlaying, plus
 * non-null total.
 */
package app.basketball.bean

import app.model.SerializableBase

data class BasketballPlayersBean(
    val teamName: String?,
    val start: List<List<String>>?,
    val unStart: List<List<String>>?,
    val isPlaying: List<List<String>>?,
    val total: List<String>
) : SerializableBase()
