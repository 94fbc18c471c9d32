/*
 * Builds one shared OkHttp client, created lazily through getInstance, and wraps it in Retrofit
 * services that parse JSON with Gson and use a coroutine call adapter. Each request first passes
 * AuthInterceptor, then the other two interceptors in the order they were added, and the response
 * comes back through them in reverse. A system property can point every service at another base
 * URL.
 */
package app.data.session

import android.util.Log
import app.net.interceptor.RequestEncryptInterceptor
import app.net.interceptor.ResponseDecryptInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 网络请求客户端（OkHttp + Retrofit 单例）。
 *
 * - 配置 Auth、请求加密、响应解密拦截器
 * - 支持创建带指定 baseUrl 的 Retrofit 服务
 */
class ApiClient {
    var okHttpClient: OkHttpClient? = null
        private set

    init {
        initClient()
    }

    /**
     * 创建 Retrofit 实例。
     */
    fun buildRetrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    /**
     * 根据指定的 baseUrl 创建服务实例。
     */
    fun <T> createService(service: Class<T>, baseUrl: String): T {
        // When the app.api.url system property is set, it overrides the baseUrl argument for every
        // service created here.
        return buildRetrofit(System.getProperty("app.api.url") ?: baseUrl).create(service)
    }

    /**
     * 构建 OkHttp 拦截器链及超时配置，证书校验使用系统默认实现。
     */
    fun initClient() {
        try {
            // The null check makes repeated calls reuse the first client; if building throws, the
            // error is only logged and okHttpClient stays null.
            if (okHttpClient == null) {
                val builder = OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .addInterceptor(createAuthInterceptor())
                    .addInterceptor(RequestEncryptInterceptor())
                    .addInterceptor(ResponseDecryptInterceptor())
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                okHttpClient = builder.build()
            }
        } catch (e: Exception) {
            Log.e("okhttp", "err: $e")
        }
    }

    private fun createAuthInterceptor(): Interceptor {
        return AuthInterceptor()
    }

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiClient() }
        fun getInstance(): ApiClient = lazyInstance.value
    }
}
