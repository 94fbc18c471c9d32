/*
 * Drives the main screen end to end under Robolectric. It clears update_time, opens the screen,
 * reads the tab labels and expects exactly one VersionDialog offering 1.2.0. Tapping renew queues
 * NotificationService, which the test runs by hand; the install intent it starts points at a
 * downloaded zip whose version entry must hold 1.2.0. A login to the banned account then starts a
 * screen showing the server's message. Finally, two back presses close the main screen, and the
 * first press only shows a toast.
 */
package com.tellavan.bola.main

import android.os.Environment
import android.view.View
import app.util.PrefsHelper
import com.prinorix.bola.module_base.version.service.NotificationService
import com.prinorix.bola.module_base.version.view.VersionDialog
import com.tellavan.bola.R
import com.tellavan.bola.Screens
import java.io.File
import java.util.zip.ZipInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 2: the main screen's tabs, update prompt and its APK download, ban screen and double back. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Test
    fun mainShowsTabsPromptsTheNewerVersionOpensTheBanScreenAndExitsOnSecondBack() {
        // Empties update_time before the screen opens, so the update check runs with no earlier
        // time stored.
        PrefsHelper.putString("update_time", "")
        val main = Main.open()
        val texts = Screens.texts(main)
        assertTrue(texts.containsAll(listOf("Home", "Favorites", "Matches")))

        // single() fails unless exactly one VersionDialog is showing.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<VersionDialog>().single()
        val shown = Screens.texts(dialog.window!!.decorView)
        assertTrue(shown.toString(), shown.any { "1.2.0" in it } && "Faster match lists and live chat fixes." in shown)
        // Renew: the service downloads the stand-in's APK and offers it for install
        dialog.findViewById<View>(R.id.version_tv_renew)!!.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Robolectric only records started services. This walks the queue past any other started
        // service until NotificationService's intent comes up, then runs that service with create
        // and startCommand.
        val download = generateSequence { app.nextStartedService }.first { it.component!!.className == NotificationService::class.java.name }
        Robolectric.buildService(NotificationService::class.java, download).create().startCommand(0, 1)
        val install = Screens.nextStarted()!!
        assertEquals("application/vnd.android.package-archive", install.type)
        // The last path segment of the install intent names the file under the app's external
        // Downloads directory. The file is read as a zip whose first entry is version and holds
        // 1.2.0.
        ZipInputStream(File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), install.data!!.lastPathSegment!!).inputStream()).use {
            assertEquals("version", it.nextEntry!!.name)
            assertEquals("1.2.0", it.readBytes().decodeToString())
        }
        dialog.dismiss()

        // The login call also starts the ban screen, and the message from the same reply must
        // appear on that screen.
        val banned = Main.login("banned@app.example", "banned12")
        val ban = Screens.launch<android.app.Activity>(Screens.nextStarted()!!)
        assertEquals("ForceOutActivity", ban.javaClass.simpleName)
        assertTrue(Screens.texts(ban).toString(), Screens.texts(ban).any { banned.message!! in it })

        // The first back press keeps the activity and shows the press-again toast; the second
        // finishes it.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals(listOf(main.getString(com.tellavan.bola.R.string.press_again_to_exit)), Screens.texts(ShadowToast.getLatestToast().view!!))
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
