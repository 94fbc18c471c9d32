/*
 * Copies each outgoing request and adds common headers that are read at call time from the account
 * and guest sessions, so a login or logout affects the next request without rebuilding the client.
 */
package app.data.session

import app.context.AppContext
import app.util.AppInfo
import app.util.LanguageManager
import okhttp3.Interceptor
import okhttp3.Response
import java.util.TimeZone

/**
 * 鉴权拦截器：为每个请求注入 token、userId、guestId、lang、webCode 等公共 Header。
 */
class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a request that already carries one of these
        // names sends both values. A logged-out call sends an empty token and userId 0, and with
        // no guest the guestId is empty.
        val request = chain.request().newBuilder()
            .addHeader("Os-Type", "Android")
            .addHeader("clientType", "1")
            .addHeader("token", AccountManager.getToken())
            .addHeader("userId", AccountManager.getUserId().toString())
            .addHeader("guestId", UserSession.getCurrentUser()?.userId?.toString() ?: "")
            .addHeader("webId", AccountManager.getWebId().toString())
            .addHeader("score_debug", "")
            .addHeader("lang", LanguageManager.getLanguage())
            .addHeader("webCode", AccountManager.getWebCode())
            .addHeader("versionName", AppInfo.getVersionName(AppContext.getContext()))
            .addHeader("web_code", AccountManager.getWebCode())
            .addHeader("customer_token", AccountManager.getToken())
            .addHeader("client_type", "1")
            .addHeader("timeZone", TimeZone.getDefault().id)
            .build()
        return chain.proceed(request)
    }
}
