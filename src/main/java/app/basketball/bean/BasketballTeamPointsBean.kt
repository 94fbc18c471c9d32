/*
 * Immutable group of BasketballTeamDataBean entries, with a nullable name and integer scope.
 */
package app.basketball.bean

import app.model.SerializableBase

data class BasketballTeamPointsBean(
    val name: String?,
    val scope: Int?,
    val teams: List<BasketballTeamDataBean>?
) : SerializableBase()
