package com.tellavan.bola.user

import android.widget.EditText
import android.widget.TextView
import app.data.session.AccountManager
import com.prinorix.bola.module_user.view.activity.login.LoginEmailPasswordActivity
import com.tellavan.bola.R
import com.tellavan.bola.Screens
import com.tellavan.bola.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 22: sign-in by e-mail and password, through the screen opened from its route. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    init {
        StandIn.server
    }

    @Test
    fun emailPasswordSignInRefusesAWrongPasswordThenSignsIn() {
        val screen = Screens.open<LoginEmailPasswordActivity>("/user/login/email/password")
        screen.findViewById<EditText>(R.id.login_et_email).setText("demo@app.example")
        val password = screen.findViewById<EditText>(R.id.login_et_pass)
        val login = screen.findViewById<TextView>(R.id.login_tv)

        password.setText("wrong-password")
        login.performClick()
        Screens.settle()
        assertEquals("Account or password is incorrect", screen.findViewById<TextView>(R.id.login_tv_error).text)

        password.setText("demo1234")
        login.performClick()
        Screens.settle()
        assertTrue(AccountManager.isLoggedIn())
        assertTrue(screen.isFinishing)
    }
}
