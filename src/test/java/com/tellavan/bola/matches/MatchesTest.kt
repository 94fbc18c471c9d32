package com.tellavan.bola.matches

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.prinorix.bola.module_matches.view.fragment.MatchesFragment
import com.prinorix.bola.module_matches.view.fragment.MatchesListFragment
import com.tellavan.bola.R
import com.tellavan.bola.Screens
import com.tellavan.bola.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 11: the Matches tab's football list, its rows and its earlier pages. */
@RunWith(RobolectricTestRunner::class)
class MatchesTest {
    init { StandIn.server }

    @Test
    fun footballListShowsRowsAndEarlierPages() {
        Screens.hostServices()
        val main = Screens.open<FragmentActivity>("/main/main2")
        val tab = main.supportFragmentManager.fragments.filterIsInstance<MatchesFragment>().single()
        tab.requireView().findViewById<TabLayout>(R.id.home_tab).getTabAt(2)!!.select()
        val football = tab.childFragmentManager.fragments.filterIsInstance<MatchesListFragment>()
            .single { it.arguments?.getInt("game_id") == 101 }
        Screens.settle()
        val list = football.requireView().findViewById<RecyclerView>(R.id.list_recycler)
        val later = list.adapter!!.itemCount
        assertTrue(later > 1)
        assertEquals(listOf("ASH", "RED"), Screens.rows(list).first().subList(1, 3))
        football.viewModel!!.resetPage()
        Screens.settle()
        assertEquals(later + 19, list.adapter!!.itemCount)
    }
}
