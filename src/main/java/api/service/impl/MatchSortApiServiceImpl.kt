/*
 * Exposes a remote LeagueApi's league, standings, schedule and ranking endpoints as suspend
 * functions on one shared instance. Each method puts its arguments into a string-keyed map, turns
 * the map into a request body with buildJsonBody, and passes the API call as a lambda to
 * requestData or requestListData. Both helpers are inherited from ApiRequester. requestData
 * handles calls that return a GenericResponse, including the paged ones, and requestListData
 * handles calls that return a ListResponse. Every call goes through the nullable api field with a
 * safe call, so if the service was never created, the lambda produces null instead of throwing.
 */
package api.service.impl

import app.api.service.ApiRequester
import app.api.service.LeagueApi
import app.data.session.ApiClient
import app.ranking.bean.BallStatusFieldBean
import app.ranking.bean.BasketballPointListBean
import app.ranking.bean.BasketballPointScopeBean
import app.ranking.bean.FootballPointBean as FootballPoint
import app.ranking.bean.FootballStageBean
import app.ranking.bean.LeagueCategoryBean
import app.ranking.bean.LeagueIntroBean
import app.ranking.bean.LeagueSearchBean
import app.ranking.bean.LeagueSeasonBean
import app.ranking.bean.LeagueTabBean
import app.ranking.bean.PlayerRankBean
import app.ranking.bean.TeamRankBean
import app.response.bean.GenericResponse
import app.response.bean.ListResponse
import app.response.bean.PagedResponse
import app.sports.bean.MatchBean

class MatchSortApiServiceImpl : ApiRequester() {

    /**
     * 懒加载的单例（线程安全）
     */
    companion object {

        /**
         * The instance, and with it the api service below, is built on the first getInstance call
         * rather than when the class loads. Kotlin's default lazy mode runs the initializer only
         * once, even when several threads ask for it at the same time.
         */
        private val lazyInstance by lazy { MatchSortApiServiceImpl() }
        fun getInstance() = lazyInstance
    }

    /**
     * The service is created once per instance against a fixed base URL and is never reassigned
     * here. Because its type is nullable, each method below reaches it with a safe call.
     */
    private var api : LeagueApi? = ApiClient.getInstance().createService(LeagueApi::class.java, "https://api.sportsrank.example")

    /**
     * 获取球员排名
     * @param leagueId  联赛ID
     * @param seasonId  赛季ID
     * @param field 球员字段状态
     * @param sortField  排序字段
     * @param sortType  排序类型
     * @param pageNumber  页码
     * 每页固定请求20条数据
     */
    suspend fun getBasketballPlayerRank(leagueId: Long, seasonId: Long, field: String,
                                        sortField: String, sortType: Int, pageNumber: Int): GenericResponse<PagedResponse<PlayerRankBean>>? {
        val params = hashMapOf<String, Any?>()
        params["leagueId"] = leagueId
        params["seasonId"] = seasonId
        params["field"] = field
        params["sortField"] = sortField
        params["sortType"] = sortType
        params["pageNumber"] = pageNumber
        // The page size is hard-coded, so callers pick only which page they want, never how many
        // rows it holds.
        params["pageSize"] = 20
        // requestData is used here because the endpoint returns one GenericResponse that wraps a
        // PagedResponse, not a bare list.
        return requestData {
            api?.getBasketballPlayerRank(buildJsonBody(params))
        }
    }

    /**
     * 获取球员排名头字段
     */
    suspend fun getBasketballPlayerStatusField(): ListResponse<BallStatusFieldBean>? {
        // No body is built, because the header-field endpoints take no parameters.
        return requestListData {
            api?.getBasketballPlayerField()
        }
    }

    /**
     * 获取联赛赛季积分榜
     * @param leagueId 联赛id
     * @param seasonId 赛季id
     * @param scope  积分榜scope id
     */
    suspend fun getBasketballPoint(leagueId: Long, seasonId: Long, scope: Int): ListResponse<BasketballPointListBean>? {
        val params = hashMapOf<String, Any?>()
        params["leagueId"] = leagueId
        params["seasonId"] = seasonId
        params["scope"] = scope
        // scope is sent unchanged beside leagueId and seasonId, so each scope value gives a
        // separate standings list for the same season.
        return requestListData {
            api?.getBasketballPoint(buildJsonBody(params))
        }
    }

