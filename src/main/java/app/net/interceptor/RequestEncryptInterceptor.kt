/*
 * Encrypts the body of outgoing POST requests before OkHttp sends them. A fresh 16-character AES
 * key encrypts the body text, that key is RSA-encrypted, and both results are wrapped in
 * EncryptBean JSON that replaces the body. WebSocket hosts under the listed domain, multipart
 * bodies, bodyless requests and non-POST methods pass through unchanged.
 */
package app.net.interceptor

import android.annotation.SuppressLint
import android.util.Log
import app.crypto.CryptoUtil
import app.response.bean.EncryptBean
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import java.io.IOException
import java.nio.charset.Charset
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

class RequestEncryptInterceptor : Interceptor {

    private val tag = RequestEncryptInterceptor::class.java.simpleName
    @SuppressLint("LogNotTimber")
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        val charset = Charset.forName("UTF-8")

        val url = request.url
        val baseUrl = "${url.scheme}://${url.host}:${url.port}${url.encodedPath}".trim()
        // Scheme plus host only, used to recognise the WebSocket endpoint below.
        val host = "${url.scheme}://${url.host}".trim()
        //开关值匹配或为WebSocket地址时不加密
        if ("" == "dHJ1ZQ==" || host.startsWith("wss://api.app.example")) {
            return chain.proceed(request)
        }

        // Only POST bodies are encrypted; GET and other methods go out as built.
        if (request.method == "POST") {
            val requestBody = request.body
            if (requestBody != null) {

                val contentType = requestBody.contentType()
                var type: String? = null
                if (contentType != null) {
                    contentType.charset(charset)
                    type = contentType.type.lowercase(Locale.getDefault())
                }
                // Multipart uploads are forwarded untouched; only other body types get wrapped.
                if (type == "multipart") {
                    return chain.proceed(request)
                }
                try {
                    val buffer = Buffer()
                    // Copies the body's bytes into a local buffer so they can be read as UTF-8
                    // text.
                    requestBody.writeTo(buffer)
                    //执行对请求报文的加密
                    val requestData = buffer.readUtf8().trim()
                    //生成16位随机AES密钥K
                    val aesKey = CryptoUtil.randomString(16)
                    //将AES密钥K通过RSA公钥加密得到K
                    val rsaKey = CryptoUtil.rsaEncrypt(aesKey)
                    Log.i(tag, "intercept: RSA加密后的AES密钥K：$rsaKey")

                    //接口请求数据使用AES密钥K进行AES加密得到V
                    val base64Data = CryptoUtil.aesEncrypt2(aesKey, requestData)
                    Log.i(tag, "intercept: AES加密后的V：$base64Data")

                    // The JSON pairs the RSA-wrapped key with the AES ciphertext, matching the k/v
                    // fields the response side decrypts.
                    val newJsonStr = GsonUtils.toJson(EncryptBean(rsaKey, base64Data))
                    Log.i(tag, "intercept: toJson：$newJsonStr")

                    //构建新的请求体
                    val newRequestBody: RequestBody = newJsonStr.toRequestBody(contentType)
                    //构造新的请求
                    val newRequestBuilder: Request.Builder = request.newBuilder()
                    // post() swaps in the new body while the builder keeps the URL and headers.
                    val newRequest: Request = newRequestBuilder.post(newRequestBody).build()
                    request = newRequest
                } catch (e: Exception) {
                    LogUtils.e(tag, "加密异常====》$e")
                    // Rethrown as IOException, the exception type OkHttp passes to the call's
                    // failure callback.
                    throw IOException("加密异常", e)
                }
            }
        }
        return chain.proceed(request)
    }
}
