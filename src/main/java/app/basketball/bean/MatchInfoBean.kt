/*
 * Gathers one match's data: Int status fields, a nullable league and live-video list, per-game
 * beans, series teams, and a start timestamp alongside ready-made time and date strings.
 */
package app.basketball.bean

import app.model.SerializableBase
import app.sports.bean.LeagueBean

/**
 * The var fields (seriesTeam, startTimeStr, startDateStr, animationSource, explainSource, both
 * stages, extendMatchId) can be reassigned after the object is built, while every val field stays
 * fixed.
 */
data class MatchInfoBean(
        val attentionStatus: Int,
        val bo: Int,
        val gameId:Int,
        val hasLiveData: Int,
        val hasNews: Int,
        val hasOdds: Int,
        val hasResult: Int,
        val league: LeagueBean?,
        val livevideo: ArrayList<LiveVideoBean>?,
        val match: List<SmallBureauBean>?,
        val seasonId: Long?,
        val seasonName: String,
        val seriesId: Long?,
        val seriesStatus: Int,
        var seriesTeam: List<MatchTeamBean>?,
        val hasVideoLive: Int,
        //动画是否可看
        val hasAnimationData: Int,
        //比赛开始时间戳
        val startTime: Long,
        var startTimeStr: String,
        var startDateStr: String,
        //视频
        val videoGroups: List<Any>,
        //动画直播
        var animationSource: AnimationSource?,
        var explainSource: ExplainSourceBean?,
        //足球联赛阶段
        var footballStage:Int?,
        //篮球联赛阶段
        var basketballStage:Int?,
        val time:String?,
        var extendMatchId: Long?,
) : SerializableBase()
