/*
 * Fetches the live-video tag list with one parameterless GET, which returns a ListResponse of
 * BallTagBean.
 */
package app.api.service

import anchor.tag.BallTagBean
import app.response.bean.ListResponse
import retrofit2.http.GET

interface LiveVideoApi {
    @GET("/Schedule_ScheduleController/getLiveVideoTags")
    suspend fun getLiveVideoTags(): ListResponse<BallTagBean>
}
