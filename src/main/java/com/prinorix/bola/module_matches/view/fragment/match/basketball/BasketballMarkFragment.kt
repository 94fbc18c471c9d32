/*
 * Shows a basketball match's index categories as tabs, with one BasketballMarkItemFragment per
 * category title. fetchData reads the series and match ids. For seriesStatus 1 it posts a
 * "match_loading" message instead of loading; otherwise it asks BasketballMarkViewModel for the
 * titles. When the titles LiveData emits a non-empty list, setupTabs rebuilds the shared tabs list
 * and the pager, and each page receives its title and this fragment's matchId. An emptyState
 * emission ends the pull-to-refresh.
 */
package com.prinorix.bola.module_matches.view.fragment.match.basketball

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.basketball.bean.ExponTitleBean
import com.prinorix.bola.module_base.bean.TabPage
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import com.prinorix.bola.lib_tools.tablayout.LTabLayout
import com.prinorix.bola.module_base.view.adapter.ViewPagerAdapter
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.prinorix.bola.module_matches.vm.match.basketball.BasketballMarkViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class BasketballMarkFragment : ViewModelFragment<BasketballMarkViewModel>() {

    private lateinit var mTabLayout: LTabLayout
    private lateinit var mViewPager: ViewPager
    private var pagerAdapter: ViewPagerAdapter? = null
    private val tabs: ArrayList<TabPage> = arrayListOf()

    private var matchId: Long = 0

    override fun getLayoutId(): Int = LayoutRes.fragment_basketball_mark

    override fun initData(savedInstanceState: Bundle?) {
        // The non-null assertions make a layout without mark_tab or mark_vp fail here, before any
        // later use of these lateinit fields.
        mTabLayout = rootView?.findViewById<LTabLayout>(IdRes.mark_tab)!!
        mViewPager = rootView?.findViewById<ViewPager>(IdRes.mark_vp)!!
        // 初始化下拉刷新
        setRefreshLayout(rootView?.findViewById<SmartRefreshLayout>(IdRes.swipe_refresh))
        setStateLayout(rootView?.findViewById<LinearLayout>(IdRes.error_layout))
    }

    override fun fetchData() {
        val seriesId = arguments?.getLong("seriesId") ?: 0L
        val seriesStatus = arguments?.getInt("seriesStatus") ?: 0
        // The value is kept when arguments is null. It is set before loadMarkTitle, so the child
        // pages built later by setupTabs get this matchId.
        matchId = arguments?.getLong("matchId") ?: matchId
        viewModel?.setMatchId(seriesId)
        if (seriesStatus == 1) {
            viewModel?.message?.postValue("match_loading")
            return
        }
        viewModel?.loadMarkTitle()
    }

    override fun initView() {
        pagerAdapter = ViewPagerAdapter(tabs, childFragmentManager)
        mViewPager.adapter = pagerAdapter
        mTabLayout.setupWithViewPager(mViewPager)
    }

    override fun initListener() {
        viewModel?.emptyState?.observe(viewLifecycleOwner) {
            refreshLayout?.finishRefresh(true)
        }
        viewModel?.getTitleLiveData()?.observe(viewLifecycleOwner) {
            // Null or empty title lists leave the current tabs and pages unchanged.
            if (it.isNullOrEmpty()) return@observe

            // 设置选项
            setupTabs(it)
        }
    }

    private fun setupTabs(list: ArrayList<ExponTitleBean>) {
        // A new title list replaces the pages rather than adding to them, so old pages and tabs
        // are removed before the new ones are built.
        if (tabs.size > 0) {
            tabs.clear()
            mTabLayout.removeAllTabs()
        }
        list.map { title ->
            BasketballMarkItemFragment().let {
                it.arguments = createItemArguments(title)
                tabs.add(TabPage(title.titleName, it))
            }
        }

        if (tabs.size > 0) {
            mViewPager.visibility = View.VISIBLE
            pagerAdapter?.notifyDataSetChanged()
            // Raising the limit to the page count keeps every item page attached instead of
            // letting the pager destroy the pages that are off screen.
            mViewPager.offscreenPageLimit = tabs.size
            mViewPager.currentItem = 0
        }
        mTabLayout.observeLayoutChanges()
    }

    private fun createItemArguments(exponTitleBean: ExponTitleBean): Bundle {
        return Bundle().apply {
            putSerializable("ExponTitleBean", exponTitleBean)
            putLong("matchId", matchId)
        }
    }

}
