/*
 * Pairs an Int code with its description; both fields are non-null.
 */
package app.ranking.bean

import app.model.SerializableBase

data class BasketballPointScopeBean (
    val code: Int,
    val desc: String
): SerializableBase()
