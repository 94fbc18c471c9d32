/*
 * Holds a type string and content with optional game, match and series ids plus optional string
 * and integer lists.
 */
package app.sport.ws

import app.model.SerializableBase

data class WebSocketBean(
    var content: Content,
    var type: String
) : SerializableBase() {
    data class Content(
        var gameId: String?,
        var matchId: String?,
        var seriesId: String?,

        var rssTypes: List<String>?,
        var rssEvents: List<Int>?
    ) : SerializableBase()
}
