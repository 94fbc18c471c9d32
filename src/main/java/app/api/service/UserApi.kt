/*
 * Declares the account endpoints (verification codes, login, session check, password, profile and
 * account closure) as Retrofit suspend calls, one HTTP POST per method. Every method that takes
 * parameters sends a RequestBody built by the caller. Calls whose reply carries no typed data
 * return GenericResponse of Any.
 */
package app.api.service

import app.model.CountryPhoneBeanList
import app.model.CountrySelectBeanList
import app.model.LoginTokenBean
import app.model.UserBean
import app.model.config.NeedLoginBean
import app.response.bean.GenericResponse
import app.response.bean.ListResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * There are two separate code pairs: sendShortMsg with verifyShortMsgCode under
 * System_CommonController, and createSendCode with verifyCode under SendCode, and each pair
 * targets its own routes.
 */
interface UserApi {
    // 请求验证码接口 -> 短信验证码
    @POST("/App.System_CommonController.SendShortMsg")
    suspend fun sendShortMsg(@Body body: RequestBody): GenericResponse<Any>

    // 校验短信验证码
    @POST("/App.System_CommonController.VerifyShortMsgCode")
    suspend fun verifyShortMsgCode(@Body body: RequestBody): GenericResponse<Any>

    // 登录接口
    @POST("/App.User_User.UserLogin")
    suspend fun userLogin(@Body body: RequestBody): GenericResponse<UserBean>

    // 检查session
    @POST("/App.User_User.CheckSession")
    suspend fun checkSession(): GenericResponse<LoginTokenBean>

    // 手机号验证
    @POST("/App.User_User.VerifyPhone")
    suspend fun verifyPhone(@Body body: RequestBody): GenericResponse<Any>

    //UpdatePwd
    @POST("/App.User_User.UpdatePwd")
    suspend fun updatePassword(@Body body: RequestBody): GenericResponse<Any>

    // 获取 短信验证码
    @POST("/App/SendCode/Create")
    suspend fun createSendCode(@Body body: RequestBody): GenericResponse<Any>
    /**
     * This call verifies against the SendCode route family, not against the VerifyShortMsgCode
     * endpoint above.
     */
    @POST("/App/SendCode/VerifyCode")
    suspend fun verifyCode(@Body body: RequestBody): GenericResponse<Any>
    // 第三方登录接口
    @POST("/App/User_V104_UserController/ThirdLogin")
    suspend fun thirdLogin(@Body body: RequestBody): GenericResponse<UserBean>

    // /App/System_CommonController/GetTelephoneCode
    @POST("/App/System_CommonController/GetTelephoneCode")
    suspend fun getTelephoneCode(): ListResponse<CountryPhoneBeanList>

    // 注销账号接口
    //App.User_User.Close
    @POST("/App.User_User.Close")
    suspend fun closeUser(@Body body: RequestBody): GenericResponse<Any>

    // 用户修改邮箱验证码
    @POST("/User_User.SendEmail")
    suspend fun sendEmail(@Body body: RequestBody): GenericResponse<Any>


    /**
     * This method and four others (V3, V4, V5 and changeUserInfo) post to the same ChangeUserInfo
     * path with identical signatures, so which fields change depends only on the body the caller
     * builds.
     */
    @POST("/User_User.ChangeUserInfo")
    suspend fun changeUserInfoV2(@Body body: RequestBody): GenericResponse<Any>

    // 性别修改
    @POST("/User_User.ChangeUserInfo")
    suspend fun changeUserInfoV3(@Body body: RequestBody): GenericResponse<Any>

    //国家修改
    @POST("/User_User.ChangeUserInfo")
    suspend fun changeUserInfoV4(@Body body: RequestBody): GenericResponse<Any>

    //昵称修改
    @POST("/User_User.ChangeUserInfo")
    suspend fun changeUserInfoV5(@Body body: RequestBody): GenericResponse<Any>




    // 用户资料接口
    @POST("/User_User.Profile")
    suspend fun getUserProfile(@Body body: RequestBody): GenericResponse<UserBean>

    @POST("/User_User.ChangeUserInfo")
    suspend fun changeUserInfo(@Body body: RequestBody): GenericResponse<Any>

    /**
     * Returns a ListResponse of plain strings rather than of a bean type.
     */
    @POST("/User_User.Avatar")
    suspend fun getUserAvatar(@Body body: RequestBody): ListResponse<String>

    /**
     * Takes no body, and the answer arrives as a NeedLoginBean.
     */
    @POST("/System/getIsNeedLogin")
    suspend fun getLoginNeeded(): GenericResponse<NeedLoginBean>

    // 获取国家列表 /App.User_User.GetCountryV103
    @POST("/App.User_User.GetCountryV103")
    suspend fun getCountryList(): ListResponse<CountrySelectBeanList>






}
