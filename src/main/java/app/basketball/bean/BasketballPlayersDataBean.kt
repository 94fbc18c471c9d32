/*
 * Carries a team name, a list of player-name beans and a grid of string cells, each nullable.
 */
package app.basketball.bean

import app.model.SerializableBase
import app.basketball.bean.PlayersNameBean as PlayerName

data class BasketballPlayersDataBean (
       var teamName:String?,
       var mLeft:List<PlayerName>?,
       var content:List<List<String>>?
): SerializableBase()
