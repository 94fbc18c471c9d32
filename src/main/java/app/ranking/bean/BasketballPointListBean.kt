package app.ranking.bean

import app.model.SerializableBase

/**
 * Every field is non-null, though teams can still be empty.
 */
data class BasketballPointListBean (
    val name: String,
    val nameZh: String,
    val scope: Int,
    val teams: List<BasketballPointTeam>
): SerializableBase()
