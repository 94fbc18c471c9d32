/*
 * Exercises the Data tab of the football and basketball match screens. dataPage selects the
 * screen's tab 2 and finds the fragment whose children include the wanted page. It then picks
 * Preview or Overview on that fragment's inner tab and returns the page's view. The first two
 * tests read rows and texts from those pages through Screens helpers. The third calls the two
 * intelligence view models directly and feeds them team filters or record lists. It checks how
 * records are grouped and paged and how the knockout bracket is ordered.
 */
package com.tellavan.bola.matches

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.basketball.bean.RecentRecordsBean
import app.basketball.bean.RecentRecordsListBean
import app.basketball.bean.TeamHomeBean
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import com.prinorix.bola.module_matches.view.activity.BasketballMatchActivity
import com.prinorix.bola.module_matches.view.activity.FootballMatchActivity
import com.prinorix.bola.module_matches.view.fragment.match.basketball.BasketballIntelligenceFragment
import com.prinorix.bola.module_matches.view.fragment.match.basketball.BasketballSituationFragment
import com.prinorix.bola.module_matches.view.fragment.match.football.FootballIntelligenceFragment
import com.prinorix.bola.module_matches.view.fragment.match.football.FootballSituationFragment
import com.prinorix.bola.module_matches.vm.match.basketball.BasketballIntelligenceViewModel
import com.prinorix.bola.module_matches.vm.match.football.FootballIntelligenceViewModel
import com.prinorix.bola.module_base.livedata.TLiveData
import com.tellavan.bola.R
import com.tellavan.bola.Screens
import com.tellavan.bola.StandIn
import com.tellavan.bola.user.tall
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 15: the data tab's preview and overview pages of a football and a basketball match, and the grouping they rest on. */
@RunWith(RobolectricTestRunner::class)
class DataTabsTest {
    /**
     * Touches StandIn.server when each test instance is built, so it exists before a screen opens.
     */
    init { StandIn.server }

    /** The page a data tab holds, as the screen lays it out, after a tap on its Preview (0) or Overview (1) tab. */
    private inline fun <reified T : Fragment> FragmentActivity.dataPage(tab: Int): View {
        // Tab 2 of the match screen is the data tab. Each select is followed by settle so
        // fragments are attached before they are searched.
        tabLayout(this).getTabAt(2)!!.select()
        Screens.settle()
        // The data fragment is the one whose child fragments include a T. first throws if no such
        // fragment has attached yet.
        val data = supportFragmentManager.fragments.first { it.childFragmentManager.fragments.any { f -> f is T } }
        data.requireView().findViewById<TabLayout>(R.id.match_data_tab).getTabAt(tab)!!.select()
        Screens.settle()
        return data.childFragmentManager.fragments.first { it is T }.requireView()
    }

    /**
     * Both match activities expose tabLayout but share no type used here. The football cast is
     * tried first, and any other screen must be a basketball one or the cast throws.
     */
    private fun tabLayout(screen: FragmentActivity) =
        (screen as? FootballMatchActivity)?.tabLayout ?: (screen as BasketballMatchActivity).tabLayout

    /**
     * Reads the rows of the list with this id inside the laid-out page, through Screens.rows.
     */
    private fun rows(page: View, id: Int) = Screens.rows(tall(tall(page).findViewById<RecyclerView>(id)))

