/*
 * Exercises the app's HTTP stack against StandIn.server: it records raw request and response
 * bodies, moves the server clock to age the token, routes a ban message through CallbackHolder,
 * and checks the codes NetErrorMapper gives exceptions.
 */
package com.tellavan.bola

import api.service.impl.UserApiServiceImpl
import app.crypto.CallbackHolder
import app.crypto.NetErrorMapper
import app.data.session.AccountManager
import app.data.session.ApiClient
import com.tellavan.bola.main.Main
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** Job 32: common headers, encrypted bodies, decrypted answers, and the codes the app reacts to. */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    /**
     * Runs before the users initializer, since declarations initialise in order, so the server is
     * up and its properties are set first.
     */
    init {
        StandIn.server
    }

    private val users = UserApiServiceImpl.getInstance()

    private fun login(account: String, password: String) = Main.login(account, password)

    /** What crosses the wire both ways is {k, v}: the app's own interceptors seal the question and open the answer. */
    @Test
    fun encryptedSignInIsAnsweredEncryptedAndAWrongPasswordIsRefused() {
        val wire = ArrayList<String>()
        // newBuilder keeps the app's interceptors; the added network interceptor runs after them
        // outbound and before them inbound, so it records the bodies as actually sent and
        // received.
        val client = ApiClient.getInstance().okHttpClient!!.newBuilder().addNetworkInterceptor { chain ->
            wire.add(okio.Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8())
            // peekBody reads a copy, leaving the response body for the other interceptors and the
            // caller.
            chain.proceed(chain.request()).also { wire.add(it.peekBody(Long.MAX_VALUE).string()) }
        }.build()
        val body = JSONObject().put("account", "demo@app.example").put("password", "demo1234").toString()
        val request = Request.Builder().url(System.getProperty("app.api.url") + "App.User_User.UserLogin")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        val answer = JSONObject(client.newCall(request).execute().body!!.string())
        // Both entries, request first and response second, must be JSON objects with exactly the
        // keys k and v.
        assertEquals(listOf(listOf("k", "v"), listOf("k", "v")), wire.map { JSONObject(it).keys().asSequence().sorted().toList() })
        assertEquals(0, answer.getInt("code"))
        assertTrue(answer.getJSONObject("data").getString("token").isNotEmpty())

        val wrong = login("demo@app.example", "not-the-password")
        assertNotEquals(0, wrong.code)
        assertEquals("Account or password is incorrect", wrong.message)
    }

    @Test
    fun expiredTokenIsRefreshedAndTokenUsedElsewhereLogsOut() {
        AccountManager.saveUserInfo(login("demo@app.example", "demo1234").data)
        val first = AccountManager.getToken()
        // Moves the server clock 1500 minutes ahead; the finally block moves it back so later
        // tests see the usual clock.
        StandIn.server.advanceMinutes(1500)
        try {
            // That call answers 10003, and the asserts below show a different token stored
            // afterwards.
            assertEquals(10003, runBlocking { users.getUserProfile() }.code)
        } finally {
            StandIn.server.advanceMinutes(-1500)
        }
        val refreshed = AccountManager.getToken()
        assertNotEquals(first, refreshed)
        assertEquals(0, runBlocking { users.getUserProfile() }.code)

        // A second sign-in with the same account, not saved here, leaves the stored token
        // answering 10426 and the session cleared.
        login("demo@app.example", "demo1234")
        assertEquals(10426, runBlocking { users.getUserProfile() }.code)
        assertFalse(AccountManager.isLoggedIn())
    }

    @Test
    fun bannedAccountHandsTheBanMessageToTheBanScreen() {
        var shown: String? = null
        // The callback records what the app hands on, so the assert can compare it with the
        // response message.
        CallbackHolder.callback = object : CallbackHolder.Callback {
            override fun onValue(value: String?) {
                shown = value
            }
        }
        val banned = login("banned@app.example", "banned12")
        assertEquals(40401, banned.code)
        assertEquals(banned.message, shown)
    }

    @Test
    fun errorsMapToTheirCodes() {
        // Each exception type gets its own code; toFetchResponse gives a connect failure the same
        // 502 as toResponse.
        assertEquals(102, NetErrorMapper.toResponse<Any>(SocketTimeoutException()).code)
        assertEquals(502, NetErrorMapper.toResponse<Any>(ConnectException()).code)
        assertEquals(101, NetErrorMapper.toResponse<Any>(UnknownHostException()).code)
        assertEquals(502, NetErrorMapper.toFetchResponse<Any>(ConnectException()).code)
    }
}
