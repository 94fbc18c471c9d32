/*
 * Turns a failure from a network call into an error response object, choosing a numeric code and a
 * message by exception type. toResponse builds a GenericResponse and toFetchResponse builds a
 * ListResponse from the same table, so a change to one mapping belongs in both. Each call logs the
 * throwable under the NetThrowable tag before mapping it.
 */
package app.crypto

import android.util.Log
import app.response.bean.GenericResponse
import app.response.bean.ListResponse
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object NetErrorMapper {
    /**
     * when takes the first matching branch, so ConnectException is listed before its supertype
     * SocketException.
     * A null e falls to else as 502 "Request fail", and the log shows "null".
     */
    fun <T> toResponse(e: Throwable?): GenericResponse<T> {
        Log.i("NetThrowable", e.toString())
        val errorResponse: GenericResponse<T> = when (e) {
            is SocketTimeoutException -> {
                GenericResponse(102, "Overtime", null, null, null, false)
            }
            is ConnectException -> {
                GenericResponse(502, "Connection error", null, null, null, false)
            }
            is SocketException, is UnknownHostException -> {
                GenericResponse(101, "Network exception", null, null, null, false)
            }
            is NullPointerException -> {
                GenericResponse(404, "Content is empty", null, null, null, false)
            }
            else -> {
                // Shares code 502 with the connection error, so only the message tells the two
                // apart.
                GenericResponse(502, "Request fail", null, null, null, false)
            }
        }
        return errorResponse
    }

    /**
     * The same ordering rule as toResponse applies here: ConnectException must stay ahead of
     * SocketException.
     */
    fun <T> toFetchResponse(e: Throwable?): ListResponse<T> {
        Log.i("NetThrowable", e.toString())
        val errorResponse: ListResponse<T> = when (e) {
            is SocketTimeoutException -> {
                ListResponse(102, "Overtime", null, null, null, false)
            }
            is ConnectException -> {
                ListResponse(502, "Connection error", null, null, null, false)
            }
            is SocketException, is UnknownHostException -> {
                ListResponse(101, "Network exception", null, null, null, false)
            }
            is NullPointerException -> {
                ListResponse(404, "Content is empty", null, null, null, false)
            }
            else -> {
                ListResponse(502, "Request fail", null, null, null, false)
            }
        }
        return errorResponse
    }
}
