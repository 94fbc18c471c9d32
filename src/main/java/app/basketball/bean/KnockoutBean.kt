/*
 * Holds knockout and third as nullable lists of TeamOutListBean lists.
 */
package app.basketball.bean

import app.model.SerializableBase

data class KnockoutBean(
        val knockout: List<List<TeamOutListBean>>?,
        val third: List<List<TeamOutListBean>>?
) : SerializableBase()
