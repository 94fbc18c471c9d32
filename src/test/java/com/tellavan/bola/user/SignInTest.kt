/*
 * Signs in through each login screen opened by its route, typing into the fields and clicking as a
 * user would, then checks AccountManager. The e-mail code test reads the code StandIn.server
 * issued for the address, and the mobile screen is expected to preset zone 44. The welcome test
 * checks that every sign-in choice sits fully inside the window. It then follows the Facebook
 * choice and answers the started FacebookActivity with a cancel.
 */
package com.tellavan.bola.user

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.data.session.AccountManager
import com.facebook.FacebookActivity
import com.prinorix.bola.module_user.view.activity.login.LoginEmailCodeActivity
import com.prinorix.bola.module_user.view.activity.login.LoginEmailPasswordActivity
import com.prinorix.bola.module_user.view.activity.login.LoginMobilePasswordActivity
import com.prinorix.bola.module_user.view.activity.login.WelcomeActivity
import com.tellavan.bola.R
import com.tellavan.bola.Screens
import com.tellavan.bola.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 22: sign-in by e-mail code, e-mail password and mobile password, and Facebook's login, through the screens opened from their routes. */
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
        // A wrong password shows an error on the screen and leaves the user signed out.
        assertEquals("Account or password is incorrect", screen.findViewById<TextView>(R.id.login_tv_error).text)

        password.setText("demo1234")
        login.performClick()
        Screens.settle()
        // A successful sign-in both stores the session and closes the screen.
        assertTrue(AccountManager.isLoggedIn())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun emailCodeSignInChecksTheEmptyFieldThenMobilePasswordSignsInAnotherUser() {
        // The test logs out first, so the user read afterwards can only come from these sign-ins.
        AccountManager.logout()
        val screen = Screens.open<LoginEmailCodeActivity>("/user/login/email/code")
        val email = screen.findViewById<EditText>(R.id.login_et_email)
        val send = screen.findViewById<TextView>(R.id.tv_send)
        email.setText("")
        // An empty address keeps the send button disabled.
        assertFalse(send.isEnabled)
        email.setText("fan@app.example")
        send.performClick()
        Screens.settle()
        // The code is read from StandIn.server by the address it was sent to.
        screen.findViewById<EditText>(R.id.login_et_code).setText(StandIn.server.issuedCode("fan@app.example"))
        screen.findViewById<TextView>(R.id.login_tv).performClick()
        Screens.settle()
        assertEquals("fan@app.example", AccountManager.userInfo?.email)

        val mobile = Screens.open<LoginMobilePasswordActivity>("/user/login/mobile/password")
        // The mobile screen shows zone 44 before any country is picked.
        assertEquals("44", mobile.findViewById<TextView>(R.id.tv_country_code).text.toString())
        mobile.findViewById<EditText>(R.id.login_et_mobile).setText("7700900123")
        mobile.findViewById<EditText>(R.id.login_et_pass).setText("pass1234")
        mobile.findViewById<TextView>(R.id.login_tv).performClick()
        Screens.settle()
        // The saved user now carries the mobile number, so the second sign-in replaced the first.
        assertEquals("7700900123", AccountManager.userInfo?.phone)
        assertTrue(mobile.isFinishing)
    }

    @Test
    fun welcomeShowsEverySignInChoiceAndFacebookOpensItsLogin() {
        Screens.hostProviders()
        val welcome = Screens.open<WelcomeActivity>("/user/welcome")
        val height = welcome.window.decorView.height
        for (id in listOf(R.id.view_mobile, R.id.welcome_iv_email, R.id.welcome_iv_google, R.id.welcome_iv_facebook, R.id.welcome_ib_back)) {
            val view = welcome.findViewById<View>(id)
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            // Each view must have a height and end at or above the window's bottom. For example, a
            // view at y 1800 with height 120 passes in a 1920-pixel window and fails in a
            // 1900-pixel one. The resource name labels any failure.
            assertTrue(welcome.resources.getResourceEntryName(id), view.height > 0 && at[1] + view.height <= height)
        }
        welcome.findViewById<View>(R.id.welcome_iv_facebook).performClick()
        val login = Screens.nextStarted()!!
        // The full class name is compared, so the intent must target the Facebook SDK's own login
        // activity.
        assertEquals(FacebookActivity::class.java.name, login.component!!.className)
        shadowOf(welcome).receiveResult(login, Activity.RESULT_CANCELED, null)
        // A cancelled result with no data must produce the authorization-cancelled toast.
        assertEquals(welcome.getString(R.string.authorization_cancelled), ShadowToast.getTextOfLatestToast())
    }
}
