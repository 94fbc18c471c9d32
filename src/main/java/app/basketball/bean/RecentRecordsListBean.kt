package app.basketball.bean

import app.model.SerializableBase

/**
 * 表示按赛事分类的List判断
 */
data class RecentRecordsListBean(
    val leagueName: String?,
    val leagueIcon: String?,
    val content: ArrayList<RecentRecordsBean>?,
) : SerializableBase()
