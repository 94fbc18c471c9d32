/*
 * Declares the Retrofit suspend endpoints for chat: guest info and key, room info by series or
 * video group, message history, sending normal and flow messages, ban reasons and banning, and
 * sending or saving gifts. Methods taking a RequestBody expect JSON, such as one from
 * buildJsonBody.
 */
package app.api.service

import app.anchor.bean.BannedReason
import im.bean.IMGuestInfoBean
import im.bean.IMKeyBean
import im.bean.IMMessageListBean
import im.bean.IMRoomInfoBean
import app.response.bean.GenericResponse
import app.response.bean.ListResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ChatApi {

    @POST("/user/chat/getGuestInfo")
    suspend fun getGuestInfo(): GenericResponse<IMGuestInfoBean>

    @POST("/user/chat/getPwd")
    suspend fun getPassword(): GenericResponse<IMKeyBean>

    @POST(" /user/chat/getChatInfoBySeriesId")
    suspend fun getChatInfoBySeriesId(@Body body: RequestBody): GenericResponse<IMRoomInfoBean>

    @POST(" /user/chat/historyPage")
    suspend fun getHistoryPage(@Body body: RequestBody): GenericResponse<IMMessageListBean>

    @POST("/user/chat/getChatInfoByVideoGroupId")
    suspend fun getChatInfoByVideoGroupId(@Body body: RequestBody): GenericResponse<IMRoomInfoBean>

    @POST("/user/chat/sendMsg")
    suspend fun sendMsg(@Body body: RequestBody): GenericResponse<Any>

    @POST("/user/chat/sendFlowMsg")
    suspend fun sendFlowMsg(@Body body: RequestBody): GenericResponse<Any>

    /**
     * The only GET here and the only method returning a ListResponse, so it goes through
     * requestListData while every other method fits requestData.
     */
    @GET("/user/chat/getBannedReason")
    suspend fun getBannedReason(): ListResponse<BannedReason>

    @POST("/user/chat/banSendMsg")
    suspend fun banSendMsg(@Body body: RequestBody): GenericResponse<Any>

    @POST("/user/chat/sendGifts")
    suspend fun sendGifts(@Body body: RequestBody): GenericResponse<Any>

    @POST("/user/chat/saveGifts")
    suspend fun saveGifts(@Body body: RequestBody): GenericResponse<Any>
}
