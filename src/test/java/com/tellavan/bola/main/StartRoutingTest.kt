/*
 * Runs LoadingActivity and reads which activity it starts next. The is_first pref sends a first
 * run to FollowTeamsActivity and later runs to MainActivity. A footTabChecked flag, reached by
 * reflection inside StandIn.server, switches the target to MainActivity2. The second test follows
 * view links through the loading and main screens to see whether a live room opens.
 */
package com.tellavan.bola.main

import android.content.Intent
import android.net.Uri
import app.util.PrefsHelper
import com.prinorix.bola.modelu_mian.view.activity.main.MainActivity
import com.tellavan.bola.Screens
import com.tellavan.bola.StandIn
import com.tellavan.bola.activity.LoadingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 1: the start screen routes by first run and by the stand-in's checkTab. */
@RunWith(RobolectricTestRunner::class)
class StartRoutingTest {

    private fun routed(): String? {
        Robolectric.buildActivity(LoadingActivity::class.java).setup()
        // Returns the simple class name of the next started intent, or null when nothing was
        // started.
        return Screens.nextStarted()?.component?.className?.substringAfterLast('.')
    }

    @Test
    fun firstRunGoesToTeamsThenMainAndACheckedTabGoesToMatchesOnly() {
        StandIn.server
        PrefsHelper.putBoolean("is_first", true)
        assertEquals("FollowTeamsActivity", routed())
        PrefsHelper.putBoolean("is_first", false)
        assertEquals("MainActivity", routed())
        // Walks the private fields store, d and config by reflection to reach the config object;
        // renaming any of them breaks this chain.
        val config = StandIn.server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(StandIn.server)
            .let { s -> s.javaClass.getDeclaredField("d").apply { isAccessible = true }.get(s) }
            .let { d -> d.javaClass.getDeclaredField("config").apply { isAccessible = true }.get(d) }
        val checked = config.javaClass.getDeclaredField("footTabChecked").apply { isAccessible = true }
        checked.setBoolean(config, true)
        try {
            assertEquals("MainActivity2", routed())
        } finally {
            // Clears the flag in finally so a failed assert does not leave later runs routed to
            // MainActivity2.
            checked.setBoolean(config, false)
        }
    }

    @Test
    fun aLinkToALiveRoomOpensItFromMainAndOneWithoutAGroupIdOpensMainOnly() {
        StandIn.server
        Screens.hostServices()
        PrefsHelper.putBoolean("is_first", false)
        fun follow(link: String): Intent? {
            // Passes the link through LoadingActivity and launches the MainActivity it starts. It
            // then returns whatever MainActivity starts in turn, or null.
            Robolectric.buildActivity(LoadingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
            Screens.launch<MainActivity>(Screens.nextStarted()!!)
            return Screens.nextStarted()
        }
        assertEquals(7L, follow("bola://open?activity=anchorlive&groupid=7")!!.getLongExtra("groupId", 0))
        // With an empty groupid, MainActivity starts nothing further.
        assertNull(follow("bola://open?activity=anchorlive&groupid="))
    }
}
