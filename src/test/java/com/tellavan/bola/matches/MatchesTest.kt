/*
 * Checks the football list on the Matches tab of the main screen and the anchor strip on a live
 * row. footballList opens the main screen, selects tab 2 and returns the list fragment whose
 * arguments hold game 101. The second test follows a chain of screens: row, anchor list window,
 * subscribe, then the anchor's room, where the follow made in the list must show.
 */
package com.tellavan.bola.matches

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.prinorix.bola.module_matches.view.fragment.MatchesFragment
import com.prinorix.bola.module_matches.view.fragment.MatchesListFragment
import com.tellavan.bola.R
import com.tellavan.bola.Screens
import com.tellavan.bola.StandIn
import com.tellavan.bola.user.signInWithCode
import com.tellavan.bola.user.tall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 11: the Matches tab's football list, its rows and its earlier pages, and a live row's anchor strip. */
@RunWith(RobolectricTestRunner::class)
class MatchesTest {
    init { StandIn.server }

    /**
     * Screens.hostServices runs before the main screen opens, and the settle runs only after the
     * tab is selected and the fragment found.
     */
    private fun footballList(): MatchesListFragment {
        Screens.hostServices()
        val main = Screens.open<FragmentActivity>("/main/main2")
        val tab = main.supportFragmentManager.fragments.filterIsInstance<MatchesFragment>().single()
        // Tab index 2 is the football list; selecting it creates the child fragments searched
        // next.
        tab.requireView().findViewById<TabLayout>(R.id.home_tab).getTabAt(2)!!.select()
        return tab.childFragmentManager.fragments.filterIsInstance<MatchesListFragment>()
            .single { it.arguments?.getInt("game_id") == 101 }.also { Screens.settle() }
    }

    @Test
    fun footballListShowsRowsAndEarlierPages() {
        val football = footballList()
        val list = football.requireView().findViewById<RecyclerView>(R.id.list_recycler)
        // The item count before earlier pages load is kept so the growth can be measured.
        val later = list.adapter!!.itemCount
        assertTrue(later > 1)
        // Cells 1 and 2 of the first row are the two team codes; cell 0 is skipped.
        assertEquals(listOf("ASH", "RED"), Screens.rows(list).first().subList(1, 3))
        football.viewModel!!.resetPage()
        Screens.settle()
        // Resetting the page loads one earlier page, which adds 19 items to the count taken
        // before.
        assertEquals(later + 19, list.adapter!!.itemCount)
    }

    @Test
    fun liveRowAnchorStripOpensTheAnchorListToFollowAndOpenTheRoom() {
        signInWithCode("strip.viewer@app.example")
        val list = tall(footballList().requireView().findViewById<RecyclerView>(R.id.list_recycler))
        // The live row is found by its team code rather than its position, since the rows' order
        // can change.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "NGR" in Screens.texts(it) }
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.item_avatar_rv_layout).visibility)
        row.findViewById<View>(R.id.item_anchor_layout).performClick()
        // The strip starts an activity instead of showing a popup, so the next started intent is
        // launched by hand.
        val window = Screens.launch<Activity>(Screens.nextStarted()!!)
        assertEquals("AnchorListPopWindow", window.javaClass.simpleName)
        val anchors = tall(window.findViewById<RecyclerView>(R.id.window_rv))
        assertEquals("Coach Lin", Screens.rows(anchors).single().first())
        anchors.getChildAt(0).findViewById<View>(R.id.item_tv_subscribe).performClick()
        Screens.settle()
        // After subscribing, the subscribe layout on that row is hidden.
        assertEquals(View.GONE, tall(anchors).getChildAt(0).findViewById<View>(R.id.item_subscribe_layout).visibility)

        anchors.getChildAt(0).performClick()
        val room = Screens.launch<Activity>(Screens.nextStarted()!!)
        assertEquals("Coach Lin", room.findViewById<TextView>(R.id.live_tv_name).text.toString())
        // The room reads the follow made in the anchor list, so it opens already followed.
        assertEquals(room.getString(R.string.followed), room.findViewById<TextView>(R.id.live_tv_follow).text.toString())
    }
}
