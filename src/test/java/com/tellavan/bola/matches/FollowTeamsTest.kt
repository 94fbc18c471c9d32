/*
 * Opens the follow-teams grid, taps its first two cells and expects two entries in follow_list_rv.
 * The search screen, started from the search label, must find both teams whose names end in City
 * when the query is city. After the search screen closes, Skip starts the My teams screen, and its
 * rows must contain every text of each picked cell.
 */
package com.tellavan.bola.matches

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.PrefsHelper
import com.tellavan.bola.R
import com.tellavan.bola.Screens
import com.tellavan.bola.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 19: team search finds teams by name; two teams picked on the follow grid are saved and listed under My teams. */
@RunWith(RobolectricTestRunner::class)
class FollowTeamsTest {
    init { StandIn.server }

    @Test
    fun twoPickedTeamsAreSavedAndListed() {
        // Stores is_first as false before the grid opens.
        PrefsHelper.putBoolean("is_first", false)
        val screen = Screens.open<Activity>("/matches/follow/teams")
        val grid = screen.findViewById<RecyclerView>(R.id.follow_rv)
        assertEquals(listOf("Search teams", "Skip"), listOf(R.id.follow_tv_search, R.id.follow_tv_skip).map { screen.findViewById<TextView>(it).text.toString() })
        // Reads each cell's texts as it is tapped, to compare later with the My teams rows.
        val picked = (0..1).map { i -> grid.getChildAt(i).also { it.performClick() }.let { Screens.texts(it) } }
        Screens.settle(5)
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.follow_list_rv).adapter!!.itemCount)
        screen.findViewById<TextView>(R.id.follow_tv_search).performClick()
        // nextStarted gives null when the tap started nothing, and the error names which screen
        // failed to start.
        val search = Screens.launch<Activity>(Screens.nextStarted() ?: error("no team search"))
        search.findViewById<android.widget.EditText>(R.id.search_et).setText("city")
        Screens.settle()
        assertEquals(listOf("Harbor City", "Lakeshore City"),
            Screens.rows(search.findViewById(R.id.search_rv)).map { r -> r.first { it.endsWith("City") } })
        search.finish()
        // Lets the grid screen resume after the search screen finishes, before Skip is tapped.
        Screens.settle(5)
        screen.findViewById<TextView>(R.id.follow_tv_skip).performClick()
        val teams = Screens.launch<Activity>(Screens.nextStarted() ?: error("no My teams"))
        val rows = Screens.rows(teams.findViewById(R.id.teams_rv))
        // Each picked cell's texts must all appear within some single My teams row.
        assertTrue(picked.all { p -> rows.any { it.containsAll(p) } })
    }
}
