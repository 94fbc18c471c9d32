/*
 * Pairs a streamer id with a user id; both properties are mutable.
 */
package app.anchor.bean

import app.model.SerializableBase

data class SubscribeBean(
    var streamerId: Long,
    var userId: Long,
) : SerializableBase()
