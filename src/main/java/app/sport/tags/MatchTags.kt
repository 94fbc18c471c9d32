/*
 * Builds the JSON subscription messages sent over the WebSocket for match updates. getMatchTags
 * turns the football reminder settings into a list of event type codes. It attaches that list to
 * the hot-game and followed-match subscriptions only when those settings are on, and always
 * appends a live-info subscription. createMatchMessage builds a single team-info subscription for
 * one team id. Both return an empty string when JSON conversion gives null.
 */
package app.sport.tags

import app.sport.ws.WebSocketBean
import app.sport.ws.WebSocketBean.Content
import app.util.JsonUtil
import app.util.ReminderStore

/**
 * WebSocket tags for Match center related information
 */
class MatchTags {
    companion object {

        fun getMatchTags(): String {
            val settings = ReminderStore.getFootballReminder()
            val matches: MutableList<WebSocketBean> = ArrayList()
            // Shared by both match subscriptions below, so each one receives the same type codes
            // in the order the settings are checked.
            val typeTags: MutableList<Int> = ArrayList()

            //type list of settings
            if (settings.kickOff) {
                typeTags.add(10)
            }

            if (settings.goal) {
                typeTags.add(1)
            }
            if (settings.penaltykick) {
                typeTags.add(8)
            }

            if (settings.cornerKick) {
                typeTags.add(2)
            }

            if (settings.redCard) {
                typeTags.add(4)
            }

            if (settings.yellowCard) {
                typeTags.add(3)
            }

            if (settings.halfTimeScore) {
                typeTags.add(13)
            }

            if (settings.fullTimeScore) {
                // One setting turns on three type codes at once: 12, 26 and 27.
                typeTags.add(12)
                typeTags.add(26)
                typeTags.add(27)
            }

            //match and leagues settings
            val hotGame = WebSocketBean(
                Content(
                    "101",
                    null,
                    null,
                    listOf("10001"),
                    typeTags
                ),
                "2"
            )
            // Same content as hotGame; only the trailing "3" differs.
            val followTheTame = WebSocketBean(
                Content(
                    "101",
                    null,null,
                    listOf("10001"),
                    typeTags
                ),
                "3"
            )

            if (settings.hotGame) {
                matches.add(hotGame)
            }
            if (settings.followTheTame) {
                matches.add(followTheTame)
            }

            //live information (Lineup, game situation)
            val liveinfo = WebSocketBean(
                Content(null, null, null, listOf("10003"), null),
                "5"
            )
            // Added whatever the settings are, so the list is never empty; with every setting off
            // the result holds just this entry.
            matches.add(liveinfo)

            return JsonUtil.toJson(matches) ?: ""
        }

        /**
         * @param oppoId opponet Id of team
         */
        fun createMatchMessage(oppoId: String?): String {
            val teamTags: MutableList<WebSocketBean> = ArrayList()

            //Team information
            val teamInfo = WebSocketBean(
                Content(null, oppoId, null, listOf("10002"), null),
                "4"
            )

            teamTags.add(teamInfo)

            return JsonUtil.toJson(teamTags) ?: ""
        }
    }
}
