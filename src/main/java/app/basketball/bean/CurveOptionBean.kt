/*
 * Holds one option's name and Double rate, with three Int-coded flags; no field is nullable.
 */
package app.basketball.bean

import app.model.SerializableBase

data class CurveOptionBean(
    val isMaxOrMin : Int,
    val isTrend : Int,
    val isWinner : Int,
    val optionName : String,
    val rate : Double
) : SerializableBase()
