/*
 * Holds one time-stamped entry with three Int values; its options list is nullable and may be
 * absent.
 */
package app.basketball.bean

import app.model.SerializableBase

data class CurveDataBean(
    val beforeAfterMatch : Int,
    val isWinner : Int,
    val optionStatus : Int,
    val options : List<CurveOptionBean>?,
    val time : String
) : SerializableBase()
