/*
 * Backs a ViewPager2 with fragments taken from a list of TabPage entries.
 */
package com.prinorix.bola.module_base.view.adapter.match

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.prinorix.bola.module_base.bean.TabPage

/**
 * @describe: 首页直播适配器
 */
class ViewPagerAdapter2 constructor(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {
    /**
     * Must be assigned before the pager asks for its count, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pages: MutableList<TabPage>

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun createFragment(position: Int): Fragment {
        return pages[position].fragment
    }

}
