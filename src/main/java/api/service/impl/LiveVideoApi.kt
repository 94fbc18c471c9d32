/*
 * Wraps the home-page live endpoints behind a lazily created shared instance. Methods returning
 * lists go through requestListData, and those returning a single wrapped bean go through
 * requestData. Each passes a lambda that calls the nullable service with ?. so a missing service
 * yields null. The match and plan queries first build a parameter map, which buildJsonBody turns
 * into the request body.
 */
package api.service.impl

import app.data.session.ApiClient
import app.api.service.ApiRequester
import app.api.service.LiveScheduleApi
import app.response.bean.GenericResponse
import app.response.bean.KeyListBean
import app.response.bean.ListResponse
import live.bean.FloatIconBean
import live.bean.LiveMatchBean
import live.bean.LivePlanBean
import app.sports.bean.LiveVideoBean

/**
 * 首页直播请求
 */
class LiveVideoApi : ApiRequester() {
    private val apiService: LiveScheduleApi? =
        ApiClient.getInstance().createService(LiveScheduleApi::class.java, "https://api.livestream.example")

    companion object {
        // Built once on the first getInstance call, because Kotlin's default lazy is synchronized.
        private val lazyInstance by lazy { LiveVideoApi() }
        fun getInstance() = lazyInstance
    }

    suspend fun getLiveVideo(): ListResponse<KeyListBean<LiveVideoBean>>? {
        return requestListData { apiService?.getLiveVideo() }
    }

    suspend fun getRandLiveVideo(): GenericResponse<FloatIconBean>? {
        return requestData { apiService?.getRandomLiveVideo() }
    }

    //获取关注列表
    suspend fun getFavoritesList(): ListResponse<KeyListBean<LiveVideoBean>>? {
        return requestListData { apiService?.getUserFocusIndex() }
    }
    //推荐中的赛事直播
    suspend fun getHomeLiveMatch(): GenericResponse<KeyListBean<LiveMatchBean>>? {
        return requestData { apiService?.getSeriesHot() }
    }
    //赛事
    suspend fun getHomeMatch(gameId: Int,status:Int,pageNumber:Int): ListResponse<LiveVideoBean>? {
        // The status argument is sent under the key tagId, and pageSize and totop are fixed. For
        // example, getHomeMatch(3, 1, 2) sends gameId 3, tagId 1, pageNumber 2, pageSize 20 and
        // totop 2.
        val params = hashMapOf<String, Any>().apply {
            put("gameId", gameId)
            put("tagId", status)
            put("pageNumber", pageNumber)
            put("pageSize", 20)
            put("totop", 2)
        }
        return requestListData { apiService?.getLiveVideoV105(buildJsonBody(params)) }
    }
    //主播直播计划
    suspend fun getLivePlan(pageNumber:Int,pageSize: Int): GenericResponse<KeyListBean<LivePlanBean>>? {
        // Unlike getHomeMatch, the caller chooses the page size here, and no other keys are added.
        val params = hashMapOf<String, Any>().apply {
            put("pageNumber", pageNumber)
            put("pageSize", pageSize)
        }
        return requestData { apiService?.getStreamerLivePlan(buildJsonBody(params)) }
    }
}
