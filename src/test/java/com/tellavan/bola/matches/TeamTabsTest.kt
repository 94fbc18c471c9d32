/*
 * Runs on a phone-sized configuration and opens the team tab, index 3, of a football match and a
 * basketball match. The football test lays the screen out, draws the pitch onto a Robolectric
 * recording canvas and reads the drawn names, their y positions and their circles. It then taps a
 * starter's circle to start the player window. The basketball test reads each team's pager page as
 * two parts: the fixed name rows and the sideways columns of stats.
 */
package com.tellavan.bola.matches

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.prinorix.bola.module_matches.view.FootballTeamView
import com.prinorix.bola.module_matches.view.activity.BasketballMatchActivity
import com.prinorix.bola.module_matches.view.activity.FootballMatchActivity
import com.prinorix.bola.module_matches.view.window.PlayerWindow
import com.tellavan.bola.R
import com.tellavan.bola.Screens
import com.tellavan.bola.StandIn
import com.tellavan.bola.user.tall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLegacyCanvas

/** Job 16, on a phone's screen: the football line-ups on the pitch open the player window; the basketball player tables of both teams. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.PHONE)
class TeamTabsTest {
    init { StandIn.server }

    @Test
    fun footballLineUpsOnThePitchOpenThePlayerWindow() {
        Screens.hostServices()
        // Screens.hostServices must run before the screen opens, as in the other detail tests.
        val screen = Screens.open<FootballMatchActivity>("/matches/football/detail") { it.withLong("seriesId", 1013) }
        screen.tabLayout.getTabAt(3)!!.select()
        Screens.settle()
        val team = screen.teamFragment!!.requireView()
        assertEquals("HAR", team.findViewById<TextView>(R.id.team_tv_name_h).text.toString())
        assertEquals("CST", team.findViewById<TextView>(R.id.team_tv_name_a).text.toString())
        // as the phone lays the tab out, the pitch and the bench below it have room
        Screens.layOut(screen)
        val pitch = team.findViewById<FootballTeamView>(R.id.team_player_view)
        val bench = team.findViewById<RecyclerView>(R.id.match_team_rv)
        assertTrue("${pitch.height} ${bench.height}", pitch.height > 0 && bench.height > 0)

        // The pitch draws each starter as circles and "number name"; read them off a recording canvas.
        val canvas = Canvas(Bitmap.createBitmap(1080, 3000, Bitmap.Config.ARGB_8888))
        pitch.draw(canvas)
        // Under Robolectric the canvas is backed by ShadowLegacyCanvas, which records drawText and
        // drawCircle calls in order.
        val drawn = Shadow.extract<ShadowLegacyCanvas>(canvas)
        val names = (0 until drawn.textHistoryCount).map { drawn.getDrawnTextEvent(it).text }
        // Twenty-two texts means one label for each of the eleven starters on both teams.
        assertEquals(names.toString(), 22, names.size)
        assertTrue(names.toString(), names.containsAll(listOf("1 K. Eriksen", "11 R. Novak", "1 C. Castillo", "11 A. Okafor")))
        // Home plays down from the top, away is mirrored up from the bottom: keepers at the ends, forwards inside.
        val y = names.withIndex().associate { (i, n) -> n to drawn.getDrawnTextEvent(i).y }
        assertTrue(y.toString(), y["1 K. Eriksen"]!! < y["9 H. Castillo"]!! && y["9 H. Castillo"]!! < y["9 V. Lindqvist"]!!
            && y["9 V. Lindqvist"]!! < y["1 C. Castillo"]!!)

        // Below the pitch, each team's tab lists its substitutes.
        assertTrue(Screens.rows(tall(bench)).flatten().containsAll(listOf("B. Santos", "U. Ueda")))
        team.findViewById<TabLayout>(R.id.match_team_tab).getTabAt(1)!!.select()
        // The wait lets the bench list rebind to the away team's substitutes.
        Screens.settle(3)
        val away = Screens.rows(tall(bench)).flatten()
        // The home substitute must be gone, which proves the list was replaced and not appended
        // to.
        assertTrue(away.toString(), away.containsAll(listOf("L. Ferro", "P. Bakker")) && "B. Santos" !in away)

        // Each starter is drawn with two circles before the next one, so the label at index i
        // matches circles 2i and 2i+1; for i = 3, circle 7 is used as the tap target.
        val spot = drawn.getDrawnCircle(2 * names.indexOf("9 H. Castillo") + 1)
        // A lone ACTION_UP at the circle's center is enough for the pitch to treat the touch as a
        // tap on that player.
        pitch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, spot.centerX, spot.centerY, 0))
        val started = Screens.nextStarted()!!
        // The started intent's class is checked before launching, so a wrong target fails with a
        // clear message.
        assertEquals(PlayerWindow::class.java.name, started.component!!.className)
        val window = Screens.launch<PlayerWindow>(started)
        assertTrue(Screens.texts(window).containsAll(listOf("H. Castillo", "No.9", "England")))
        val stats = Screens.rows(tall(window.findViewById<RecyclerView>(R.id.window_rv))).flatten()
        assertTrue(stats.toString(), stats.containsAll(listOf("Goals", "1", "Minutes", "90")))
    }

    @Test
    fun basketballPlayerTablesForBothTeams() {
        Screens.hostServices()
        val screen = Screens.open<BasketballMatchActivity>("/matches/basketball/detail") { it.withLong("seriesId", 2005) }
        // Tab 3 holds the team tables, as in the football test.
        screen.tabLayout.getTabAt(3)!!.select()
        Screens.settle()
        val pager = screen.findViewById<ViewPager>(R.id.match_team_vp)
        Screens.layOut(screen)
        // The layout must give the name list a height, or its rows would not bind.
        assertTrue(pager.getChildAt(0).findViewById<View>(R.id.match_team_rv).height > 0)
        // Returns one team page as a pair: the name rows, and one text list per stat column, read
        // from each column's own inner RecyclerView.
        fun table(page: Int): Pair<List<List<String>>, List<List<String>>> {
            val view: View = pager.getChildAt(page)
            // The statistics scroll sideways, one column per stat, each its own list of the players' values.
            val columns = tall(view.findViewById<RecyclerView>(R.id.match_team_content_rv))
            return Screens.rows(tall(view.findViewById<RecyclerView>(R.id.match_team_rv))) to
                (0 until columns.childCount).map { Screens.texts(tall(columns.getChildAt(it).findViewById<RecyclerView>(R.id.item_rv))) }
        }

        val (homeNames, homeStats) = table(0)
        assertEquals(9, homeNames.size)
        assertEquals(listOf("P. Petrov", "0"), homeNames[1])
        assertEquals(listOf("A. Galvez", "34"), homeNames[8])
        // The first text in each column is its header.
        assertEquals(listOf("MIN", "PTS", "REB", "AST"), homeStats.map { it.first() })
        assertEquals(homeStats.toString(), "92", homeStats[1].last())

        // Selecting the away tab and waiting lets page 1 of the pager bind before it is read.
        screen.findViewById<TabLayout>(R.id.match_team_tab).getTabAt(1)!!.select()
        Screens.settle(10)
        val (awayNames, awayStats) = table(1)
        assertEquals(9, awayNames.size)
        assertEquals(listOf("L. Zorin", "0"), awayNames[1])
        assertEquals(awayStats.toString(), "88", awayStats[1].last())
    }
}
