/*
 * Groups CurveDataBean entries in optionDetail with title strings and several Int identifiers;
 * both lists are non-null ArrayLists.
 */
package app.basketball.bean

import app.model.SerializableBase

data class CurveListBean(
    val gameId : Int ,
    val isHaveTrend : Int ,
    val level : Int ,
    val levelId : Int ,
    val marketDetailID : Int ,
    val marketStatus : Int ,
    val optionDetail : ArrayList<CurveDataBean>,
    val title : ArrayList<String>
) : SerializableBase()
