/*
 * Checks the league filter and the league search for game 101. The filter screen's list must
 * include two known league codes. Typing into the search settles into a single result, and tapping
 * it posts the league id on the shared TLiveData key "select_league_tab" and closes the search
 * screen.
 */
package com.tellavan.bola.matches

import android.app.Activity
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.prinorix.bola.module_base.livedata.TLiveData
import com.tellavan.bola.R
import com.tellavan.bola.Screens
import com.tellavan.bola.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 18: the league filter lists the football leagues; the search finds one and picks it. */
@RunWith(RobolectricTestRunner::class)
class LeagueSearchTest {
    init { StandIn.server }

    @Test
    fun filterListsLeaguesAndSearchPicksOne() {
        val filter = Screens.open<Activity>("/matches/screening") { it.withInt("game_id", 101) }
        // Rows are flattened because only the presence of the codes matters, not the row they sit
        // in.
        val leagues = Screens.rows(filter.findViewById(R.id.screening_right_rv)).flatten()
        assertTrue(leagues.containsAll(listOf("PD", "CC")))

        val search = Screens.open<Activity>("/matches/search") { it.withInt("game_id", 101) }
        search.findViewById<EditText>(R.id.etv_search).setText("cup")
        Screens.settle()
        val results = search.findViewById<RecyclerView>(R.id.recycle_view)
        assertEquals(listOf(listOf("Coastal Cup")), Screens.rows(results))
        // The observer is registered before the tap so that the id posted by the click is
        // captured; observeForever is never removed here.
        var picked: Long? = null
        TLiveData.getOrCreate<Long>("select_league_tab").observeForever { picked = it }
        results.getChildAt(0).performClick()
        Screens.settle(5)
        // The picked league's id arrives as a Long.
        assertEquals(12L, picked)
        assertTrue(search.isFinishing)
    }
}
