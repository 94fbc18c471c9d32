/*
 * Navigates ARouter routes under Robolectric and checks which activity starts, switching the
 * session between logged out and logged in.
 */
package com.tellavan.bola

import app.data.session.AccountManager
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Routes reach their screens; the settings route sends a guest to sign-in instead. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    private fun startedFor(path: String): String? {
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication())
        // Reads the intent the route started, so null means nothing started within the polling
        // window.
        return Screens.nextStarted()?.component?.className
    }

    @Test
    fun settingsRouteOpensForAMemberAndSendsAGuestToSignIn() {
        AccountManager.logout()
        assertEquals("com.prinorix.bola.module_user.view.activity.login.WelcomeActivity", startedFor("/user/setting"))
        // Stores a user with a token, after which the same route reaches settings instead of
        // sign-in.
        AccountManager.saveUserInfo(app.util.JsonUtil.fromJson("{\"token\":\"t\",\"userId\":7}", app.model.UserBean::class.java))
        assertEquals("com.prinorix.bola.module_user.view.activity.SettingActivity", startedFor("/user/setting"))
    }
}
