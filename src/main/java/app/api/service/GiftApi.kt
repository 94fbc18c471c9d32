/*
 * Retrofit endpoints for the gift list, sending a gift and the streamer rank list; the last two
 * post a JSON body, and each returns a GenericResponse suited to requestData.
 */
package app.api.service

import app.basketball.bean.GiftResponse
import app.basketball.bean.SendGiftResponse
import app.basketball.bean.SentGiftRankResponse
import app.response.bean.GenericResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface GiftApi {

    @GET("/App/Schedule_Gift/GetGiftList")
    suspend fun getGiftList(): GenericResponse<GiftResponse>

    @POST("/App/Schedule_Gift/SendGift")
    suspend fun sendGift(@Body body: RequestBody): GenericResponse<SendGiftResponse>

    @POST("/App/Schedule_Streamer/RankList")
    suspend fun getStreamerRankList(@Body body: RequestBody): GenericResponse<SentGiftRankResponse>
}
