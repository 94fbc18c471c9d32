/*
 * Unlike KnockoutBean, knockout is flat, third stays nested, and fields are mutable.
 */
package app.basketball.bean

import app.model.SerializableBase

data class KnockoutBeanShow(
    var knockout: List<TeamOutListBean>?,
    var third: List<List<TeamOutListBean>>?,
    var isCenter: Boolean
) : SerializableBase()
