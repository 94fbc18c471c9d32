/*
 * Starts one StandInServer lazily on a free port, calls freezeClock, and publishes its address and
 * public key as system properties; the helpers post plain JSON to it from a separate client with a
 * guestId header.
 */
package com.tellavan.bola

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import server.StandInServer

/** The stand-in backend, started once in the test JVM, with the app's setting pointed at it. */
object StandIn {
    val server: StandInServer by lazy {
        StandInServer().also {
            // Port 0 asks for any free port; start returns the port in use.
            val port = it.start(0)
            it.freezeClock(2)
            System.setProperty("app.api.url", "http://127.0.0.1:$port/")
            System.setProperty("app.api.key", it.publicKeyBase64())
        }
    }

    /** Another viewer on another device, a guest (0 asks for a new one), calling the backend as its app would. */
    fun asOtherViewer(path: String, body: JSONObject, guestId: Long = 0): JSONObject {
        val request = Request.Builder().url(System.getProperty("app.api.url") + path).header("guestId", guestId.toString())
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        // use closes the response even though return leaves the block.
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()) }
    }

    /** A new guest's id. */
    fun otherViewer() = asOtherViewer("user/chat/getGuestInfo", JSONObject()).getJSONObject("data").getLong("userId")
}
