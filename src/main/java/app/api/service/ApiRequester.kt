/*
 * Runs API calls for subclasses and turns each outcome into a response object instead of a thrown
 * exception. requestData and requestListData check connectivity, run the given suspend block in a
 * child coroutine scope, pass the reply's code and message to verificationToken, and map caught
 * exceptions through NetErrorMapper. verificationToken may refresh the token through tokenApi, log
 * out through AccountManager, or hand the message to CallbackHolder.
 */
package app.api.service

import app.crypto.CallbackHolder
import app.crypto.NetErrorMapper
import app.data.session.AccountManager
import app.data.session.ApiClient
import app.response.bean.GenericResponse
import app.response.bean.ListResponse
import app.util.NetworkUtil
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.net.SocketException

open class ApiRequester {

    /**
     * Only verificationToken uses this; being a public var it can be replaced, and a null value
     * turns a 10003 or 401 reply into a logout.
     */
    @JvmField
    var tokenApi: TokenApi? = ApiClient.getInstance().createService(
        TokenApi::class.java,
        "https://api.app.example"
    )

    /**
     * 构建 JSON 请求体
     */
    open fun buildJsonBody(params: Map<String, Any?>?): RequestBody {
        return when {
            // A null map gives an empty body that still carries the JSON media type, not the text
            // null.
            params == null -> {
                RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), "")
            }

            else -> {
                val json = Gson().toJson(params)
                RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), json)
            }
        }
    }

    /**
     * 泛型处理，统一处理 Api 返回结果和异常
     */
    open suspend fun <T : Any> requestData(call: suspend CoroutineScope.() -> GenericResponse<T>?): GenericResponse<T> {
        // The block never runs offline; a fresh SocketException is mapped so callers get the same
        // error shape as for a real network failure.
        if (!NetworkUtil.isNetworkAvailable()) return NetErrorMapper.toResponse<T>(
            SocketException()
        )
        return try {
            coroutineScope {
                // A null reply throws here and is caught below like any other exception.
                // verificationToken runs inside the same try, so an exception from the refresh
                // call also ends in a mapped error response.
                call.invoke(this)!!
            }.apply {
                verificationToken(code, message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            NetErrorMapper.toResponse(e)
        }
    }

    /**
     * 访问列表接口
     */
    open suspend fun <T : Any> requestListData(call: suspend CoroutineScope.() -> ListResponse<T>?): ListResponse<T> {
        // Same flow as requestData, but errors become a ListResponse through toFetchResponse.
        if (!NetworkUtil.isNetworkAvailable()) return NetErrorMapper.toFetchResponse<T>(
            SocketException()
        )
        return try {
            coroutineScope {
                call.invoke(this)!!
            }.apply {
                verificationToken(code, message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            NetErrorMapper.toFetchResponse(e)
        }
    }

    /**
     * 根据返回码刷新令牌、退出登录或回调提示信息
     */
    private suspend fun verificationToken(code: Int?, message: String?) {
        // For 10003 or 401, only a refresh reply with code 0 stores its data as the new token; any
        // other reply, or a null tokenApi, logs out. 10426 logs out directly, and 40401 stores the
        // message and passes it to any callback, with null sent as an empty string. Other codes,
        // including null, change nothing.
        when (code) {
            10003, 401 -> {
                val refresh = tokenApi?.refreshToken()
                if (refresh != null && refresh.code == 0) {
                    AccountManager.setToken(refresh.data)
                } else {
                    AccountManager.logout()
                }
            }

            10426 -> {
                AccountManager.logout()
            }

            40401 -> {
                CallbackHolder.value = message
                CallbackHolder.callback?.onValue(message ?: "")
            }
        }
    }
}
