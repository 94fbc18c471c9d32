/*
 * Pager adapter that serves fragments built in advance. The page count and each page both come
 * from the fragments list.
 */
package com.prinorix.bola.modelu_mian.view.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.prinorix.bola.modelu_mian.view.fragment.home.HomeBallListFragment

class BallViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * The caller must fill this list before the pager asks for pages. createFragment returns these
     * same instances and makes no new ones.
     */
    var fragments: ArrayList<HomeBallListFragment> = arrayListOf()

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
