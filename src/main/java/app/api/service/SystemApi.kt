/*
 * Declares the system configuration, update check, language, advert, hint and token-storage
 * endpoints as Retrofit suspend calls. Every path here starts with a slash except the language
 * call. That call therefore resolves relative to the base URL's own path rather than the host
 * root.
 */
package app.api.service

import app.model.config.CheckTabBean
import app.model.config.DomainBean
import app.model.config.MessageBean
import app.model.config.PageBannerBean
import app.model.config.SystemLanguage
import app.model.config.VersionRemind
import app.response.bean.GenericResponse
import app.response.bean.ListResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SystemApi {
    @GET("/System/getDomain")
    suspend fun getDomain(): GenericResponse<DomainBean>

    /**
     * Both GETs here take no arguments, so each request carries neither a query string nor a body.
     */
    @GET("/System_App.ctrlFootTabAndroid")
    suspend fun getFootTabConfig(): GenericResponse<CheckTabBean>

    @POST("/System_App.CheckUpdate")
    suspend fun checkUpdate(
        @Body body: RequestBody
    ): GenericResponse<VersionRemind>

    //语言 切换
    @POST("System_App.Lan")
    suspend fun getLanguages(): ListResponse<SystemLanguage>

    // 广告列表
    @POST("/System_MGRAdvertController/pageQueryV105")
    suspend fun getAdvertList(@Body body: RequestBody): ListResponse<PageBannerBean>

    // 信息弹窗
    @POST("/App.User_User.Hints")
    suspend fun getUserHints(@Body body: RequestBody): ListResponse<MessageBean>

    // 获取消息数
    @POST("/App.User_User.HintsNum")
    suspend fun getHintsNum(): GenericResponse<Int>

    /**
     * The token travels in the body the caller builds, and the Any type means no typed payload is
     * read back.
     */
    @POST("/user/storeFcmToken")
    suspend fun storeFcmToken(@Body body: RequestBody): GenericResponse<Any>




}
