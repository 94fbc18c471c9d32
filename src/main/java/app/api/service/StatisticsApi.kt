/*
 * Retrofit endpoints for viewer statistics: a GET of the cumulative viewer count for one live
 * video, and a POST reporting an online user with JSON.
 */
package app.api.service

import app.anchor.bean.LiveNumberBean as LiveNumber
import app.response.bean.GenericResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface StatisticsApi {
    @GET("/System/StatisticsController/getCumulativeNumberOfViewers")
    suspend fun getCumulativeViewers(@Query("liveVideoId") liveVideoId: String?):
            GenericResponse<LiveNumber>

    @POST("/App/System_StatisticsController/OnlineUser")
    suspend fun reportOnlineUser(@Body body: RequestBody): GenericResponse<Any>
}
