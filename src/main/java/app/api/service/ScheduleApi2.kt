/*
 * Declares the match-detail, rate, team-follow and live-video endpoints as Retrofit suspend calls,
 * with one HTTP request per method. Most methods POST an okhttp RequestBody that the caller has
 * already built, and Retrofit forwards that body unchanged. The two GET calls instead take typed
 * arguments, which Retrofit encodes as query parameters; seriesIds is a single String, so it goes
 * into the query as one value. Results come back deserialized into GenericResponse or
 * ListResponse, sometimes nesting PagedResponse or TypeListBean. Several imports are aliased, so
 * return types such as Curve or ScoreDiff name the Bean-suffixed classes they alias.
 */
package app.api.service

import anchor.tag.BallBean
import app.basketball.bean.BasketballDataBean
import app.basketball.bean.BasketballTeamBean
import app.basketball.bean.BasketballTeamOutListBean as BasketballTeamOutList
import app.basketball.bean.CurveBean as Curve
import app.basketball.bean.CurveListBean as CurveList
import app.basketball.bean.ExponTitleBean
import app.basketball.bean.FootballKeyEventBean
import app.basketball.bean.FootballLineUpBean
import app.basketball.bean.KnockoutTypeBean
import app.basketball.bean.MarketBean
import app.basketball.bean.MatchInfoBean
import app.basketball.bean.MatchTabInfo
import app.basketball.bean.OverViewBean
import app.basketball.bean.ProgressDataBean as ProgressData
import app.basketball.bean.RecentRecordsListBean as RecentRecordList
import app.basketball.bean.ScoreDiffBean as ScoreDiff
import app.basketball.bean.ShowDataBean
import app.basketball.bean.StatisticsBean
import app.basketball.bean.TeamOutBean
import app.response.bean.GenericResponse
import app.response.bean.ListResponse
import app.response.bean.PagedResponse
import app.response.bean.TypeListBean
import app.sports.bean.FollowTeamsBean as FollowTeamBean
import app.sports.bean.MatchBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * These suspend functions throw when the request fails or when the HTTP status is not successful,
 * so callers must catch around each call rather than inspect a transport-level status.
 */
interface ScheduleApi2 {
    /**
     * ScoreDiff is the alias of ScoreDiffBean imported above.
     */
    @POST("/Basketball_BasketballMatchController/getTitleAndScore")
    suspend fun getBasketballTitleAndScore(@Body body: RequestBody): GenericResponse<ScoreDiff>

    //  用户收藏球队列表
    @POST("/users/teams/normal")
    suspend fun getNormalTeams(): ListResponse<FollowTeamBean>

    //    搜索球队
    @POST("/users/teams/search")
    suspend fun searchTeams(@Body body: RequestBody): ListResponse<FollowTeamBean>

    // 收藏接口
    @POST("/users/teams/follow")
    suspend fun followTeam(@Body body: RequestBody): GenericResponse<Any>

    // 获取关注的球队
    @POST("/Teams/getUserTeams")
    suspend fun getUserTeams(@Body body: RequestBody): ListResponse<FollowTeamBean>

    //  X Y 轴时间赔率
    @POST("/Rate_SportRateDetailController/getOptionCurveDetail")
    suspend fun getOptionCurveDetail(@Body body: RequestBody): GenericResponse<Curve>


    // 选项 事件赔率
    // 首先获取所有的市场
    @POST("/Rate_SportRateMarketTableController/getData4App")
    suspend fun getMarketTableData(@Body body: RequestBody): ListResponse<MarketBean>

    // 获取主客队 投注人比例
    @POST("/Rate_SportRateMarketTableController/getTitle")
    suspend fun getMarketTableTitle(@Body body: RequestBody): ListResponse<ExponTitleBean>

    // 获得指定选项 的变化数据
    @POST("/Rate_SportRateDetailController/getOptionDetail")
    suspend fun getOptionDetail(@Body body: RequestBody): GenericResponse<CurveList>


    @POST("/Schedule_BasketballPreviewController/getTeamOverview")
    suspend fun getTeamOverview(
        @Body body: RequestBody
    ): GenericResponse<OverViewBean>

    /**
     * The basketball route here and the football V103 route further down both return TypeListBean
     * of RecentRecordList, which is the alias for RecentRecordsListBean, so both calls deserialize
     * into the same shape.
     */
    @POST("/Schedule_V104_BasketballPreviewController/getRecentRecordsV107")
    suspend fun getBasketballRecentRecords(
        @Body body: RequestBody
    ): GenericResponse<TypeListBean<RecentRecordList>>


