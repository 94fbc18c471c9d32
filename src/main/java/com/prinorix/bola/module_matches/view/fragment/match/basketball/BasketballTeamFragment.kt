/*
 * Hosts one tab per team, each tab a BasketballTeamItemFragment, in a ViewPager linked to an
 * LTabLayout. fetchData passes the matchId and seriesStatus arguments to the view model,
 * defaulting each to 0, and requests team and player statistics. The teamList observer rebuilds
 * tabItems, which the ViewPagerAdapter holds by reference. Each team row is serialised into JSON
 * strings in its child fragment's arguments. The selection listener swaps tab backgrounds:
 * position 0 gets a left-shaped selected drawable, other positions a right-shaped one, and
 * unselected tabs a neutral drawable.
 */
package com.prinorix.bola.module_matches.view.fragment.match.basketball

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.prinorix.bola.lib_tools.tablayout.LTabLayout
import com.prinorix.bola.module_base.view.adapter.ViewPagerAdapter
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.prinorix.bola.module_matches.vm.match.basketball.BasketballTeamViewModel
import com.google.android.material.tabs.TabLayout
import app.basketball.bean.BasketballPlayersDataBean as BasketballPlayersData
import com.prinorix.bola.module_base.bean.TabPage
import app.util.JsonUtil
import com.tellavan.bola.R

internal class BasketballTeamFragment : ViewModelFragment<BasketballTeamViewModel>() {

    private var tabLayout: LTabLayout? = null
    private var viewPager: ViewPager? = null
    private var pagerAdapter: ViewPagerAdapter? = null
    private val tabItems: ArrayList<TabPage> = ArrayList()

    override fun getLayoutId(): Int = R.layout.fragment_basketball_team

    override fun initView() {
        setRefreshEnabled(false)

        // The adapter wraps the tabItems list itself, so the later clear and add calls in
        // setupTabs reach it through notifyDataSetChanged.
        pagerAdapter = ViewPagerAdapter(tabItems, childFragmentManager)
        viewPager?.adapter = pagerAdapter
        tabLayout?.setupWithViewPager(viewPager)
    }

    override fun initData(savedInstanceState: Bundle?) {
        refreshLayout = rootView?.findViewById(R.id.swipe_refresh)
        tabLayout = rootView?.findViewById(R.id.match_team_tab) as LTabLayout?
        viewPager = rootView?.findViewById(R.id.match_team_vp) as ViewPager?
        stateLayout = rootView?.findViewById(R.id.error_layout) as LinearLayout?
    }

    override fun initListener() {
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to position 0 and so gets the left-shaped drawable.
                updateTabBackground(tab, tab?.position ?: 0)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.background = requireContextOrThrow()?.getDrawable(R.drawable.shape_match_team_tab_n)
            }
        })

        viewModel?.teamList?.observe(viewLifecycleOwner) { teamList ->
            if (!teamList.isNullOrEmpty()) {
                setupTabs(teamList)
            }
        }
    }

    override fun fetchData() {
        val matchId = arguments?.getLong("matchId") ?: 0L
        val seriesStatus = arguments?.getInt("seriesStatus") ?: 0
        viewModel?.setTeamIdAndStatus(matchId, seriesStatus)
        viewModel?.getTeamAndPlayerDataStatistics(true)
    }

    private fun setupTabs(teamList: ArrayList<BasketballPlayersData>) {
        // Old tabs and pager views are removed before rebuilding, so repeated emissions do not
        // stack duplicate tabs.
        if (tabItems.isNotEmpty()) {
            tabItems.clear()
            tabLayout?.removeAllTabs()
            viewPager?.removeAllViews()
        }

        tabLayout?.visibility = View.VISIBLE
        viewPager?.visibility = View.VISIBLE

        for (teamRow in teamList) {
            val bundle = Bundle()
            // A null mLeft or content is serialised as an empty string; the child fragment reads
            // both values under the keys "playersLeft" and "players".
            bundle.putString("playersLeft", JsonUtil.toJson(teamRow.mLeft ?: ""))
            bundle.putString("players", JsonUtil.toJson(teamRow.content ?: ""))
            val fragment = BasketballTeamItemFragment()
            fragment.arguments = bundle
            tabItems.add(TabPage(teamRow.teamName ?: "", fragment))
        }
        viewPager?.adapter = pagerAdapter
        pagerAdapter?.notifyDataSetChanged()

        // Initial backgrounds are set only when there are at least two tabs. Example: with three
        // teams, tab 0 gets left_p and tab 1 the neutral drawable, while tab 2 keeps its default
        // until it is selected or unselected.
        if ((tabLayout?.tabCount ?: 0) >= 2) {
            updateTabBackground(tabLayout?.getTabAt(0), 0)
            resetTabBackground(tabLayout?.getTabAt(1))
        }
        tabLayout?.observeLayoutChanges()
    }

    private fun updateTabBackground(tab: TabLayout.Tab?, position: Int) {
        tab?.view?.background = requireContextOrThrow()?.getDrawable(
            when (position) {
                0 -> R.drawable.shape_match_team_tab_left_p
                else -> R.drawable.shape_match_team_tab_right_p
            }
        )
    }

    private fun resetTabBackground(tab: TabLayout.Tab?) {
        tab?.view?.background = requireContextOrThrow()?.getDrawable(R.drawable.shape_match_team_tab_n)
    }
}
