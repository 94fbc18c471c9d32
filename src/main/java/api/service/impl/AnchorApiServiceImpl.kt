/*
 * Wraps the live-streamer endpoints of ScheduleApi as suspend calls, each handing its request to
 * the inherited requestData. One lazily built instance holds a service created once against a
 * fixed base URL. Calls that send a body first collect fields in a map, convert it with
 * buildJsonBody, then call the service.
 */
package api.service.impl

import app.api.service.ApiRequester
import app.api.service.ScheduleApi
import app.data.session.ApiClient

class AnchorApiServiceImpl : ApiRequester() {
    companion object {
        /**
         * SYNCHRONIZED lazy init means concurrent first callers of getInstance all receive the
         * same object.
         */
        private val lazyInstance: AnchorApiServiceImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AnchorApiServiceImpl()
        }
        fun getInstance() = lazyInstance
    }

    private var apiService =
        ApiClient.getInstance().createService(ScheduleApi::class.java, "https://api.live.example")


    suspend fun getAnchorFavoriteAndUnLive(pageNumber: Int) = requestData {
        // Page size is fixed at 20; only the page number varies.
        apiService?.getFavoriteAndUnLive(pageNumber, 20)
    }

    suspend fun getAnchorRecommended(ids: String?)= requestData {
        apiService?.getRecommendedUsers(ids)
    }

    /** 推流人信息（V1.0.6）*/
    suspend fun requestLiveDetailV106(liveVideoId: Long) = requestData {

        val params = HashMap<String, Any>()

        params["liveVideoId"] = liveVideoId
        // tagRdd and force are sent as 1 on every call.
        params["tagRdd"] = 1
        params["force"] = 1

        apiService?.getLiveVideo(buildJsonBody(params))
    }


    /** 订阅 **/
    suspend fun subscribeAnchor(streamerId: Long) = requestData {
        val params = HashMap<String, Any>()
        params["streamerId"] = streamerId

        apiService?.subscribeMatch(buildJsonBody(params))
    }

    /** 取消订阅 **/
    suspend fun unsubscribeAnchor(streamerId: Long) = requestData {
        val params = HashMap<String, Any>()
        params["streamerId"] = streamerId

        apiService?.unsubscribeMatch(buildJsonBody(params))
    }
}
