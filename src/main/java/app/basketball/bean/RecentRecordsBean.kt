package app.basketball.bean

import app.model.SerializableBase

/**
 * 描述：近期赛况  对战信息
 */
/**
 * @param seriesId 赛季Id
 * @param gameId 赛事ID
 */
data class RecentRecordsBean(
    val hTeamName: String?,
    val aTeamName: String?,
    var hTeamIcon: String?,
    var aTeamIcon: String?,
    val hScore: Int,
    val aScore: Int,
    val date: String?,
    val isWinner: Int?,
    val gameId: Int,
    val seriesId: Long,
    //是否是列表中最后一条数据
    var isLast: Boolean = false,
) : SerializableBase()
