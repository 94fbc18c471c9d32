/*
 * Wraps the chat-room server endpoints in suspend functions that return response wrappers. Each
 * method puts its arguments into a HashMap, turns the map into a JSON request body with the
 * inherited buildJsonBody, and passes a lambda that calls the matching ChatApi endpoint to
 * requestData. The one list endpoint goes through requestListData instead. The ChatApi proxy is
 * built once in init against a fixed base URL and shared by every method. Callers reach a single
 * lazily created instance through getInstance.
 */
package api.service.impl

import app.data.session.ApiClient
import app.api.service.ApiRequester
import app.api.service.ChatApi
import app.response.bean.GenericResponse
import app.response.bean.ListResponse
import app.anchor.bean.BannedReason
import ban.param.BanSendMsgParam
import im.bean.IMGuestInfoBean
import im.bean.IMKeyBean
import im.bean.IMMessageListBean
import im.bean.IMRoomInfoBean

class IMApiServiceImpl : ApiRequester() {
    /**
     * Assigned only in init; every call goes through ?., so if it were null the lambda would yield
     * null rather than throw here.
     */
    private var apiService: ChatApi? = null

    init {
        //im server api
        apiService = ApiClient.getInstance().createService(ChatApi::class.java, "https://api.example")
    }

    /**
     * 获取im历史消息
     */
    suspend fun getIMHistory(chatRoomNo: String, pageNumber: Int): GenericResponse<IMMessageListBean> {
        // pageSize is fixed at 20, so callers choose only which page of the room's history to
        // fetch.
        val mMap: HashMap<String, Any> = HashMap<String, Any>()
        mMap["chatRoomNo"] = chatRoomNo
        mMap["pageNumber"] = pageNumber
        mMap["pageSize"] = 20

        return requestData { apiService?.getHistoryPage(buildJsonBody(mMap)) }
    }

    /**
     * Takes no request body; the endpoint is called with no arguments.
     */
    suspend fun getIMKey(): GenericResponse<IMKeyBean> {
        return requestData { apiService?.getPassword() }
    }

    /**
     * 获取直播im房间信息
     */
    suspend fun getLiveIMRoomInfo(videoGroupId: Long): GenericResponse<IMRoomInfoBean> {
        // Live rooms are looked up by videoGroupId, while getIMRoomInfo below looks up on-demand
        // rooms by seriesId; both return IMRoomInfoBean.
        val mMap: HashMap<String, Any> = HashMap<String, Any>()
        //视频群组id
        mMap["videoGroupId"] = videoGroupId
        return requestData { apiService?.getChatInfoByVideoGroupId(buildJsonBody(mMap)) }
    }

    /**
     * 获取点播im房间信息
     */
    suspend fun getIMRoomInfo(seriesId: Long): GenericResponse<IMRoomInfoBean> {
        val mMap: HashMap<String, Any> = HashMap<String, Any>()
        mMap["seriesId"] = seriesId
        return requestData { apiService?.getChatInfoBySeriesId(buildJsonBody(mMap)) }
    }

    /**
     * 发送消息
     */
    suspend fun sendMessage(chatRoomNo: String, msg: String): GenericResponse<Any> {
        val mMap: HashMap<String, Any> = HashMap<String, Any>()
        mMap["chatRoomNo"] = chatRoomNo
        mMap["msg"] = msg

        return requestData { apiService?.sendMsg(buildJsonBody(mMap)) }
    }

    /**
     * 获取客人im信息
     */
    suspend fun getIMGuestInfo(): GenericResponse<IMGuestInfoBean> {
        return requestData { apiService?.getGuestInfo() }
    }

    /**
     * 发送礼物
     */
    suspend fun sendMessageGift(
        giftId: Int,
        giftType: Int,
        chatRoomNo: String,
        anchorName: String
    ): GenericResponse<Any> {
        // Same fields as saveGifts except giftNum, which this request does not send.
        val mMap: HashMap<String, Any> = HashMap<String, Any>()
        mMap["giftId"] = giftId
        mMap["giftType"] = giftType
        mMap["chatRoomNo"] = chatRoomNo
        mMap["anchorName"] = anchorName

        return requestData { apiService?.sendGifts(buildJsonBody(mMap)) }
    }

    /**
     * 保存礼物
     */
    suspend fun saveGifts(
        giftId: Int,
        giftType: Int,
        giftNum: Int,
        chatRoomNo: String,
        anchorName: String
    ): GenericResponse<Any> {
        val mMap: HashMap<String, Any> = HashMap<String, Any>()
        mMap["giftId"] = giftId
        mMap["giftType"] = giftType
        mMap["giftNum"] = giftNum
        mMap["chatRoomNo"] = chatRoomNo
        mMap["anchorName"] = anchorName

        return requestData { apiService?.saveGifts(buildJsonBody(mMap)) }
    }

    /**
     * 发送流量消息
     */
    suspend fun sendFlowMsg(chatRoomNo: String): GenericResponse<Any> {
        val mMap: HashMap<String, Any> = HashMap<String, Any>()
        mMap["chatRoomNo"] = chatRoomNo

        return requestData { apiService?.sendFlowMsg(buildJsonBody(mMap)) }
    }


    /**
     * 禁止用户发送消息
     */
    suspend fun banSendMsg(
        param: BanSendMsgParam
    ): GenericResponse<Any> {
        // Values are typed Any? so nullable fields of the param can be put into the map unchanged.
        val mMap: HashMap<String, Any?> = HashMap<String, Any?>()
        mMap["otherReason"] = param.otherReason
        mMap["banTime"] = param.banTime
        mMap["banReasonCode"] = param.banReasonCode
        mMap["userId"] = param.userId
        mMap["violationMessage"] = param.violationMessage
        return requestData { apiService?.banSendMsg(buildJsonBody(mMap)) }
    }

    /**
     * 获取禁言原因列表
     */
    suspend fun getBannedReason(): ListResponse<BannedReason> {
        // Uses requestListData, so the result is a ListResponse rather than a GenericResponse.
        return requestListData { apiService?.getBannedReason() }
    }

    /**
     * 单例
     */
    companion object {
        /**
         * SYNCHRONIZED mode makes concurrent first calls to getInstance build only one
         * IMApiServiceImpl, and therefore only one ChatApi proxy.
         */
        private val lazyInstance: Lazy<IMApiServiceImpl> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { IMApiServiceImpl() }

        fun getInstance(): IMApiServiceImpl {
                return lazyInstance.value
            }
    }

}
