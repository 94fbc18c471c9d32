/*
 * Pages the same way as LeagueMatchAdapter, but the FragmentStateAdapter is tied to a parent
 * Fragment, so the pages belong to that fragment instead of an activity.
 */
package com.prinorix.bola.module_matches.view.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.prinorix.bola.module_base.bean.TabPage

/**
 * 联赛 / 比赛 - item adapter
 */
class LeagueMatchFragmentAdapter(mFragment: Fragment, mList: List<TabPage>) :
    FragmentStateAdapter(mFragment) {

    /**
     * createFragment returns the stored fragment instance as it is. Reassigning tabs changes both
     * the pages and the count.
     */
    var tabs = mList

    override fun createFragment(position: Int): Fragment {
        return tabs[position].fragment
    }

    override fun getItemCount(): Int {
        return tabs.size
    }
}
