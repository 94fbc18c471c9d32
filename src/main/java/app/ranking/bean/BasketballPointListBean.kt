/*
 * Holds two name strings, an Int scope and a non-null list of point-team entries.
 */
package app.ranking.bean

import app.model.SerializableBase
import app.ranking.bean.BasketballPointTeamBean as BasketballPointTeam

data class BasketballPointListBean (
    val name: String,
    val nameZh: String,
    val scope: Int,
    val teams: List<BasketballPointTeam>
): SerializableBase()
