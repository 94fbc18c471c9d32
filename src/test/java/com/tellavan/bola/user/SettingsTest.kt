/*
 * Robolectric tests open the user settings screens by route through Screens, tap views found by id
 * or by visible text, and check what is stored and shown. When a tap starts another screen, the
 * test takes the next started intent and launches it with Screens.launch to continue there. Stored
 * values are read back through LanguageManager and ReminderStore. Reopening a route afterwards
 * shows whether the screen rebuilds from the stored value.
 */
package com.tellavan.bola.user

import android.app.Activity
import android.webkit.WebView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.LanguageManager
import app.util.ReminderStore
import com.prinorix.bola.module_base.view.dialog.PrivacyDialog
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

/** Jobs 27-29: language, reminders, about and its pages, through the screens opened from their routes. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Runs each time JUnit builds the class, so StandIn.server is touched before every test body.
     */
    init {
        StandIn.server
    }

    @Test
    fun languageSwitchedIsStoredRestartsTheMainScreenAndClosesTheUserCenter() {
        // The user center is opened first so the test can check that a language switch also
        // finishes it.
        val center = Screens.open<Activity>("/user/user/center")
        val screen = Screens.open<Activity>("/user/language")
        val list = tall(screen.findViewById<RecyclerView>(R.id.setting_rv))
        // The list must hold exactly 8 rows, so adding or removing a language breaks this check.
        assertEquals(8, list.adapter!!.itemCount)
        tapText(list, "Bahasa Indonesia")
        // Only the text after the last dot is compared, so ".MainActivity" and a fully qualified
        // name both give "MainActivity".
        assertEquals("MainActivity", Screens.nextStarted()?.component?.shortClassName?.substringAfterLast('.'))
        // Queued work runs here before the stored language and finishing flags are read.
        Screens.settle(20)
        assertEquals("en-id", LanguageManager.language)
        assertTrue(screen.isFinishing)
        assertTrue(center.isFinishing)
        val again = Screens.open<Activity>("/user/user/center")
        assertTrue("Bahasa Indonesia" in Screens.texts(again))
    }

    @Test
    fun footballReminderSwitchIsStoredAndShownAgain() {
        val reminders = Screens.open<Activity>("/user/reminder")
        tapText(tall(reminders.findViewById<RecyclerView>(R.id.reminder_rv)), "Football")
        // The flag is read before the click so the test holds either way: if it was true, one
        // click must leave it false.
        val was = ReminderStore.getFootballReminder().allowSound
        val screen = Screens.launch<Activity>(Screens.nextStarted()!!)
        soundSwitch(screen).performClick()
        Screens.settle(10)
        assertEquals(!was, ReminderStore.getFootballReminder().allowSound)
        screen.finish()
        // Reopening by route makes the switch state come from the store, not from the old view.
        val again = Screens.open<Activity>("/user/reminder/football")
        assertEquals(!was, soundSwitch(again).isChecked)
    }

    /**
     * Finds the TextView reading "Sound", then climbs its parents until one holds a view with id
     * item_switch, and returns that switch.
     */
    private fun soundSwitch(screen: Activity): Switch {
        val list = tall(screen.findViewById<RecyclerView>(R.id.setting_ball_rv))
        var row = allViews(list).first { it is TextView && it.text.toString() == "Sound" }
        while (row.findViewById<Switch>(R.id.item_switch) == null) row = row.parent as android.view.View
        return row.findViewById(R.id.item_switch)
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheAgreementAndPrivacyPages() {
        val screen = Screens.open<Activity>("/user/about")
        assertTrue(screen.findViewById<TextView>(R.id.tv_version).text.startsWith("Version "))
        // Each triple pairs a card id with the title and page name expected on the web screen it
        // opens.
        for ((card, title, page) in listOf(Triple(R.id.about_cv_use, "User Agreement", "agreement"), Triple(R.id.about_cv_privacy, "Privacy Agreement", "private"))) {
            screen.findViewById<android.view.View>(card).performClick()
            val web = Screens.launch<Activity>(Screens.nextStarted()!!)
            assertTrue(title in Screens.texts(web))
            assertEquals("https://static.example/app/user_agreement/$page.html", shadowOf(web.findViewById<WebView>(R.id.web_content)).lastLoadedUrl)
            Thread.sleep(1000)
        }
    }

    @Test
    fun privacyDialogShowsOnAScreenAndTellsWhichButtonClosedIt() {
        val screen = Screens.open<Activity>("/user/about")
        // Each button is paired with the one callback it must fire; decline maps to onCancel.
        for ((button, said) in listOf(R.id.privacy_tv_accept to "accept", R.id.privacy_tv_decline to "cancel")) {
            // A new list on each pass, so the check sees only this button's callbacks.
            val heard = ArrayList<String>()
            val dialog = PrivacyDialog(screen).apply {
                listener = object : PrivacyDialog.ActionListener {
                    override fun onAccept() { heard.add("accept") }
                    override fun onCancel() { heard.add("cancel") }
                }
                show()
            }
            dialog.findViewById<TextView>(button)!!.performClick()
            // Exactly one callback, and it is the expected one.
            assertEquals(listOf(said), heard)
            assertFalse(dialog.isShowing)
        }
    }
}
