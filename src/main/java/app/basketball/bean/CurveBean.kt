/*
 * Immutable record of game, level and market detail ids, plus an optional list of OptionDetailBean
 * entries.
 */
package app.basketball.bean

import app.model.SerializableBase

data class CurveBean (
    val gameId         : Int,
    val level          : Int,
    val levelId        : Long,
    val marketDetailId : Long,
    val optionDetail   : List<OptionDetailBean>?
) : SerializableBase()