    /**
     * Sends the same leagueId and seasonId pair as getBasketballPoint, without scope, and returns
     * a list of BasketballPointScopeBean.
     */
    suspend fun getBasketballPointScope(leagueId: Long, seasonId: Long): ListResponse<BasketballPointScopeBean>? {
        val params = hashMapOf<String, Any?>()
        params["leagueId"] = leagueId
        params["seasonId"] = seasonId
        return requestListData {
            api?.getBasketballPointScope(buildJsonBody(params))
        }
    }

    /**
     * 获取球队排名
     * @param leagueId  联赛ID
     * @param seasonId  赛季ID
     * @param field 字段状态
     * @param sortField  排序字段
     * @param sortType  排序类型
     * @param pageNumber  页码
     */
    suspend fun getBasketballTeamRank(leagueId: Long, seasonId: Long, field: String, sortField: String, sortType: Int, pageNumber: Int): GenericResponse<PagedResponse<TeamRankBean>>? {
        val params = hashMapOf<String, Any?>()
        params["leagueId"] = leagueId
        params["seasonId"] = seasonId
        params["field"] = field
        params["sortField"] = sortField
        params["sortType"] = sortType
        params["pageNumber"] = pageNumber
        params["pageSize"] = 20
        return requestData {
            // Same body shape as the player ranking; only the endpoint and the row type differ.
            api?.getBasketballTeamRank(buildJsonBody(params))
        }
    }

    /**
     * 获取球员排名
     * @param leagueId  联赛ID
     * @param seasonId  赛季ID
     * @param field 球员字段状态
     * @param sortField  排序字段
     * @param sortType  排序类型
     * @param pageNumber  页码
     * 每页固定请求20条数据
     */
    suspend fun getFootballPlayerRank(leagueId: Long, seasonId: Long, field: String, sortField: String, sortType: Int, pageNumber: Int): GenericResponse<PagedResponse<PlayerRankBean>>? {
        val params = hashMapOf<String, Any?>()
        params["leagueId"] = leagueId
        params["seasonId"] = seasonId
        params["field"] = field
        params["sortField"] = sortField
        params["sortType"] = sortType
        params["pageNumber"] = pageNumber
        params["pageSize"] = 20
        return requestData {
            // Builds the same body as the basketball player ranking and calls the football
            // endpoint instead.
            api?.getFootballPlayerRank(buildJsonBody(params))
        }
    }

    /**
     * 获取球员排名头字段
     */
    suspend fun getFootballPlayerStatusField(): ListResponse<BallStatusFieldBean>? {
        return requestListData {
            api?.getFootballPlayerField()
        }
    }

    /**
     * 获取联赛赛季积分榜
     * @param leagueId 联赛id
     * @param seasonId 赛季id
     * @param stageId  阶段id
     */
    suspend fun getFootballPoint(leagueId: Long, seasonId: Long, stageId: Long?): ListResponse<FootballPoint>? {
        val params = hashMapOf<String, Any?>()
        params["leagueId"] = leagueId
        params["seasonId"] = seasonId
        // A null stageId becomes an empty string, so the stageId key always holds a non-null
        // value. For example, null sends "" while 5 sends 5.
        params["stageId"] = if (stageId == null) "" else stageId
        return requestListData {
            api?.getFootballPoint(buildJsonBody(params))
        }
    }

    /**
     * 获取联赛赛季所有积分榜
     * @param leagueId 联赛id
     * @param seasonId 赛季id
     */
    suspend fun getFootballStage(leagueId: Long, seasonId: Long): ListResponse<FootballStageBean>? {
        val params = hashMapOf<String, Any?>()
        params["leagueId"] = leagueId
        params["seasonId"] = seasonId
        // filterStageData is always true, and callers have no way to switch it off.
        params["filterStageData"] = true
        return requestListData {
            api?.getFootballStage(buildJsonBody(params))
        }
    }

    /**
     * 获取球队排名
     * @param leagueId  联赛ID
     * @param seasonId  赛季ID
     * @param field 字段状态
     * @param sortField  排序字段
     * @param sortType  排序类型
     * @param pageNumber  页码
     */
    suspend fun getFootballTeamRank(leagueId: Long, seasonId: Long, field: String, sortField: String, sortType: Int, pageNumber: Int): GenericResponse<PagedResponse<TeamRankBean>>? {
        val params = hashMapOf<String, Any?>()
        params["leagueId"] = leagueId
        params["seasonId"] = seasonId
        params["field"] = field
        params["sortField"] = sortField
        params["sortType"] = sortType
        params["pageNumber"] = pageNumber
        params["pageSize"] = 20
        return requestData {
            api?.getFootballTeamRank(buildJsonBody(params))
        }
    }

