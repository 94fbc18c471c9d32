/*
 * Opens the main screen and signs accounts in against StandIn.server for the tests in this
 * package. Each entry first touches StandIn.server so it is set up before any screen or API call,
 * and signIn feeds the reply from login into AccountManager.saveUserInfo.
 */
package com.tellavan.bola.main

import android.content.Intent
import api.service.impl.UserApiServiceImpl
import app.auth.param.LoginCodeOrPasswordParam
import app.data.session.AccountManager
import com.prinorix.bola.modelu_mian.view.activity.main.MainActivity
import com.tellavan.bola.Screens
import com.tellavan.bola.StandIn
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** The main screen as the app opens it, with the socket service hosted; and a signed-in member. */
object Main {
    fun open(): MainActivity {
        // Touches StandIn.server before anything else, so the server is in place before the
        // activity starts asking for data.
        StandIn.server
        Screens.hostServices()
        return Screens.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
    }

    fun login(account: String, password: String) = runBlocking {
        StandIn.server
        UserApiServiceImpl.getInstance().userLoginCodeOrPassword(LoginCodeOrPasswordParam(account, null, null, password))
    }

    /**
     * Stores the demo account's login data as the signed-in user. login blocks until the reply
     * arrives, so the account is saved when this returns.
     */
    fun signIn() = AccountManager.saveUserInfo(login("demo@app.example", "demo1234").data)
}
