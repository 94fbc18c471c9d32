/*
 * Turns each ScheduleApi2 call the match screens need into a suspend function. body packs the
 * arguments into a JSON body with buildJsonBody, the call runs inside requestData or
 * requestListData, and their result is returned. The service is built once per instance, and
 * getInstance shares one instance. Several functions only forward to another one, so they reach
 * the same request under a second name. Football and basketball versions of a feature use separate
 * endpoints and send differently named filter keys.
 */
package api.service.impl

import app.api.service.ApiRequester
import app.api.service.ScheduleApi2
import app.basketball.bean.TeamHomeBean
import app.data.session.ApiClient

/**
 * Match detail, odds, intelligence and followed teams over ScheduleApi2. Body keys are the names
 * the callers give their arguments.
 */
class MatchDetailApiServiceImpl : ApiRequester() {

    /**
     * Every call goes through service?., so when this is null the lambda yields null and
     * requestData or requestListData decides what the caller gets.
     */
    private val service: ScheduleApi2? =
        ApiClient.getInstance().createService(ScheduleApi2::class.java, "https://api.sports-app.example")

    /**
     * mapOf keeps the pairs in the order given, and a repeated key keeps only its last value, so
     * body("a" to 1, "a" to 2) sends a = 2.
     */
    private fun body(vararg params: Pair<String, Any?>) = buildJsonBody(mapOf(*params))

    suspend fun getMatchDetail(seriesId: Long) = requestData { service?.getSeriesInfo(body("seriesId" to seriesId)) }

    suspend fun getMatchInfo(seriesId: Long) = getMatchDetail(seriesId)

    /**
     * Unlike the other calls, these three values go to getSeriesAlert as separate arguments, not
     * in a JSON body.
     */
    suspend fun getSeriesAlertList(pageNumber: Int, pageSize: Int, seriesIds: String) =
        requestData { service?.getSeriesAlert(pageNumber, pageSize, seriesIds) }

    suspend fun getMatchTabInfo(seriesId: Long) = requestData { service?.getSeriesMatch(body("seriesId" to seriesId)) }

    /**
     * Whatever the caller passes, getLiveVideo gets 0 first and 20 and 0 last; only gameId,
     * seriesId and page vary. getRecommendAnchors sends the identical request.
     */
    suspend fun getAnchorList(gameId: Int, seriesId: Long, page: Int) =
        requestData { service?.getLiveVideo(0, gameId, seriesId, page, 20, 0) }

    suspend fun getRecommendAnchors(gameId: Int, seriesId: Long, page: Int) = getAnchorList(gameId, seriesId, page)

    // Followed teams: the list is [[teamId, sportType], ...]; "isFollow" 0 unfollows them.
    suspend fun fetchNormalTeams() = requestListData { service?.getNormalTeams() }

    suspend fun searchTeams(keyword: String) = requestListData { service?.searchTeams(body("keyword" to keyword)) }

    /**
     * The same followTeam endpoint serves both directions, and here isFollow is 1.
     * cancelFollowTeams and deleteFollowTeams send the identical isFollow 0 body.
     */
    suspend fun addFollowTeams(teams: List<List<Any>>) = requestData { service?.followTeam(body("teams" to teams, "isFollow" to 1)) }

    suspend fun deleteFollowTeams(teams: List<List<Any>>) = requestData { service?.followTeam(body("teams" to teams, "isFollow" to 0)) }

    suspend fun cancelFollowTeams(teams: List<List<Any>>) = deleteFollowTeams(teams)

    suspend fun getFollowTeams(userId: String, device: String) =
        requestListData { service?.getUserTeams(body("userId" to userId, "device" to device)) }

    suspend fun fetchFollowTeamList(userId: String, device: String) = getFollowTeams(userId, device)

    // Odds
    suspend fun getMatchMarks(matchId: Long) = requestListData { service?.getMarketTableTitle(body("matchId" to matchId)) }

    suspend fun getMarkTitle(matchId: Long) = getMatchMarks(matchId)

    suspend fun getExponTable(code: String, sourceId: Long, sourceType: Int, seriesId: Long, stage: Int) = requestListData {
        service?.getMarketTableData(body("code" to code, "sourceId" to sourceId, "sourceType" to sourceType, "seriesId" to seriesId, "stage" to stage))
    }

    suspend fun getCurveData(trend: String, marketId: Long, gameId: Int) = requestData {
        service?.getOptionCurveDetail(body("trend" to trend, "marketId" to marketId, "gameId" to gameId))
    }

    /**
     * The single Int goes under the key "gameIds", while getCurveData sends its game as "gameId".
     */
    suspend fun getOptionDetail(optionId: Long, marketId: Long, gameIds: Int, trend: String) = requestData {
        service?.getOptionDetail(body("optionId" to optionId, "marketId" to marketId, "gameIds" to gameIds, "trend" to trend))
    }

    // Intelligence
    suspend fun getCompetition(leagueId: Long, seasonId: Long) =
        requestData { service?.getFootballKnockoutGraph(body("leagueId" to leagueId, "seasonId" to seasonId)) }

