/*
 * Every field is a nullable var, so any value may be absent and can be reassigned after
 * construction.
 */
package app.basketball.bean

import app.model.SerializableBase

/**
 * hScore and aScore are Strings, not numbers, so they must be parsed before any arithmetic.
 */
data class FootballKeyEventBean(
    var hFirstName: String?,
    var hSecName: String?,
    var timeNode: String?,
    var time: String?,
    var imgType: Int?,
    var aFirstName: String?,
    var aSecName: String?,
    var hInjure: Int?,
    var aInjure: Int?,
    var hScore: String?,
    var aScore: String?,
) : SerializableBase()
