/*
 * Retrofit endpoints for favorites, live detail pages, recommended users and match subscriptions.
 * getLiveVideo and getRecommendedUsers return a PagedResponse inside GenericResponse, while
 * getFavoriteAndUnLive pages by query parameters and wraps a KeyListBean. Subscribe and
 * unsubscribe post JSON and return GenericResponse of Any, so callers read only code and message.
 */
package app.api.service

import app.anchor.bean.AnchorBean
import app.anchor.bean.LiveDetail
import app.response.bean.GenericResponse
import app.response.bean.KeyListBean
import app.response.bean.PagedResponse
import app.sports.bean.LiveVideoBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ScheduleApi {

    @GET("/Schedule_V103_ScheduleController/getUserFavoriteAndUnLive")
    suspend fun getFavoriteAndUnLive(
        @Query("pageNumber") page: Int,
        @Query("pageSize") size: Int
    ): GenericResponse<KeyListBean<LiveVideoBean>>

    @POST("/Schedule_ScheduleController/getLiveVideoV106")
    suspend fun getLiveVideo(@Body body: RequestBody): GenericResponse<PagedResponse<LiveDetail>>

    /**
     * A null ids leaves the parameter out of the URL, since Retrofit skips null query values.
     */
    @GET("/Schedule_ScheduleController/getUserRecommended")
    suspend fun getRecommendedUsers(@Query("ids") ids: String?): GenericResponse<PagedResponse<AnchorBean>>

    @POST("/Schedule_ScheduleController/userMatchSubscribed")
    suspend fun subscribeMatch(@Body body: RequestBody): GenericResponse<Any>

    @POST("/Schedule_ScheduleController/userMatchUnsubscribe")
    suspend fun unsubscribeMatch(@Body body: RequestBody): GenericResponse<Any>
}