    /**
     * Asks for the basketball knockout graph by series and league, whereas getCompetition asks for
     * the football one by league and season.
     */
    suspend fun fetchKnockout(seriesId: Long, leagueId: Long) =
        requestData { service?.getBasketballKnockoutGraph(body("seriesId" to seriesId, "leagueId" to leagueId)) }

    suspend fun getPointRank(leagueId: Long, seasonId: Long) =
        requestData { service?.getScheduleRank(body("leagueId" to leagueId, "seasonId" to seasonId)) }

    /**
     * Basketball standings through getNbaRank need only the series id, whereas getPointRank asks
     * by league and season.
     */
    suspend fun fetchPointRank(seriesId: Long) = requestData { service?.getNbaRank(body("seriesId" to seriesId)) }

    suspend fun fetchTeamOverview(matchId: Long, seriesId: Long, leagueId: Long) =
        requestData { service?.getTeamOverview(body("matchId" to matchId, "seriesId" to seriesId, "leagueId" to leagueId)) }

    /**
     * Football head-to-head filters are sent as homeAwayFlag and raceFlag, while fetchStatistics
     * sends the basketball ones as homeFilter and raceFilter, so the two calls cannot swap bodies.
     * The TeamHomeBean list goes into the body for buildJsonBody to encode.
     */
    suspend fun getStatistics(gameId: Int, homeAwayFlag: Int, leagueId: Long, seriesId: Long, raceFlag: Int, teams: List<TeamHomeBean>) = requestData {
        service?.getFootballHeadToHead(body("gameId" to gameId, "homeAwayFlag" to homeAwayFlag, "leagueId" to leagueId, "seriesId" to seriesId, "raceFlag" to raceFlag, "teams" to teams))
    }

    suspend fun fetchStatistics(gameId: Int, homeFilter: Int, leagueId: Long, seriesId: Long, raceFilter: Int, teams: List<TeamHomeBean>) = requestData {
        service?.getBasketballHeadToHead(body("gameId" to gameId, "homeFilter" to homeFilter, "leagueId" to leagueId, "seriesId" to seriesId, "raceFilter" to raceFilter, "teams" to teams))
    }

    /**
     * Football recent records filter by scoreFilter and raceFilter, and basketball ones
     * (fetchRecentRecords) by filterMode and recordType. Both pass pageSize and the teams through.
     */
    suspend fun getRecentRecords(scoreFilter: Int, leagueId: Long, seriesId: Long, raceFilter: Int, pageSize: Int, teams: List<TeamHomeBean>) = requestData {
        service?.getFootballRecentRecords(body("scoreFilter" to scoreFilter, "leagueId" to leagueId, "seriesId" to seriesId, "raceFilter" to raceFilter, "pageSize" to pageSize, "teams" to teams))
    }

    suspend fun fetchRecentRecords(filterMode: Int, leagueId: Long, seriesId: Long, recordType: Int, pageSize: Int, teams: List<TeamHomeBean>) = requestData {
        service?.getBasketballRecentRecords(body("filterMode" to filterMode, "leagueId" to leagueId, "seriesId" to seriesId, "recordType" to recordType, "pageSize" to pageSize, "teams" to teams))
    }

    // Football
    suspend fun getTeamStatistics(matchId: Long) = requestData { service?.getFootballPlayerList(body("matchId" to matchId)) }

    /**
     * Asks for one player's show in the match and reads it as a list; getTeamStatistics above asks
     * for the whole football player list of the match.
     */
    suspend fun getPlayerInfo(matchId: Long, playerId: Long) =
        requestListData { service?.getOnePlayerShow(body("matchId" to matchId, "playerId" to playerId)) }

    suspend fun fetchMatchEvents(matchId: Long) = requestListData { service?.getFootballMatchData(body("matchId" to matchId)) }

    suspend fun fetchKeyEventData(matchId: Long, teams: List<TeamHomeBean>) =
        requestListData { service?.getFootballKeyEvents(body("matchId" to matchId, "teams" to teams)) }

    // Basketball
    suspend fun getBasketballTeamData(matchId: Long) = requestData { service?.getBasketballTeamData(body("matchId" to matchId)) }

    /**
     * Asks for a basketball match's title and score; getBasketballTeam below asks for its player
     * data, and getBasketballTeamData above asks for its team data.
     */
    suspend fun getBasketballTitleAndScore(matchId: Long) = requestData { service?.getBasketballTitleAndScore(body("matchId" to matchId)) }

    suspend fun getBasketballTeam(matchId: Long) = requestData { service?.getBasketballPlayerData(body("matchId" to matchId)) }

    companion object {
        /**
         * by lazy initialises under a lock by default, so threads racing on the first getInstance
         * still share one instance. The public constructor can still make others, each with its
         * own service.
         */
        private val lazyInstance by lazy { MatchDetailApiServiceImpl() }
        fun getInstance() = lazyInstance
    }
}
