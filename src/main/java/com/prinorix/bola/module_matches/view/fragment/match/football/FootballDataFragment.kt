/*
 * Shows a football match's preview and overview pages in a tab-linked pager. initData finds the
 * views, initView binds a ViewPagerAdapter over the shared tabs list, and fetchData fills that
 * list and picks the start page from the match's seriesStatus. A tab listener repaints the
 * selected tab with a left or right drawable and resets the deselected one.
 */
package com.prinorix.bola.module_matches.view.fragment.match.football

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.basketball.bean.MatchInfoBean
import com.prinorix.bola.module_base.bean.TabPage
import com.prinorix.bola.module_base.view.adapter.ViewPagerAdapter
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.tellavan.bola.R
import com.prinorix.bola.module_matches.vm.match.football.FootballIntelligenceViewModel
import com.google.android.material.tabs.TabLayout

/**
 * 足球-数据
 */
class FootballDataFragment : ViewModelFragment<FootballIntelligenceViewModel>() {

    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null
    private var adapter: ViewPagerAdapter? = null
    /**
     * Backing list handed to the adapter in initView; pages appear only after it is filled and the
     * adapter is notified.
     */
    private val tabs = arrayListOf<TabPage>()

    override fun getLayoutId() = R.layout.fragment_basketball_data

    override fun fetchData() {
        setupTabs()
    }

    private fun setupTabs() {
        tabs.add(
            TabPage(
                getString(R.string.preview),
                FootballIntelligenceFragment().apply {
                    // Both child pages receive the same arguments Bundle as this fragment.
                    arguments = this@FootballDataFragment.arguments
                })
        )
        tabs.add(
            TabPage(
                getString(R.string.overview),
                FootballSituationFragment().apply {
                    arguments = this@FootballDataFragment.arguments
                })
        )
        adapter?.notifyDataSetChanged()
        // The arguments must hold a MatchInfoBean under this key, or the cast throws.
        val seriesStatus = (arguments?.getSerializable("MatchInfoBean") as MatchInfoBean).seriesStatus
        // Status 2 or 3 opens the overview page at index 1, and its selection event lets the
        // listener paint it. Otherwise index 0 is already current, no selection event fires, and
        // its background is set by hand.
        if (seriesStatus == 2 || seriesStatus == 3) {
            viewPager?.currentItem = 1
        } else {
            tabLayout?.getTabAt(0).setTabBackground(0)
        }
    }

    private fun TabLayout.Tab?.setTabBackground(position: Int) {
        // Only two tabs exist here, so any non-zero position gets the right-hand drawable.
        this?.view?.background =
            if (position == 0)
                contextOrThrow?.getDrawable(R.drawable.shape_match_team_tab_left_p)
            else
                contextOrThrow?.getDrawable(R.drawable.shape_match_team_tab_right_p)
    }

    override fun initView() {
        adapter = ViewPagerAdapter(tabs, childFragmentManager)
        viewPager?.adapter = adapter
        tabLayout?.setupWithViewPager(viewPager)
    }

    override fun initData(savedInstanceState: Bundle?) {
        tabLayout = rootView?.findViewById(R.id.match_data_tab)
        viewPager = rootView?.findViewById(R.id.match_data_vp)
    }

    override fun initListener() {
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.background = contextOrThrow?.getDrawable(R.drawable.shape_match_team_tab_n)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab.setTabBackground(tab?.position ?: 0)
            }
        })
    }
}
