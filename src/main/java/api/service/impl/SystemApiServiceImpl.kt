/*
 * Wraps the SystemApi endpoints for tab config, version checks, banners, domain, messages,
 * languages and push token upload in suspend functions. Functions that take arguments put them in
 * a string-keyed map and turn it into a JSON body with buildJsonBody. Each SystemApi call runs
 * inside requestData for single results or requestListData for lists. Callers share one instance
 * through getInstance.
 */
package api.service.impl

import app.api.service.ApiRequester
import app.api.service.SystemApi
import app.data.session.ApiClient
import app.model.config.MessageBean
import app.model.config.PageBannerBean
import app.model.config.SystemLanguage
import app.model.config.VersionRemind
import app.response.bean.GenericResponse
import app.response.bean.ListResponse

/**
 *Describe: 获取系统配置
 */
class SystemApiServiceImpl : ApiRequester() {
    /**
     * Built once when the instance is constructed; the safe calls below make each request lambda
     * yield null if it is null.
     */
    private var service: SystemApi? = ApiClient.getInstance()
        .createService(SystemApi::class.java, "https://api.vendor.example")

    /**
     * Describe: footer底部导航栏配置
     */
    suspend fun checkTab() = requestData {
        service?.getFootTabConfig()
    }

    /**
     * Describe: 应用版本检查更新
     */
    suspend fun checkUpdate(packageName: String, version: String): GenericResponse<VersionRemind>? {
        // The keys are the field names sent in the update check body; osType is fixed, so every
        // check reports an Android client.
        val map = hashMapOf<String, Any>().apply {
            this["package"] = packageName
            this["version"] = version
            this["osType"] = "Android" //手机类型
        }
        return requestData {
            service?.checkUpdate(buildJsonBody(map))
        }
    }

    /**
     * Describe: 获取广告list
     */
    suspend fun getBanner(pathType: Int): ListResponse<PageBannerBean>? {
        val map = hashMapOf<String, Any>().apply {
            this["pathType"] = pathType
        }
        return requestListData {
            service?.getAdvertList(buildJsonBody(map))
        }
    }

    /**
     * Describe: 获取当前网址域名
     */
    suspend fun getDomain() = requestData {
        service?.getDomain()
    }

    /**
     * Describe: 获取消息列表
     */
    suspend fun getMessageList(page: Int): ListResponse<MessageBean>? {
        val map = hashMapOf<String, Any>().apply {
            this["pageNumber"] = page
            // The page size is fixed at 20, so only the page number changes between calls.
            this["pageSize"] = 20
        }
        return requestListData {
            service?.getUserHints(buildJsonBody(map))
        }
    }

    /**
     * Describe: 获取消息数量
     */
    suspend fun getMessageNumber() = requestData {
        service?.getHintsNum()
    }

    /**
     * Describe: 获取系统语言列表
     */
    suspend fun getSystemLanguageList(): ListResponse<SystemLanguage>? {
        return requestListData {
            service?.getLanguages()
        }
    }

    /**
     * Describe: 上传FCM推送token
     */
    suspend fun storeFcmToken(fcmToken: String): GenericResponse<Any>? {
        val map = hashMapOf<String, Any>().apply {
            this["token"] = fcmToken
        }
        return requestData {
            service?.storeFcmToken(buildJsonBody(map))
        }
    }

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first calls to getInstance build a single shared instance.
         */
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SystemApiServiceImpl()
        }
        fun getInstance() = lazyInstance
    }
}
