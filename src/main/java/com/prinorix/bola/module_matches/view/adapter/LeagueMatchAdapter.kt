/*
 * Backs a ViewPager2 hosted by an activity. Each page is the fragment held by the TabPage at that
 * position, and the page count follows tabs.
 */
package com.prinorix.bola.module_matches.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.prinorix.bola.module_base.bean.TabPage

/**
 * 联赛 / 比赛 - item adapter
 */
class LeagueMatchAdapter(mActivity: FragmentActivity, mList: List<TabPage>) :
    FragmentStateAdapter(mActivity) {

    /**
     * Reassigning tabs changes what createFragment and getItemCount return.
     */
    var tabs = mList

    override fun createFragment(position: Int): Fragment {
        return tabs[position].fragment
    }

    override fun getItemCount(): Int {
        return tabs.size
    }
}
