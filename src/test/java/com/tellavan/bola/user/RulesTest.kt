/*
 * Checks rules that several user screens share, each on a screen opened from its route. It covers
 * how bound phone numbers and e-mails are masked, how the country list is grouped and indexed by
 * its DLSideBar, how gender labels map to stored numbers through InformationViewModel, and how the
 * e-mail code button counts down. The masking test edits AccountManager.userInfo in place, so each
 * screen opened afterwards reads the changed values.
 */
package com.tellavan.bola.user

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.session.AccountManager
import com.prinorix.bola.module_user.view.widget.DLSideBar
import com.prinorix.bola.module_user.vm.InformationViewModel
import com.tellavan.bola.R
import com.tellavan.bola.Screens
import com.tellavan.bola.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The rules the account jobs rest on: masking, country groups and side bar, gender, the resend countdown. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    init {
        StandIn.server
    }

    private fun shown(route: String, id: Int) = Screens.open<Activity>(route).findViewById<TextView>(id).text.toString()

    @Test
    fun phoneAndEmailAreMaskedKeepingTwoCharactersEachSideAndShortOnesWhole() {
        signInWithCode("mask@app.example")
        AccountManager.userInfo!!.apply { phoneZone = "44"; phone = "7700900123" }
        // The ten digits keep 77 and 23 with six stars between, after the zone and a space.
        assertEquals("44 77******23", shown("/user/binding", R.id.tv_mobile))
        // The local part "mask" has only four characters, so the address is shown whole.
        assertEquals("mask@app.example", shown("/user/binding", R.id.tv_email))
        AccountManager.userInfo!!.apply { phone = "12"; email = "supporter@app.example" }
        // A two-digit number is shown unmasked after the zone.
        assertEquals("44 12", shown("/user/binding", R.id.tv_mobile))
        // "supporter" has nine letters and still gets six stars, so the star count does not follow
        // the length; the domain is left as it is.
        assertEquals("su******er@app.example", shown("/user/binding", R.id.tv_email))
        // The e-mail code screen for a password change masks the address the same way.
        assertEquals("su******er@app.example", shown("/user/password/update/email/code", R.id.tv_email))
    }

    @Test
    fun countriesAreGroupedByLetterAndTheSideBarJumpsToAGroup() {
        val screen = Screens.open<Activity>("/user/login/mobile/country")
        val list = screen.findViewById<RecyclerView>(R.id.recycle_view)
        val bar = screen.findViewById<DLSideBar>(R.id.sb_index)
        fun touch(letter: String): Int {
            // The touch lands in the middle of the letter's band: for index i of n letters on a
            // bar h pixels high, y = (i + 0.5) × h / n, so index 2 of 4 letters on a 400-pixel bar
            // gives 250.
            val y = (bar.letters.indexOfFirst { it.toString() == letter } + 0.5f) * bar.height / bar.letters.size
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, y, 0))
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, y, 0))
            Screens.settle(2)
            return (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        }
        assertEquals(2, touch("I"))
        assertEquals(2, touch("A"))
        // A child of the list holds one letter's countries, each as its name followed by its
        // dialing code; child 7 holds both countries that start with U.
        assertEquals(listOf("United Kingdom", "44", "United States", "1"), Screens.texts(tall(list).getChildAt(7)))
        tapText(tall(list), "Ireland")
        // Picking a country returns its code in the result's "key1" extra and closes the picker.
        assertEquals("353", shadowOf(screen).resultIntent.getStringExtra("key1"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun genderLabelsMapToTheStoredNumbersBothWays() {
        signInWithCode("gender@app.example")
        val context = RuntimeEnvironment.getApplication()
        val vm = InformationViewModel()
        // "Secret" is stored as 0, and a null gender also reads back as Secret.
        assertEquals(listOf(1, 2, 0), listOf("Male", "Female", "Secret").map { vm.parseGender(context, it) })
        assertEquals(listOf("Male", "Female", "Secret", "Secret"), listOf(1, 2, 0, null).map { vm.genderLabel(context, it) })
        vm.updateGender(context, "Female")
        // updateGender saves through the API. The in-memory user shows 2 once the screen settles,
        // and a new sign-in with the same address also returns 2, so the stored gender survived.
        Screens.settle(10)
        assertEquals(2, AccountManager.userInfo?.gender)
        assertEquals(2, signInWithCode("gender@app.example").gender)
    }

    @Test
    fun resendCountsDownSixtySecondsPaddedAndIgnoresTypingMeanwhile() {
        val screen = Screens.open<Activity>("/user/login/email/code")
        val email = screen.findViewById<EditText>(R.id.login_et_email)
        val send = screen.findViewById<TextView>(R.id.tv_send)
        email.setText("count@app.example")
        send.performClick()
        Screens.settle()
        // idleFor moves the main looper's clock forward, so the countdown's ticks run without real
        // waiting. The button's text and enabled state are read together.
        fun after(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds)).let { send.text.toString() to send.isEnabled }
        // The countdown starts at 60s. After 1 second it reads 59s, 50 seconds later 09s (padded
        // to two digits), 8 seconds later 01s, and one more second shows Resend with the button
        // enabled.
        assertEquals("60s" to false, after(0))
        assertEquals("59s" to false, after(1))
        email.setText("count2@app.example")
        // Typing a new address mid-countdown does not enable the button again.
        assertFalse(send.isEnabled)
        assertEquals("09s" to false, after(50))
        assertEquals("01s" to false, after(8))
        assertEquals("Resend" to true, after(1))
    }
}
