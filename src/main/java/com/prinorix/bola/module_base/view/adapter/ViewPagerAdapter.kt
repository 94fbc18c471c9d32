/*
 * Feeds a ViewPager from a list of TabPage entries. The page count is the list size, and each
 * position's fragment and title come from the entry at that index. FragmentStatePagerAdapter may
 * discard and rebuild fragments, so getItem can be called again for the same position.
 */
package com.prinorix.bola.module_base.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.prinorix.bola.module_base.bean.TabPage

class ViewPagerAdapter(private val items: List<TabPage>, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {
    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Fragment {
        return items[position].getFragment()
    }

    override fun getPageTitle(position: Int): CharSequence {
        return items[position].getTitle()
    }
}
