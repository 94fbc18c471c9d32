/*
 * Declares the league and standings endpoints as Retrofit suspend calls, and each method maps to
 * exactly one HTTP POST. Retrofit builds the implementation from these annotations at runtime.
 * Callers build the okhttp RequestBody themselves, so its media type and encoding reach the server
 * exactly as they were constructed. Results arrive deserialized into GenericResponse, into
 * ListResponse, or into a GenericResponse that wraps a PagedResponse. No state is kept between
 * calls.
 */
package app.api.service

import app.ranking.bean.BallStatusFieldBean
import app.ranking.bean.BasketballPointListBean
import app.ranking.bean.FootballPointBean as FootballPoint
import app.ranking.bean.FootballStageBean
import app.ranking.bean.LeagueCategoryBean
import app.ranking.bean.LeagueIntroBean
import app.ranking.bean.LeagueSearchBean
import app.ranking.bean.LeagueSeasonBean
import app.ranking.bean.LeagueTabBean
import app.ranking.bean.PlayerRankBean
import app.ranking.bean.TeamRankBean
import app.ranking.bean.BasketballPointScopeBean
import app.response.bean.GenericResponse
import app.response.bean.ListResponse
import app.response.bean.PagedResponse
import app.sports.bean.MatchBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every path here begins with a slash, so Retrofit resolves it against the root of the base URL's
 * host and drops any path segment the configured base URL carries.
 */
interface LeagueApi {

    // 获取洲际联赛分类
    @POST("/Schedule_League.ContinentLeagueTree")
    suspend fun getContinentLeagueTree(@Body body: RequestBody): ListResponse<LeagueCategoryBean>

    /**
     * This route puts a slash between the controller and the action, while its neighbours use a
     * dot; Retrofit sends each path verbatim, so each form must match the server route exactly.
     */
    @POST("/Schedule_League/LeagueListByKeyword")
    suspend fun searchLeagues(@Body body: RequestBody): GenericResponse<PagedResponse<LeagueSearchBean>>

    // /App.Schedule_League.ContinentLeagueIndex
    @POST("/App.Schedule_League.ContinentLeagueIndex")
    suspend fun getContinentLeagueIndex(@Body body: RequestBody): ListResponse<LeagueTabBean>


    @POST("/Schedule_League.ScheduleByLeagueId")
    suspend fun getLeagueSchedule(@Body body: RequestBody): GenericResponse<PagedResponse<MatchBean>>

    @POST("/Schedule_League.Season")
    suspend fun getLeagueSeason(@Body body: RequestBody): ListResponse<LeagueSeasonBean>


    @POST("/Schedule_League.Intro")
    suspend fun getLeagueIntro(@Body body: RequestBody): GenericResponse<LeagueIntroBean>


    @POST("/Schedule_League.FootballStage")
    suspend fun getFootballStage(@Body body: RequestBody): ListResponse<FootballStageBean>

    // 球队积分
    @POST("/Schedule_League.BasketballPoint")
    suspend fun getBasketballPoint(@Body body: RequestBody): ListResponse<BasketballPointListBean>


    @POST("/Schedule_League.BasketballPointScope")
    suspend fun getBasketballPointScope(@Body body: RequestBody): ListResponse<BasketballPointScopeBean>

    /**
     * FootballPoint is the import alias for FootballPointBean, so this list is deserialized into
     * that bean type.
     */
    @POST("/Schedule_League.FootballPoint")
    suspend fun getFootballPoint(@Body body: RequestBody): ListResponse<FootballPoint>


    // 球员统计字段
    @POST("/Schedule_League.StatsBasketballPlayerField")
    suspend fun getBasketballPlayerField(): ListResponse<BallStatusFieldBean>


    // 球队统计字段
    @POST("/Schedule_League.StatsFootballTeamField")
    suspend fun getFootballTeamField(): ListResponse<BallStatusFieldBean>

    // 篮球球员
    @POST("/Schedule_League.StatsBasketballPlayerRank")
    suspend fun getBasketballPlayerRank(@Body body: RequestBody): GenericResponse<PagedResponse<PlayerRankBean>>

    // 蓝球球队
    @POST("/Schedule_League.StatsBasketballTeamRank")
    suspend fun getBasketballTeamRank(@Body body: RequestBody): GenericResponse<PagedResponse<TeamRankBean>>

    /**
     * Like the other two field lookups, this call takes no parameters, yet Retrofit still issues a
     * POST, with an empty request body.
     */
    @POST("/Schedule_League.StatsFootballPlayerField")
    suspend fun getFootballPlayerField(): ListResponse<BallStatusFieldBean>

    @POST("/Schedule_League.StatsFootballTeamRank")
    suspend fun getFootballTeamRank(@Body body: RequestBody): GenericResponse<PagedResponse<TeamRankBean>>

    /**
     * The player rank and team rank calls for both sports return PlayerRankBean and TeamRankBean
     * inside the same paged wrapper, so the same shapes come back whichever sport is asked for.
     */
    @POST("/Schedule_League.StatsFootballPlayerRank")
    suspend fun getFootballPlayerRank(@Body body: RequestBody): GenericResponse<PagedResponse<PlayerRankBean>>

}
