/*
 * Wraps series calls of a SeriesApi service in suspend functions that hand each call to the
 * inherited requestData. The alert methods first put the match id under the key seriesId in a map,
 * then turn it into a JSON body with buildJsonBody. Callers share one instance obtained through
 * getInstance.
 */
package api.service.impl

import app.data.session.ApiClient
import app.api.service.ApiRequester
import app.api.service.SeriesApi
import app.response.bean.GenericResponse
import app.response.bean.PagedResponse
import app.sports.bean.MatchBean

class MatchApiServiceImpl: ApiRequester() {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * build only one instance.
         */
        private val lazyInstance: MatchApiServiceImpl by lazy { MatchApiServiceImpl() }
        fun getInstance() = lazyInstance
    }

    /**
     * Built once per instance and nullable, so every call below uses ?. and the block yields null
     * instead of throwing when no service was created.
     */
    private val service: SeriesApi? = ApiClient.getInstance().createService(SeriesApi::class.java, "https://api.sports-app.example")

    suspend fun getMatchList(timeOrderType: Int, gameId: Int, pageNumber: Int): GenericResponse<PagedResponse<MatchBean>>? = requestData {
        service?.getSeriesList(timeOrderType, gameId, pageNumber, 20, 1)
    }

    suspend fun getHotMatchList(order: Int, page: Int): GenericResponse<PagedResponse<MatchBean>>? = requestData {
        service?.getSeriesHot(order, page, 20, 1)
    }

    suspend fun getFollowMatchList(order: Int, page: Int): GenericResponse<PagedResponse<MatchBean>>? = requestData {
        service?.getSeriesAlerts(order, page, 20)
    }

    suspend fun addMatchAlert(matchId: Long): GenericResponse<Any>? {
        val params = HashMap<String, Any>()
        params["seriesId"] = matchId

        return requestData {
            service?.addSeriesAlert(buildJsonBody(params))
        }
    }

    suspend fun deleteMatchAlert(matchId: Long): GenericResponse<Any>? {
        val params = HashMap<String, Any>()
        params["seriesId"] = matchId

        return requestData {
            service?.deleteSeriesAlert(buildJsonBody(params))
        }
    }
}
