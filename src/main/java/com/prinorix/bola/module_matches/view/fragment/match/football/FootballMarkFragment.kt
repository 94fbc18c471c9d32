/*
 * Shows one BasketballMarkItemFragment page per mark title of a football match in a tab-linked
 * pager. fetchData reads ids and status from the arguments and either posts a loading message or
 * requests the titles. The marks observer then rebuilds the tabs list behind the adapter. A tab
 * listener paints the selected tab left, centre or right by its position and resets the deselected
 * one.
 */
package com.prinorix.bola.module_matches.view.fragment.match.football

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.prinorix.bola.lib_tools.tablayout.LTabLayout
import app.basketball.bean.ExponTitleBean
import com.prinorix.bola.module_base.bean.TabPage
import com.prinorix.bola.module_base.view.adapter.ViewPagerAdapter
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.tellavan.bola.R
import com.prinorix.bola.module_matches.view.fragment.match.basketball.BasketballMarkItemFragment
import com.prinorix.bola.module_matches.vm.match.football.FootballMarkViewModel
import com.google.android.material.tabs.TabLayout

class FootballMarkFragment : ViewModelFragment<FootballMarkViewModel>() {

    /**
     * Keeps its previous value when there are no arguments. generateBundle copies it into every
     * page, so fetchData must run before the titles arrive.
     */
    private var matchId = 0L
    private val tabs = arrayListOf<TabPage>()
    private lateinit var mTabLayout: LTabLayout
    private lateinit var mViewPager: ViewPager
    private var adapter: ViewPagerAdapter? = null
    override fun getLayoutId() = R.layout.fragment_football_mark

    override fun fetchData() {
        val seriesId = arguments?.getLong("seriesId") ?: 0L
        val trackingStatus = arguments?.getInt("seriesStatus") ?: 0
        matchId = arguments?.getLong("matchId") ?: matchId
        // The view model's matchId is given the seriesId argument.
        viewModel?.matchId = seriesId
        // Status 1 skips the title request and only posts the match_loading message.
        if (trackingStatus == 1) {
            viewModel?.message?.postValue("match_loading")
        } else {
            viewModel?.getMarkTitle()
        }
    }

    private fun setupTabs(tabBeans: ArrayList<ExponTitleBean>) {
        // Without this, a repeated emission would append a second set of pages and tabs.
        if (tabs.size > 0) {
            tabs.clear()
            mTabLayout.removeAllTabs()
        }
        tabBeans.map {
            tabs.add(
                TabPage(
                    it.titleName,
                    BasketballMarkItemFragment().apply {
                        arguments = generateBundle(it)
                    })
            )
        }
        if (tabs.size > 0) {
            mViewPager.visibility = View.VISIBLE
            adapter?.notifyDataSetChanged()
            // Keeps every page alive: with 3 titles the limit is 3, so no page is destroyed when
            // swiping.
            mViewPager.offscreenPageLimit = tabs.size
            mViewPager.currentItem = 0
            // Index 0 is already current, so no selection event fires and its background is set
            // here.
            mTabLayout.getTabAt(0).setTabBackground(0)
        }
        mTabLayout.observeLayoutChanges()
    }

    private fun generateBundle(bean: ExponTitleBean): Bundle {
        return Bundle().apply {
            putSerializable("ExponTitleBean", bean)
            putLong("matchId", matchId)
        }
    }

    override fun initView() {
        adapter = ViewPagerAdapter(tabs, childFragmentManager)
        mViewPager.adapter = adapter
        mTabLayout.setupWithViewPager(mViewPager)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Throws if the layout lacks these views; the lateinit fields must be set before initView
        // uses them.
        mTabLayout = rootView?.findViewById(R.id.mark_tab)!!
        mViewPager = rootView?.findViewById(R.id.mark_vp)!!
        setRefreshLayout(rootView?.findViewById(R.id.swipe_refresh))
        setStateLayout(rootView?.findViewById(R.id.error_layout))
    }

    override fun initListener() {
        viewModel?.marks?.observe(viewLifecycleOwner, {
            // Null or empty data only hides the tab strip.
            if (!it.isNullOrEmpty()) {
                mTabLayout.visibility = View.VISIBLE
                setupTabs(it)
            } else {
                mTabLayout.visibility = View.GONE
            }
        })
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.background = contextOrThrow?.getDrawable(R.drawable.shape_match_team_tab_n)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab.setTabBackground(tab?.position ?: 0)
            }
        })
    }

    private fun TabLayout.Tab?.setTabBackground(position: Int) {
        this?.view?.background =
            if (position == 0) {
                contextOrThrow?.getDrawable(R.drawable.shape_match_team_tab_left_p)
            } else if (position == mTabLayout.tabCount - 1) {
                contextOrThrow?.getDrawable(R.drawable.shape_match_team_tab_right_p)
            } else {
                contextOrThrow?.getDrawable(R.drawable.shape_match_team_tab_conter_p)
            }
    }

}
