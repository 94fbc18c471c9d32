/*
 * Models one named group of a football standings table: its list of team rows plus league, season
 * and stage identifiers and text timestamps.
 */
package app.ranking.bean

import app.model.SerializableBase

data class FootballPointBean(
    val createTime: String,
    val externalLeagueId: Long,
    val externalSeasonId: Long,
    val groupName: String,
    val id: Long,
    val internalLeagueId: Long,
    val order: Any,
    val seasonId: Long,
    val stageId: Long,
    val teams: List<FootballPointTeamBean>,
    val updateTime: String
):SerializableBase()
