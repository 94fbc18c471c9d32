package com.tellavan.bola.main

import app.util.PrefsHelper
import com.prinorix.bola.module_base.version.view.VersionDialog
import com.tellavan.bola.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 2: the main screen's tabs, update prompt, ban screen and double back. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Test
    fun mainShowsTabsPromptsTheNewerVersionOpensTheBanScreenAndExitsOnSecondBack() {
        PrefsHelper.putString("update_time", "")
        val main = Main.open()
        val texts = Screens.texts(main)
        assertTrue(texts.containsAll(listOf("Home", "Favorites", "Matches")))

        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<VersionDialog>().single()
        val shown = Screens.texts(dialog.window!!.decorView)
        assertTrue(shown.toString(), shown.any { "1.2.0" in it } && "Faster match lists and live chat fixes." in shown)
        dialog.dismiss()

        val banned = Main.login("banned@app.example", "banned12")
        val ban = Screens.launch<android.app.Activity>(Screens.nextStarted()!!)
        assertEquals("ForceOutActivity", ban.javaClass.simpleName)
        assertTrue(Screens.texts(ban).toString(), Screens.texts(ban).any { banned.message!! in it })

        main.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals(listOf(main.getString(com.tellavan.bola.R.string.press_again_to_exit)), Screens.texts(ShadowToast.getLatestToast().view!!))
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