    @Test
    fun footballPreviewAndOverview() {
        Screens.hostServices()
        val screen = Screens.open<FootballMatchActivity>("/matches/football/detail") { it.withLong("seriesId", 1001) }
        val overview = screen.dataPage<FootballSituationFragment>(1)
        // The overview lists one team statistic per row, and the label is each row's last text.
        assertEquals(listOf("Possession", "Shots", "Shots on target", "Corners", "Yellow cards", "Red cards"),
            rows(overview, R.id.team_rv).map { it.last() })
        // At least eight match events are listed.
        assertTrue(rows(overview, R.id.intelligence_event_rv).size >= 8)
        // the first statistics group, every group after "more", and the first again after two score refreshes
        val groups = overview.findViewById<RecyclerView>(R.id.intelligence_rv)
        // Statistics groups start collapsed to one. Tapping more expands them so both halves show.
        assertEquals(1, groups.adapter!!.itemCount)
        overview.findViewById<View>(R.id.situation_ib_more).performClick()
        Screens.settle(5)
        assertEquals(listOf("First half", "Second half"), Screens.texts(tall(groups)).filter { it.endsWith("half") })
        // Sends update_score twice on the shared TLiveData channel, idling the main looper after
        // each send. Afterwards the groups must be back to one, so a score refresh undoes the
        // expansion.
        repeat(2) { TLiveData.getOrCreate<Int>("update_score").send(10000); shadowOf(Looper.getMainLooper()).idle() }
        Screens.settle(10)
        assertEquals(1, groups.adapter!!.itemCount)

        val preview = screen.dataPage<FootballIntelligenceFragment>(0)
        // head to head: Harbor City and Riverside United met three times (the 2025 season twice, this match once)
        assertEquals("1W 2D 0L", preview.findViewById<TextView>(R.id.intelligence_tv_team_w_h).text.toString())
        assertEquals("Results", preview.findViewById<TextView>(R.id.intelligence_tv_battle_statistics).text.toString())
        assertEquals(listOf("Wins", "Draws"), rows(preview, R.id.team_rv).map { it.last() })
        // recent records, a page at a time: the next page reaches the other team's group
        val records = preview.findViewById<RecyclerView>(R.id.intelligence_record_rv)
        // Recent records open with a league header row, and four children show before more is
        // tapped.
        assertEquals(listOf("Premier Division"), Screens.rows(tall(records)).first())
        assertEquals(4, records.childCount)
        preview.findViewById<View>(R.id.intelligence_ib_record_more).performClick()
        Screens.settle(10)
        // After more, the league header appears twice, once for each team's group.
        assertEquals(2, Screens.rows(tall(records)).count { it == listOf("Premier Division") })
        // The points table holds eight rows.
        assertEquals(8, rows(preview, R.id.point_item_rv).size)

        // a cup match: the bracket from the quarter-finals in to the final; a semi-final not yet played opens its window
        val cup = Screens.open<FootballMatchActivity>("/matches/football/detail") { it.withLong("seriesId", 1026) }
        val bracket = tall(cup.dataPage<FootballIntelligenceFragment>(0).findViewById<RecyclerView>(R.id.intelligence_out_rv))
        // The bracket list has five columns, the same five rounds checked in
        // intelligenceGroupsRecordsAndKnockout.
        assertEquals(5, bracket.adapter!!.itemCount)
        // Column 1 is a semi-final. Tapping its first team opens a dialog that must name the cup
        // and both teams.
        tall(bracket.getChildAt(1).findViewById<RecyclerView>(R.id.item_out_rv)).getChildAt(0)
            .findViewById<View>(R.id.item_team_layout).performClick()
        Screens.settle(5)
        val window = ShadowDialog.getLatestDialog()
        assertTrue(window.isShowing)
        assertTrue(Screens.texts(window.window!!.decorView).containsAll(listOf("Coastal Cup", "Harbor City", "Riverside United")))
    }

    @Test
    @Config(qualifiers = Screens.PHONE)
    fun basketballPreviewAndOverview() {
        Screens.hostServices()
        val screen = Screens.open<BasketballMatchActivity>("/matches/basketball/detail") { it.withLong("seriesId", 2004) }
        val overview = screen.dataPage<BasketballSituationFragment>(1)
        // on a phone: the quarter scores, the chart after a tap on the difference switch, then the quarters again
        fun tap(id: Int) = overview.findViewById<View>(id).performClick()
        fun shown(id: Int): Boolean {
            // Lays the screen out again before each check so isShown and height reflect the latest
            // switch. A view counts as shown only with a height above zero.
            Screens.layOut(screen)
            val view = overview.findViewById<View>(id)
            return view.isShown && view.height > 0
        }
        assertTrue(shown(R.id.quarter_layout) && !shown(R.id.score_line_chart))
        tap(R.id.score_tv_difference)
        assertTrue(shown(R.id.score_line_chart) && !shown(R.id.quarter_layout))
        // one point a quarter, ending on the final margin (97 - 87)
        val diffs = overview.findViewById<LineChart>(R.id.score_line_chart).data.dataSets[0].entries.map { it.y }
        assertEquals(4, diffs.size)
        assertEquals(10f, diffs.last())
        tap(R.id.score_tv_quarter)
        assertTrue(shown(R.id.quarter_layout) && !shown(R.id.score_line_chart))
        // The overview must not show the empty-content text.
        assertFalse(Screens.texts(overview).contains(screen.getString(R.string.srl_content_empty)))
        assertEquals(listOf("Points", "Rebounds", "Assists"), rows(overview, R.id.team_rv).map { it.last() })

        val preview = screen.dataPage<BasketballIntelligenceFragment>(0)
        assertEquals(listOf("Wins", "Draws"), rows(preview, R.id.team_rv).map { it.last() })
        assertEquals(listOf("National Hoops League"), rows(preview, R.id.intelligence_record_rv).first())
        assertEquals(listOf("All", "Home", "Away"), rows(preview, R.id.intelligence_point_rv).map { it.last() })
        // Basketball league data rows carry their label in the second text, not the last.
        assertEquals(listOf("Ranking", "Achievements", "Win rate", "W/L", "Home record", "Away record"),
            rows(preview, R.id.data_league_rv).map { it[1] })
    }