    /**
     * 获取球队排名头字段
     */
    suspend fun getFootballTeamStatusField(): ListResponse<BallStatusFieldBean>? {
        // The team header fields come from a different endpoint than the player ones, but they
        // share the BallStatusFieldBean row type.
        return requestListData {
            api?.getFootballTeamField()
        }
    }

    /**
     * 按比赛类型获取联赛分类
     */
    suspend fun getLeagueCategories(gameId: Int): ListResponse<LeagueCategoryBean>? {
        val params = hashMapOf<String, Any?>()
        params["gameId"] = gameId
        return requestListData {
            // Despite the method name, this calls the continent league tree endpoint, keyed only
            // by gameId.
            api?.getContinentLeagueTree(buildJsonBody(params))
        }
    }

    /**
     * 联赛简介
     * @param leagueId 联赛id
     * @param seasonId 赛季id
     */
    suspend fun getLeagueIntro(leagueId: Long, seasonId: Long): GenericResponse<LeagueIntroBean>? {
        val params = hashMapOf<String, Any?>()
        params["leagueId"] = leagueId
        params["seasonId"] = seasonId
        return requestData {
            api?.getLeagueIntro(buildJsonBody(params))
        }
    }

    /**
     * 您可以按联赛名称搜索联赛列表
     * @param gameId  比赛id
     * @param keywords  联赛关键字
     * @param pageNumber  页码
     */
    suspend fun getLeagueListByKeyword(gameId: Int, keywords: String, pageNumber: Int): GenericResponse<PagedResponse<LeagueSearchBean>>? {
        val map = hashMapOf<String, Any?>()
        map["gameId"] = gameId
        map["keywords"] = keywords
        map["pageNumber"] = pageNumber
        // Search results use the same fixed page size as the ranking queries.
        map["pageSize"] = 20
        return requestData {
            api?.searchLeagues(buildJsonBody(map))
        }
    }

    /**
     * 获取联赛赛程分页
     * @param gameId  比赛id
     * @param leagueId 联赛id
     * @param seasonId 赛季id
     * @param subCupLeagueId 子杯赛联赛id，为空时使用赛季id
     * @param status 比赛状态
     * @param pageNumber 页码
     * status 为0时不传该字段，即获取全部状态
     */
    suspend fun getLeagueSchedule(gameId: Int, leagueId: Long, seasonId: Long, subCupLeagueId: Long?,
                                  status: Int, pageNumber: Int): GenericResponse<PagedResponse<MatchBean>>? {
        val params = hashMapOf<String, Any?>()
        params["gameId"] = gameId
        params["leagueId"] = leagueId
        params["seasonId"] = seasonId
        // A status of 0 leaves the key out of the body entirely. So status 0 sends no status
        // field, while status 2 sends status 2.
        if (status != 0) {
            params["status"] = status
        }
        params["pageNumber"] = pageNumber
        params["pageSize"] = 20
        // When subCupLeagueId is null, the season id fills this field. For example, seasonId 300
        // with a null subCupLeagueId sends subCupLeagueId 300.
        params["subCupLeagueId"] = subCupLeagueId ?: seasonId
        return requestData {
            api?.getLeagueSchedule(buildJsonBody(params))
        }
    }

    /**
     * 获取联赛赛季列表
     * @param gameId 游戏类型
     * @param leagueId 联赛id
     */
    suspend fun getLeagueSeason(gameId: Int, leagueId: Long): ListResponse<LeagueSeasonBean>? {
        val params = hashMapOf<String, Any?>()
        // Insertion order does not matter, because a HashMap keeps no order. Only the keys and
        // values reach buildJsonBody.
        params["leagueId"] = leagueId
        params["gameId"] = gameId
        return requestListData {
            api?.getLeagueSeason(buildJsonBody(params))
        }
    }

    /**
     * Sends only gameId to the continent league index endpoint and returns the result as a list of
     * LeagueTabBean.
     */
    suspend fun getLeagueTab(gameId: Int): ListResponse<LeagueTabBean>? {
        val params = hashMapOf<String, Any?>()
        params["gameId"] = gameId
        return requestListData {
            api?.getContinentLeagueIndex(buildJsonBody(params))
        }
    }
}
