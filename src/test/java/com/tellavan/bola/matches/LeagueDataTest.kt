/*
 * Drives the league data screen through its route for game 101 and checks what it shows: season,
 * points table, each season's schedule, the basketball switch and the team ranking's sort
 * controls. Each test opens its own screen, and every tap or page change is followed by
 * Screens.settle before views are read. The helpers work in layers: all flattens nested fragments,
 * schedule uses it to find the one added match list, and pick drives a header's picker dialog. In
 * the second test the season is changed before the sport, and the assertions depend on that order.
 */
package com.tellavan.bola.matches

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.widget.ListView
import com.prinorix.bola.module_matches.view.fragment.league.LeagueMatchListFragment
import com.prinorix.bola.module_matches.view.fragment.league.football.FTeamListFragment
import com.tellavan.bola.R
import com.tellavan.bola.Screens
import com.tellavan.bola.StandIn
import com.tellavan.bola.user.allViews
import com.tellavan.bola.user.tall
import com.tellavan.bola.user.tapText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Job 17: league data opens on the football league's tab, its season, schedule and points table, and on basketball's. */
@RunWith(RobolectricTestRunner::class)
class LeagueDataTest {
    /**
     * Reading StandIn.server in the initializer brings it up before any test method opens a
     * screen; the value itself is dropped.
     */
    init { StandIn.server }

    @Test
    fun leagueDataShowsSeasonAndPointsTable() {
        val screen = Screens.open<FragmentActivity>("/matches/data") { it.withInt("game_id", 101) }
        Screens.settle()
        assertTrue(Screens.texts(screen).containsAll(listOf("PD", "2025", "Points")))
        // the table lists the league's teams by points (live matches in the stand-in move them)
        val table = tall(allViews(screen.window.decorView).filterIsInstance<RecyclerView>().first { it.id == R.id.point_rv })
        // Collects the text of every view with the given id under the table in traversal order, so
        // two columns taken this way line up row by row.
        fun column(id: Int) = allViews(table).filter { it.id == id }.map { (it as TextView).text.toString() }
        // Compared as a set because the order of names is checked separately through the points
        // column.
        assertEquals(setOf("HAR", "NGR", "RIV", "ASH"), column(R.id.point_tv_name).toSet())
        // The points column must equal its own descending sort, so ties may sit in any order: [9,
        // 6, 6, 3] passes, [6, 9, 6, 3] fails.
        assertEquals(column(R.id.point_tv_pts).map { it.toInt() }.sortedDescending(), column(R.id.point_tv_pts).map { it.toInt() })
    }

    /**
     * Depth-first walk that puts each fragment before its children, reaching fragments hosted
     * inside pager pages through childFragmentManager; recursion ends at fragments with no
     * children.
     */
    private fun all(f: List<Fragment>): List<Fragment> = f + f.flatMap { all(it.childFragmentManager.fragments) }

    /** The schedule page's rows, home - away, in list order. */
    private fun schedule(screen: FragmentActivity): List<String> {
        // Several LeagueMatchListFragment instances can exist at once; exactly one must be added,
        // or single throws.
        val list = all(screen.supportFragmentManager.fragments).filterIsInstance<LeagueMatchListFragment>().single { it.isAdded }
            .requireView().findViewById<RecyclerView>(R.id.list_recycler)
        // childCount counts only the rows the RecyclerView has laid out, not the adapter's full
        // size, so tall is applied to the list before it is read.
        return (0 until tall(list).childCount).map { i ->
            listOf(R.id.item_tv_team_name, R.id.item_tv_team_name2).joinToString(" - ") { list.getChildAt(i).findViewById<TextView>(it).text }
        }
    }

    /** Taps a header text and picks an option in the picker it opens. */
    private fun pick(screen: FragmentActivity, header: Int, option: Int) {
        // The header click must show a dialog, because ShadowDialog.getLatestDialog returns
        // whichever dialog was shown last.
        screen.findViewById<View>(header).performClick()
        val picker = ShadowDialog.getLatestDialog()
        // Only the position matters here; the clicked view is passed as null and the row id as 0.
        allViews(picker.window!!.decorView).filterIsInstance<ListView>().single().performItemClick(null, option, 0)
        // The pick takes effect only after btnSubmit is clicked, and the settle that follows lets
        // the screen reload.
        picker.findViewById<View>(R.id.btnSubmit).performClick()
        Screens.settle()
    }

