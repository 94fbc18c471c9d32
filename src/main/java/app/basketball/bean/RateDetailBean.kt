/*
 * Immutable pair of a non-null Double rate and its time, stored as a String.
 */
package app.basketball.bean

import app.model.SerializableBase

data class RateDetailBean(
    val rate: Double,
    val time: String
) : SerializableBase()
