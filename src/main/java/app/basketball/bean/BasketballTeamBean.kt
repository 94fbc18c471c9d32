/*
 * Pairs nullable title strings with a nullable list of player beans.
 */
package app.basketball.bean

import app.model.SerializableBase

data class BasketballTeamBean(
    val title: List<String>?,
    val players: List<BasketballPlayersBean>?
) : SerializableBase()