    @Test
    fun intelligenceGroupsRecordsAndKnockout() {
        // football, as the preview of the cup match Harbor City v Lakeshore City loads them
        val football = FootballIntelligenceViewModel().apply { leagueId = 12; seasonId = 121; seriesId = 1026 }
        football.teamFilters.addAll(listOf(TeamHomeBean(1, 1), TeamHomeBean(8, 2)))
        runBlocking { football.getFootballRecentRecords(true); football.getFootballIntelligencePointRank() }
        Screens.settle(5)
        // the bracket: quarter-finals, semi-final, the final in the centre, semi-final, quarter-finals
        val rounds = football.knockoutRoundsLive.value!!
        // Two ties in each outer quarter-final column, one in each semi-final and the final. Only
        // the final, in the middle, is centred.
        assertEquals(listOf(2, 1, 1, 1, 2), rounds.map { it.knockout!!.size })
        assertEquals(listOf(false, false, true, false, false), rounds.map { it.isCenter })
        // each team's group then its four matches, the first after a group without its divider ("1");
        // pages of 4, 9, then all, then back to 4
        fun shown(list: List<Any?>) = list.joinToString("") { if (it is RecentRecordsBean) if (it.isLast) "1" else "r" else "G" }
        // Page 0 is the first load, and each later page calls recordLoadMore first. The lengths go
        // 4, 9, 10, then back to 4: the first group, both groups, all records, then the first page
        // again.
        val pages = (0..3).map { page ->
            if (page > 0) { football.recordLoadMore(); Screens.settle(5) }
            shown(football.recentRecordsLive.value!!)
        }
        assertEquals(listOf("G1rr", "G1rrrG1rr", "G1rrrG1rrr", "G1rr"), pages)
        // with the same home/away filter, Harbor City's group holds its home matches and Riverside United's its away ones
        val sameSides = FootballIntelligenceViewModel().apply { leagueId = 11; seasonId = 111; seriesId = 1001 }
        sameSides.teamFilters.addAll(listOf(TeamHomeBean(1, 1), TeamHomeBean(2, 2)))
        // Turns on the score filter before settle, so recentRecords is rebuilt for these two
        // teams.
        sameSides.setScoreFilter(true)
        Screens.settle(10)
        // split is the index of the last group header. Records before it belong to the first
        // team's group and records after it to the second's.
        val split = sameSides.recentRecords.indexOfLast { it !is RecentRecordsBean }
        val (home, away) = sameSides.recentRecords.withIndex().filter { it.value is RecentRecordsBean }.partition { it.index < split }
        assertEquals(setOf("Harbor City"), home.map { (it.value as RecentRecordsBean).hTeamName }.toSet())
        assertEquals(setOf("Riverside United"), away.map { (it.value as RecentRecordsBean).aTeamName }.toSet())

        // basketball pages its records the same way, counting groups and matches alike
        val basketball = BasketballIntelligenceViewModel()
        fun record() = RecentRecordsBean("A", "B", null, null, 80, 78, "2026-01-01", 4, 102, 2001)
        // Two groups, League with one record and Cup with three, make six items in all. Headers
        // count toward a page just as records do.
        basketball.recordsList.addAll(listOf(RecentRecordsListBean("League", "", null), record(),
            RecentRecordsListBean("Cup", "", null), record(), record(), record()))
        // Each recordLoadMore gives the next page. The pages hold 4, then all 6, then 4 again:
        // G1G1, G1G1rr, G1G1. The first record under each header carries isLast.
        val basketPages = (0..2).map { basketball.recordLoadMore(); Screens.settle(3); shown(basketball.loadMoreLiveData.value!!) }
        assertEquals(listOf("G1G1", "G1G1rr", "G1G1"), basketPages)
    }
}
