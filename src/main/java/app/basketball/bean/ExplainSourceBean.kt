/*
 * Carries one source record's ids, platform, link, type, timestamps and status, serializable
 * through SerializableBase.
 */
package app.basketball.bean

import app.model.SerializableBase

/**
 * language, source and createTimestamp are typed Any, so readers must check their runtime type
 * before use.
 */
data class ExplainSourceBean(
    var id: Long,
    var webId: Long,
    val userId:Long,
    var leagueId: Long,
    var gameId: Int,
    val seriesId:Long,
    val groupId:Long,
    var platform: String,
    val sourceType:Int,
    val url: String,
    var name: String,
    var link: String,
    var type: Int,
    var language: Any ,
    var source: Any,
    val createTime: String,
    var updateTime: String,
    var createTimestamp: Any,
    var updateTimestamp: String,
    var status: Int,
) : SerializableBase()
