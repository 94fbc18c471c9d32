package com.tellavan.bola.matches

import androidx.fragment.app.FragmentActivity
import com.tellavan.bola.Screens
import com.tellavan.bola.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 17: league data opens on the football league's tab, its season and its points table. */
@RunWith(RobolectricTestRunner::class)
class LeagueDataTest {
    init { StandIn.server }

    @Test
    fun leagueDataShowsSeasonAndPointsTable() {
        val screen = Screens.open<FragmentActivity>("/matches/data") { it.withInt("game_id", 101) }
        Screens.settle()
        val texts = Screens.texts(screen)
        assertTrue(texts.containsAll(listOf("PD", "2025", "Points")))
        assertEquals(listOf("HAR", "NGR", "RIV", "ASH"), texts.filter { it in setOf("HAR", "NGR", "RIV", "ASH") }.distinct())
    }
}
