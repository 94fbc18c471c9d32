/*
 * Retrofit endpoints for live video and schedule data, where calls with a RequestBody post their
 * filters as JSON and the rest take no arguments. getLiveVideoV105, getUserFocusIndex and
 * getLiveVideo return ListResponse for requestListData; the other three return GenericResponse for
 * requestData.
 */
package app.api.service

import app.response.bean.GenericResponse
import app.response.bean.KeyListBean
import app.response.bean.ListResponse
import app.sports.bean.LiveVideoBean
import live.bean.FloatIconBean
import live.bean.LiveMatchBean
import live.bean.LivePlanBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface LiveScheduleApi {

    @POST("/Schedule_V103_ScheduleController/getLiveVideoV105")
    suspend fun getLiveVideoV105(@Body body: RequestBody): ListResponse<LiveVideoBean>

    @POST("/Schedule_ScheduleController/getSeriesHotV105")
    suspend fun getSeriesHot(): GenericResponse<KeyListBean<LiveMatchBean>>

    @POST("/Schedule_ScheduleController/getStreamerLivePlan")
    suspend fun getStreamerLivePlan(@Body body: RequestBody)
            : GenericResponse<KeyListBean<LivePlanBean>>

    @POST("/Schedule_ScheduleController/getRandLiveVideo")
    suspend fun getRandomLiveVideo(): GenericResponse<FloatIconBean>

    /**
     * Both GETs wrap a KeyListBean inside the ListResponse, unlike getLiveVideoV105, which lists
     * LiveVideoBean items directly.
     */
    @GET("/Schedule_V103_ScheduleController/getUserFocusIndex")
    suspend fun getUserFocusIndex(): ListResponse<KeyListBean<LiveVideoBean>>

    @GET("/Schedule_V103_ScheduleController/getLiveVideo")
    suspend fun getLiveVideo(): ListResponse<KeyListBean<LiveVideoBean>>
}