    /**
     * This call shares StatisticsBean with the football head-to-head call below; the two differ
     * only in the controller path.
     */
    @POST("/Schedule_V104_BasketballPreviewController/getHandToHandStatistics")
    suspend fun getBasketballHeadToHead(
        @Body body: RequestBody
    ): GenericResponse<StatisticsBean>

    @POST("/Schedule_V103_FootballMatchController/getHandToHandStatistics")
    suspend fun getFootballHeadToHead(
        @Body body: RequestBody
    ): GenericResponse<StatisticsBean>


    /**
     * Returns a single BasketballTeamBean inside GenericResponse, not a list.
     */
    @POST("/Schedule_V104_BasketballPreviewController/getPlayerData")
    suspend fun getBasketballPlayerData(@Body body: RequestBody): GenericResponse<BasketballTeamBean>

    // 直播视频接口
    @GET("/Schedule_ScheduleController/getLiveVideo")
    suspend fun getLiveVideo(
        @Query("tagId") tagId: Int,
        @Query("gameId") gameId: Int,
        @Query("seriesId") seriesId: Long,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize")  pageSize: Int,
        @Query("totop")  totop: Int
    ): GenericResponse<PagedResponse<BallBean>>

    /**
     * ProgressData is the alias of ProgressDataBean, and the items arrive inside a ListResponse
     * rather than a GenericResponse.
     */
    @POST("/Schedule_V103_FootballMatchController/getFootballMatchData")
    suspend fun getFootballMatchData(
        @Body body: RequestBody
    ): ListResponse<ProgressData>

    @POST("/Schedule_V104_BasketballPreviewController/getTeamData")
    suspend fun getBasketballTeamData(@Body body: RequestBody): GenericResponse<BasketballDataBean>

    // 开赛提醒
    @GET("/Schedule_ScheduleController/getSeriesAlert")
    suspend fun getSeriesAlert(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("seriesIds") seriesIds: String
    ): GenericResponse<PagedResponse<MatchBean>>

    /**
     * This route uses a lower-case, slash-separated path instead of the controller-named style
     * around it; Retrofit sends it verbatim.
     */
    @POST("/sport/series/match")
    suspend fun getSeriesMatch(@Body body: RequestBody): GenericResponse<MatchTabInfo>

    /**
     * The football and basketball knockout graphs both return KnockoutTypeBean; they differ only
     * in the path segment before the action.
     */
    @POST("/football/knockoutGraph")
    suspend fun getFootballKnockoutGraph(
        @Body body: RequestBody
    ): GenericResponse<KnockoutTypeBean>


    @POST("/basketball/knockoutGraph")
    suspend fun getBasketballKnockoutGraph(
        @Body body: RequestBody
    ): GenericResponse<KnockoutTypeBean>

    @POST("/Schedule_ScheduleController/getSeriesInfo")
    suspend fun getSeriesInfo(@Body body: RequestBody): GenericResponse<MatchInfoBean>

    /**
     * BasketballTeamOutList is the alias of BasketballTeamOutListBean, and the App. prefix with
     * its dot is part of the route sent to the server.
     */
    @POST("/App.Schedule_League.NbaRank")
    suspend fun getNbaRank(@Body body: RequestBody): GenericResponse<BasketballTeamOutList>


    @POST("/App.Schedule_League.ScheduleRank")
    suspend fun getScheduleRank(@Body body: RequestBody): GenericResponse<TeamOutBean>

    // 获取球员资料
    @POST("/football/getOnePlayerShow")
    suspend fun getOnePlayerShow(@Body body: RequestBody): ListResponse<ShowDataBean>

    // 根据比赛id 获取 阵型资料
    @POST("/football/getPlayerList")
    suspend fun getFootballPlayerList(@Body body: RequestBody): GenericResponse<FootballLineUpBean>

    @POST("/Schedule_V103_FootballMatchController/getRecentRecordsV107")
    suspend fun getFootballRecentRecords(
        @Body body: RequestBody
    ): GenericResponse<TypeListBean<RecentRecordList>>

    /**
     * Returns the key events as a ListResponse of FootballKeyEventBean for whatever match fields
     * the caller puts in the body.
     */
    @POST("/App.Schedule_V103_FootballMatchController.GetKeyEvents")
    suspend fun getFootballKeyEvents(@Body body: RequestBody): ListResponse<FootballKeyEventBean>

}
