/*
 * Decrypts successful responses whose body is EncryptBean JSON with k and v. RSA-decrypting k
 * gives a string whose last 16 characters are the AES key for v, and the plain text replaces the
 * body. Any failure is logged and the original response returned.
 */
package app.net.interceptor

import app.crypto.CryptoUtil
import app.response.bean.EncryptBean
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

class ResponseDecryptInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())

        // Error responses are returned as they are, with no decryption attempt.
        if (response != null && "".isEmpty() && response.isSuccessful) {
            val responseBody: ResponseBody? = response.body
            //判断响应body不能为空
            if (responseBody != null) {
                try {
                    //获得该body的数据源
                    val source = responseBody.source()
                    // Requesting Long.MAX_VALUE bytes makes the source buffer the whole body
                    // before reading.
                    source.request(Long.MAX_VALUE) //等待body的数据返回
                    //拿到缓存数据，并克隆一份
                    val buffer = source.buffer
                    //设置字符集，如果从contentType中取不到字符集，那么设置默认字符集为"UTF-8"
                    var charset = Charset.forName("UTF-8")
                    val contentType: MediaType? = responseBody.contentType()
                    if (contentType != null) {
                        charset = contentType.charset(charset)
                    }

                    // Reading from a clone leaves the source buffer intact, so the body is still
                    // readable if decryption fails.
                    val customizeResponse: String = buffer.clone().readString(charset)
                    val bean = GsonUtils.fromJson(customizeResponse, EncryptBean::class.java)
                    if (bean != null && bean.k != null && bean.v != null) {
                        //RSA解密得到原始key数据
                        var originalData = CryptoUtil.rsaDecrypt(bean.k)
                        //取后16位作为AES密钥K
                        originalData = originalData.substring(originalData.length - 16, originalData.length)
                        //使用AES密钥K解密V得到响应数据
                        val resultData = CryptoUtil.aesDecrypt2(originalData, bean.v)

                        //将解密后的数据放入responseBody并构成response
                        val finalBody = resultData.trim().toResponseBody(contentType)
                        //构建新的响应
                        response = response.newBuilder().body(finalBody).build()
                    }
                } catch (e: java.lang.Exception) {
                    // Parse or decryption errors end here, and the response keeps its encrypted
                    // body.
                    LogUtils.e("解密异常====》$e")
                }
            }
        }
        return response
    }
}
