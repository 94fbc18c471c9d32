/*
 * Bundles team data beans; only dataList is nullable and reassignable.
 */
package app.basketball.bean

import app.model.SerializableBase

data class OverViewBean(
    val hasTeamOverview: Int,
    val team: List<TeamDataBean>,
    var dataList: ArrayList<TeamDataBean2>?
) : SerializableBase()
