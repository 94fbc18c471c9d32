/*
 * Exposes one suspend call that fetches the live-video tag list through the inherited
 * requestListData, using a LiveVideoApi service built once for the lazily created shared instance;
 * if that service is null, the block yields null.
 */
package api.service.impl

import app.data.session.ApiClient
import app.api.service.ApiRequester
import app.api.service.LiveVideoApi
import app.response.bean.ListResponse
import anchor.tag.BallTagBean

class MatchersApiServiceImpl: ApiRequester() {
    companion object {
        private val lazyInstance: MatchersApiServiceImpl by lazy { MatchersApiServiceImpl() }
        fun getInstance() = lazyInstance
    }

    private val service: LiveVideoApi? = ApiClient.getInstance().createService(LiveVideoApi::class.java, "https://api.sports-app.example")

    suspend fun getTags(): ListResponse<BallTagBean>? = requestListData {
        service?.getLiveVideoTags()
    }
}
