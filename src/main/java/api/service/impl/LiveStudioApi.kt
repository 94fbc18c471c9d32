/*
 * Wraps two statistics endpoints behind one lazily created shared instance: one reads a live
 * video's cumulative viewer count, the other reports an online-user event built from a video id, a
 * driveId and a comeInLeave flag. Each method hands the inherited requestData a lambda that calls
 * the service.
 */
package api.service.impl

import app.data.session.ApiClient
import app.api.service.ApiRequester
import app.api.service.StatisticsApi
import app.response.bean.GenericResponse
import app.anchor.bean.LiveNumberBean as LiveNumber

class LiveStudioApi : ApiRequester() {

    /**
     * The service is nullable, so each call uses ?. and the lambda yields null instead of throwing
     * when no service exists.
     */
    private val apiService: StatisticsApi? =
        ApiClient.getInstance().createService(StatisticsApi::class.java, "https://api.livestream.example")

    companion object {
        // Kotlin's default lazy is synchronized, so one instance is built on the first getInstance
        // call and reused afterwards.
        private val lazyInstance by lazy { LiveStudioApi() }
        fun getInstance() = lazyInstance
    }


    /**
     * 获取累计观看人数
     */
    suspend fun getCumulativeNumberOfViewers(liveVideoId: String?): GenericResponse<LiveNumber>? {
        return requestData { apiService?.getCumulativeViewers(liveVideoId) }
    }

    suspend fun setOnlineUserData(
        liveVideoId: Long,
        driveId: String?,
        comeInLeave: Int
    ): GenericResponse<Any>? {
        // The value type is Any?, so a null driveId is still stored under its key.
        val params = hashMapOf<String, Any?>().apply {
            put("liveVideoId", liveVideoId)
            put("driveId", driveId)
            put("comeInLeave", comeInLeave)
        }
        return requestData { apiService?.reportOnlineUser(buildJsonBody(params)) }
    }
}
