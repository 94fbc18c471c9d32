/*
 * Holds one option row per team with first and last values; only teamName is mutable.
 */
package app.basketball.bean

import app.model.SerializableBase

data class OptionDataBean(
    var teamName: String,
    val first: Double,
    val isWinner: Int,
    val last: Double,
    val optionStatus: Int,
    val trendFlag: Boolean
) : SerializableBase()
