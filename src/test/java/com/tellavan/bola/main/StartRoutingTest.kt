package com.tellavan.bola.main

import app.util.PrefsHelper
import com.tellavan.bola.Screens
import com.tellavan.bola.StandIn
import com.tellavan.bola.activity.LoadingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 1: the start screen routes by first run and by the stand-in's checkTab. */
@RunWith(RobolectricTestRunner::class)
class StartRoutingTest {

    private fun routed(): String? {
        Robolectric.buildActivity(LoadingActivity::class.java).setup()
        return Screens.nextStarted()?.component?.className?.substringAfterLast('.')
    }

    @Test
    fun firstRunGoesToTeamsThenMainAndACheckedTabGoesToMatchesOnly() {
        StandIn.server
        PrefsHelper.putBoolean("is_first", true)
        assertEquals("FollowTeamsActivity", routed())
        PrefsHelper.putBoolean("is_first", false)
        assertEquals("MainActivity", routed())
        val config = StandIn.server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(StandIn.server)
            .let { s -> s.javaClass.getDeclaredField("d").apply { isAccessible = true }.get(s) }
            .let { d -> d.javaClass.getDeclaredField("config").apply { isAccessible = true }.get(d) }
        val checked = config.javaClass.getDeclaredField("footTabChecked").apply { isAccessible = true }
        checked.setBoolean(config, true)
        try {
            assertEquals("MainActivity2", routed())
        } finally {
            checked.setBoolean(config, false)
        }
    }
}