    /** Each season's schedule lists its finished and later matches once; another season or sport replaces them. */
    @Test
    @Config(qualifiers = Screens.PHONE)
    fun scheduleListsEachSeasonOnceForBothSports() {
        val screen = Screens.open<FragmentActivity>("/matches/data") { it.withInt("game_id", 101) }
        Screens.settle()
        // 2025: three finished matches
        assertEquals(listOf("HAR - RIV", "NGR - ASH", "RIV - HAR"), schedule(screen))
        // Option 1 of the season picker is expected to switch the header to 2026.
        pick(screen, R.id.matches_tv_time, 1)
        assertTrue(Screens.texts(screen).contains("2026"))
        // 2026: 14 finished, 2 live and 6 later matches, none of 2025's
        assertEquals(22, schedule(screen).toSet().size)
        assertEquals(22, schedule(screen).size)

        // Option 1 of the title picker switches the sport; the team codes below belong to
        // basketball.
        pick(screen, R.id.matches_tv_title, 1)
        Screens.settle()
        assertEquals(listOf("HAW - COM", "BEA - ROC", "WOL - KIN", "HAW - BEA", "COM - ROC", "WOL - HAW", "KIN - COM", "BEA - WOL"),
            schedule(screen))
        // its points table and team ranking list the six teams, and the player ranking a page of players
        Screens.layOut(screen)
        // The filter keeps traversal order, so index 0 is the points table, 1 the team ranking and
        // 2 the player ranking.
        val pages = allViews(screen.window.decorView).filterIsInstance<RecyclerView>().filter { it.id == R.id.point_rv || it.id == R.id.team_right_rv }
        assertTrue("as a phone lays out the points table", pages[0].height > 0)
        // The player ranking lists players rather than teams, so it alone lacks all six codes.
        assertEquals(listOf(true, true, false), pages.map { Screens.texts(tall(it)).containsAll(listOf("HAW", "COM", "BEA", "ROC", "WOL", "KIN")) })
        // Twenty rows make up one page of players.
        assertEquals(20, Screens.rows(pages[2]).size)
    }

    /** The team ranking ranks by the chosen column, highest first; its headers flip the order or rank by matches played. */
    @Test
    fun teamRankingFollowsColumnAndOrder() {
        val screen = Screens.open<FragmentActivity>("/matches/data") { it.withInt("game_id", 101) }
        // The ViewPager2 with four pages is the data pager; page 2 holds the team ranking, and it
        // is selected before settling so that its fragment gets created.
        allViews(screen.window.decorView).filterIsInstance<ViewPager2>().first { it.adapter?.itemCount == 4 }.currentItem = 2
        Screens.settle()
        val page = all(screen.supportFragmentManager.fragments).filterIsInstance<FTeamListFragment>().first().requireView()
        val ranking = page.findViewById<RecyclerView>(R.id.team_right_rv)
        // a row shows the column's value first and the matches played last
        fun column(i: Int) = Screens.rows(tall(ranking)).map { it[i].toInt() }
        // Clicks, then settles, so the next column read sees the re-sorted rows.
        fun tap(id: Int) = page.findViewById<View>(id).performClick().also { Screens.settle() }

        // The starting order is descending on the first column.
        assertEquals(listOf(3, 3, 1, 1), column(0))
        tap(R.id.team_tv_data)
        // team_tv_data flips the order: the same values now ascend.
        assertEquals(listOf(1, 1, 3, 3), column(0))
        tap(R.id.team_tv_session)
        // team_tv_session ranks by matches played, which is the last cell, index 3.
        assertEquals(listOf(1, 1, 2, 2), column(3))
        tapText(tall(page.findViewById(R.id.team_left_rv)), "Corners")
        Screens.settle()
        // Choosing the Corners row in the left list changes the ranked column, and the order is
        // again highest first.
        assertEquals(listOf(8, 6, 3, 2), column(0))
    }
}
