/*
 * Holds one timed integer difference; timeString stays mutable after construction.
 */
package app.basketball.bean

import app.model.SerializableBase

data class DiffBean(
    var timeString: String,
    val time: Long,
    val valDiff: Int
) : SerializableBase()
