/*
 * Retrofit endpoints for match series lists, hot series and series alerts. The three reads are
 * GETs that send paging and ordering as query parameters and return a PagedResponse of MatchBean
 * inside GenericResponse, while adding and deleting an alert post a JSON body instead.
 */
package app.api.service

import app.response.bean.GenericResponse
import app.response.bean.PagedResponse
import app.sports.bean.MatchBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SeriesApi {

    /**
     * Each Int is non-null, so every parameter is sent on each call.
     */
    @GET("/Schedule_ScheduleController/getSeriesList")
    suspend fun getSeriesList(
        @Query("timeOrderType") timeOrderType: Int,
        @Query("gameId") gameId: Int,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("totop") totop: Int
    ): GenericResponse<PagedResponse<MatchBean>>

    /**
     * Takes the same parameters as getSeriesList without gameId; getSeriesAlerts below also drops
     * totop.
     */
    @GET("/Schedule_ScheduleController/getSeriesHot")
    suspend fun getSeriesHot(
        @Query("timeOrderType") timeOrderType: Int,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("totop") totop: Int
    ): GenericResponse<PagedResponse<MatchBean>>

    @GET("/Schedule_ScheduleController/getSeriesAlertV111")
    suspend fun getSeriesAlerts(
        @Query("timeOrderType") timeOrderType: Int,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): GenericResponse<PagedResponse<MatchBean>>

    @POST("/Schedule_ScheduleController/getSeriesAlertAdd")
    suspend fun addSeriesAlert(@Body body: RequestBody): GenericResponse<Any>

    @POST("/Schedule_ScheduleController/getSeriesAlertDel")
    suspend fun deleteSeriesAlert(@Body body: RequestBody): GenericResponse<Any>
}
