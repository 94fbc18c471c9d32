package app.sport.ws

import app.model.SerializableBase

//球队信息
data class Team(
        val score: String,
        val teamEnName: String,
        val teamIcon: String,
        val teamId: Int,
        val teamZhName: String,
        val teamZhtName: String
): SerializableBase()
