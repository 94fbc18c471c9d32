/*
 * Wraps the gift endpoints of GiftApi as suspend calls passed to the inherited requestData. A
 * single lazily created instance holds one service built against a fixed base URL. Calls that take
 * a body collect their fields in a map and convert it with buildJsonBody before calling the
 * service.
 */
package api.service.impl

import app.api.service.ApiRequester
import app.api.service.GiftApi
import app.data.session.ApiClient

class GiftApiServiceImpl : ApiRequester() {
    companion object {
        private val lazyInstance: GiftApiServiceImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GiftApiServiceImpl()
        }
        fun getInstance() = lazyInstance
    }

    private var apiService =
        ApiClient.getInstance().createService(GiftApi::class.java, "https://api.live.example")

    /**
     * 礼物列表
     */
    suspend fun getGiftList() = requestData {
        apiService?.getGiftList()
    }

    /**
     * 贡献榜
     */
    suspend fun rankList(type: Int, userStreamerId: Long, liveId: Long) = requestData {
        val params = HashMap<String, Any>()
        params["type"] = type
        params["userStreamerId"] = userStreamerId
        params["liveId"] = liveId
        // Always asks for page 1 with 50 entries, so no later page is reachable through this
        // method.
        params["page"] = 1
        params["pageSize"] = 50

        apiService?.getStreamerRankList(buildJsonBody(params))
    }

    /**
     * 给主播打赏
     *
     * @param liveId 本场直播 id
     * @param nums 数量
     */
    suspend fun sendGift(
        liveId: Long,
        streamerId: Long,
        streamerName: String?,
        giftId: Int,
        giftName: String?,
        nums: Int
    ) = requestData {
        // Values are typed Any? so the nullable streamerName and giftName can be stored; the other
        // methods' maps use Any.
        val params = HashMap<String, Any?>()
        params["liveId"] = liveId
        params["streamerId"] = streamerId
        params["streamerName"] = streamerName
        params["giftId"] = giftId
        params["giftName"] = giftName
        params["nums"] = nums

        apiService?.sendGift(buildJsonBody(params))
    }
}
