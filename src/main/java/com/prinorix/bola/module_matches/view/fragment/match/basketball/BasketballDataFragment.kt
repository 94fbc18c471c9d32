/*
 * Hosts two pages for a basketball match, preview and overview, as child fragments that both
 * receive this fragment's arguments. initView binds a ViewPagerAdapter over the shared tabs list
 * to the ViewPager and the TabLayout. fetchData fills that list, notifies the adapter and picks
 * the start page from the match's seriesStatus. The tab listener swaps backgrounds: the selected
 * tab gets a left or right highlighted shape, and a deselected tab gets the plain one.
 */
package com.prinorix.bola.module_matches.view.fragment.match.basketball

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.basketball.bean.MatchInfoBean
import com.prinorix.bola.module_base.bean.TabPage
import app.res.drawable.DrawableIds
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.res.drawable.StringIds
import com.prinorix.bola.module_base.view.adapter.ViewPagerAdapter
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.prinorix.bola.module_matches.vm.match.basketball.BasketballIntelligenceViewModel
import com.google.android.material.tabs.TabLayout

class BasketballDataFragment : ViewModelFragment<BasketballIntelligenceViewModel>() {

    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null
    private var viewPagerAdapter: ViewPagerAdapter? = null
    /**
     * The list is shared by reference with viewPagerAdapter, so pages added here appear after
     * notifyDataSetChanged.
     */
    private val tabs: ArrayList<TabPage> = arrayListOf()

    override fun getLayoutId(): Int = LayoutRes.fragment_basketball_data

    override fun initData(savedInstanceState: Bundle?) {
        tabLayout = rootView?.findViewById(IdRes.match_data_tab)
        viewPager = rootView?.findViewById(IdRes.match_data_vp)
    }

    override fun fetchData() {
        addTabFragments()
    }

    override fun initListener() {
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.background =
                    contextOrThrow?.getDrawable(DrawableIds.shape_match_team_tab_n)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabBackground(tab, tab?.position ?: 0)
            }
        })
    }

    override fun initView() {
        viewPagerAdapter = ViewPagerAdapter(tabs, childFragmentManager)
        viewPager?.adapter = viewPagerAdapter
        tabLayout?.setupWithViewPager(viewPager)
    }

    private fun addTabFragments() {
        var fragment: Fragment = BasketballIntelligenceFragment().apply {
            // Both child fragments get this fragment's own Bundle, so they read the same match
            // keys, including "MatchInfoBean".
            arguments = this@BasketballDataFragment.arguments
        }
        tabs.add(TabPage(getString(StringIds.preview), fragment))

        fragment = BasketballSituationFragment().apply {
            arguments = this@BasketballDataFragment.arguments
        }
        tabs.add(TabPage(getString(StringIds.overview), fragment))
        viewPagerAdapter?.notifyDataSetChanged()

        val matchInfoBean = arguments?.getSerializable("MatchInfoBean") as MatchInfoBean
        // A seriesStatus of 2 or 3 opens the overview page at index 1. Any other status stays on
        // preview, and tab 0's highlighted background is set here directly.
        if (matchInfoBean.seriesStatus == 2 || matchInfoBean.seriesStatus == 3) {
            viewPager?.currentItem = 1
        } else {
            updateTabBackground(tabLayout?.getTabAt(0), 0)
        }
    }

    private fun updateTabBackground(tab: TabLayout.Tab?, selectedPosition: Int) {
        // Position 0 gets the left highlighted shape and every other position gets the right one.
        // With two tabs, index 1 is the right tab.
        tab?.view?.background = if (selectedPosition == 0) {
            contextOrThrow?.getDrawable(DrawableIds.shape_match_team_tab_left_p)
        } else {
            contextOrThrow?.getDrawable(DrawableIds.shape_match_team_tab_right_p)
        }
    }

}
