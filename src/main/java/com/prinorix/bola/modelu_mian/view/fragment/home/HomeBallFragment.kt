/*
 * Shows a banner carousel above a tabbed pager of HomeBallListFragment pages for one game id.
 * fetchData hands the game id to HomeBallViewModel. The first non-empty tag list builds the tabs
 * and child pages, and later tag lists only refresh the visible child. The first banner list
 * creates the adapter, indicator and scroller, and later lists only update the page count and
 * data. Tab selection, visibility changes and pause/resume drive tab styling, pager position,
 * child refreshes and banner auto-scroll.
 */
package com.prinorix.bola.modelu_mian.view.fragment.home

import com.alibaba.android.arouter.launcher.ARouter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.tellavan.bola.R as BaseR
import com.tellavan.bola.R
import app.model.config.PageBannerBean
import anchor.tag.BallTagBean
import com.prinorix.bola.module_base.bean.TabPage
import app.ui.click.IndexedCallback
import app.util.AppInfo
import app.util.DensityUtils
import app.ui.scroller.DurationScroller
import app.ui.indicator.IndicatorStyler
import com.prinorix.bola.lib_tools.viewpage.ChildViewPager
import com.prinorix.bola.modelu_mian.vm.HomeBallViewModel
import com.prinorix.bola.module_base.view.adapter.ViewPagerAdapter
import com.prinorix.bola.module_base.view.adapter.banner.BannerViewPagerAdapter
import com.prinorix.bola.module_base.view.adapter.banner.ScalePageTransformer
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.zhpan.indicator.IndicatorView

class HomeBallFragment : ViewModelFragment<HomeBallViewModel>() {

    var pagerAdapter: ViewPagerAdapter? = null
    var ballViewPager: ChildViewPager? = null
    var tabLayout: TabLayout? = null
    var bannerViewPager: ViewPager? = null
    var bannerIndicator: IndicatorView? = null
    var bannerLayout: FrameLayout? = null
    var bannerAdapter: BannerViewPagerAdapter? = null

    /**
     * Holds the latest non-empty tag list; populateTabs reads it, and onTabSelectedStyle compares
     * its size with tabPages before moving the pager.
     */
    var tabInfos = ArrayList<BallTagBean>()
    /**
     * One TabPage per tag, given to pagerAdapter in initView while still empty and filled later by
     * populateTabs.
     */
    val tabPages: ArrayList<TabPage> = ArrayList()
    /**
     * The banner observer clears and refills this same list instead of replacing it, so showBanner
     * only needs to notify the existing adapter.
     */
    var bannerItems = ArrayList<PageBannerBean>()

    var gameId: Int = 101

    // Opens the target of a banner according to its source type
    val clickListener = object : IndexedCallback<PageBannerBean> {
        // Any sourceType other than 1 to 5 falls through the when without navigating.
        override fun onItem(positon: Int, data: PageBannerBean) {
            try {
                when (data.sourceType) {
                    1 -> {
                        // Type 1 opens url in the web route, titled with the app name.
                        ARouter.getInstance().build("/main/web")
                                .withString("web_url", data.url)
                                .withString("web_title", AppInfo.getAppName(contextOrThrow))
                                .navigation(contextOrThrow)
                    }
                    2 -> {
                        // url must parse as a number; text such as "abc" makes toLong throw, which
                        // the catch below absorbs, and zero or negative ids are ignored. Example:
                        // "42" opens the live room with groupId 42.
                        data.url?.toLong()?.let {
                            if (it > 0) {
                                ARouter.getInstance().build("/matches/anchor/live")
                                        .withLong("groupId", it)
                                        .navigation(contextOrThrow)
                            }
                        }

                    }
                    3 -> {
                        data.url?.toLong()?.let {
                            if (it > 0) {
                                // The banner's own gameId decides the route, not the fragment's:
                                // 101 opens football detail, and any other value opens basketball.
                                if (data.gameId == 101) {
                                    ARouter.getInstance().build("/matches/football/detail")
                                            .withLong("seriesId", it)
                                            .navigation(contextOrThrow)
                                } else {
                                    ARouter.getInstance().build("/matches/basketball/detail")
                                            .withLong("seriesId", it)
                                            .navigation(contextOrThrow)
                                }
                            }
                        }
                    }
                    // Types 4 and 5 ignore url and open the same data route, differing only in
                    // game_id 101 or 102.
                    4 -> {
                        ARouter.getInstance().build("/matches/data")
                                .withInt("game_id", 101)
                                .navigation(contextOrThrow)
                    }
                    5 -> {
                        ARouter.getInstance().build("/matches/data")
                                .withInt("game_id", 102)
                                .navigation(contextOrThrow)
                    }
                }
            } catch (e: java.lang.Exception) {
                // A failed parse or navigation is printed and the click is dropped.
                e.printStackTrace()
            }
        }

    }

    override fun fetchData() {
        // The default 101 survives only when arguments is null; a Bundle without the key makes
        // getInt return 0.
        gameId = arguments?.getInt("game_id") ?: gameId
        viewModel?.setGameId(gameId)
    }

    /**
     * Refreshes without forcing, so the child still checks its own visibility before resetting.
     */
    fun tryLoad() {
        if (userVisible) {
            refreshCurrentChild(false)
        }
    }

    /**
     * Only this fragment's paging is reset; children refresh through refreshCurrentChild.
     */
    override fun reload() {
        viewModel?.resetPage()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_ball
    }

    /**
     * Child list fragments call this when their first page arrives, stopping the shared refresh
     * indicator.
     */
    fun finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout?.finishRefresh(true)
        }
    }

    /**
     * offscreenPageLimit 3 keeps up to three pages on each side of the current one alive, so their
     * lists are not rebuilt when swiping nearby.
     */
    override fun initView() {
        setRefreshEnabled(false)
        pagerAdapter = ViewPagerAdapter(tabPages, childFragmentManager)
        ballViewPager?.adapter = pagerAdapter
        ballViewPager?.offscreenPageLimit = 3
    }

    fun createTabArgs(gameId: Int, tabId: Int): Bundle {
        val args = Bundle()
        args.putInt("game_id", gameId)
        args.putInt("tabId", tabId)
        return args
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Binds the views that the observers, showBanner and the tab handlers use; the refresh and
        // state layouts are handed to the base class.
        setRefreshLayout(rootView?.findViewById(R.id.swipe_refresh))
        ballViewPager = rootView?.findViewById(R.id.ball_vp)
        tabLayout = rootView?.findViewById(R.id.ball_tab)
        bannerViewPager = rootView?.findViewById(R.id.home_banner_vp)
        bannerIndicator = rootView?.findViewById(R.id.indicator_view)
        bannerLayout = rootView?.findViewById(R.id.banner_layout)
        setStateLayout(rootView?.findViewById(BaseR.id.error_layout))
    }

    override fun initListener() {
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                onTabSelectedStyle(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                onTabUnselectedStyle(tab)
            }

            // Reselecting the current tab does nothing.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // tagLiveData feeds the tabs and bannerLiveData the banner. A null or empty tag list keeps
        // the current tabs.
        viewModel?.tagLiveData?.observe(viewLifecycleOwner, Observer { result ->
            result?.let {
                if (it.isNotEmpty()) {
                    tabInfos.clear()
                    tabInfos.addAll(it)
                    populateTabs()
                }
            }
        })
        viewModel?.bannerLiveData?.observe(viewLifecycleOwner, Observer { result ->
            if (result != null && result.isNotEmpty()) {
                bannerItems.clear()
                bannerItems.addAll(result)
                showBanner()
            } else {
                // A null or empty banner list hides the whole banner area.
                bannerLayout?.visibility = View.GONE
            }
        })
    }

    /**
     * Inflated without a parent, so the root's layout params are not applied. isFocused picks
     * accent text with the _p background or content text with the _n background, the same pair the
     * tab listeners switch between.
     */
    fun createTabView(content: String, isFocused: Boolean): View {
        val view = LayoutInflater.from(contextOrThrow).inflate(R.layout
                .view_ball_tag, null)
        val contentView = view.findViewById<TextView>(R.id.tab_tv)
        if (isFocused) {
            contentView.setTextColor(ContextCompat.getColor
            (contextOrThrow!!, R.color.colorAccent))
            view.background = contextOrThrow?.getDrawable(R
                    .drawable.shape_home_ball_tag_p)
        } else {
            contentView.setTextColor(ContextCompat.getColor
            (contextOrThrow!!, R.color.colorContent))
            view.background = contextOrThrow?.getDrawable(R
                    .drawable.shape_home_ball_tag_n)
        }
        contentView.text = content
        return view
    }

    /**
     * Asks the page at the pager's current index to refresh; the cast assumes every page came from
     * populateTabs. A null pager falls back to index 0, and the bounds check skips an index past
     * the list.
     */
    fun refreshCurrentChild(isForce: Boolean) {
        if (tabPages.isNotEmpty()) {
            var index = ballViewPager?.currentItem ?: 0
            if (index < tabPages.size) {
                val fragment = tabPages[index].fragment as HomeBallListFragment
                fragment.refreshData(isForce)
            }
        }

    }

    /**
     * Makes the banner visible again after an empty list hid it.
     */
    fun showBanner() {
        bannerLayout?.visibility = View.VISIBLE
        if (bannerAdapter == null) {
            val layoutParams = AppBarLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            // Banner height follows the screen width in a 355:120 ratio, plus 20dp
            val width = DensityUtils.getScreenWidth(contextOrThrow)
            layoutParams.width = width
            layoutParams.height =
                    width * 120 / 355 + DensityUtils.dpToPx(contextOrThrow, 20.0f)
            bannerLayout?.layoutParams = layoutParams
            val context = contextOrThrow
            // Without a context bannerAdapter stays null, so the next banner list goes through
            // this setup branch again.
            if (context != null) {
                IndicatorStyler.setupIndicator(contextOrThrow,
                        bannerIndicator, bannerViewPager)
                bannerIndicator?.setPageSize(bannerItems.size)
                // The adapter gets the click callback and the indicator, and is also registered as
                // the pager's page change listener.
                bannerAdapter = BannerViewPagerAdapter(context, bannerItems, bannerViewPager
                as ViewPager, clickListener, null, bannerIndicator)
                bannerViewPager?.addOnPageChangeListener(bannerAdapter as ViewPager.OnPageChangeListener)
                bannerViewPager?.adapter = bannerAdapter
                // Runs after the adapter is set, so later page changes go through
                // DurationScroller.
                setScrollerSpeed()
            }
            bannerViewPager?.setPageTransformer(true, ScalePageTransformer())
            bannerAdapter?.startAutoScroll()
        } else {
            bannerIndicator?.setPageSize(bannerItems.size)
            bannerIndicator?.requestLayout()
            bannerAdapter?.notifyDataSetChanged()
        }
    }

    // Replaces ViewPager's private scroller through reflection to change the banner's scrolling
    fun setScrollerSpeed() {
        try {
            // If the private field cannot be found or set, the exception is printed and the pager
            // keeps its own scroller.
            bannerViewPager?.let {
                val mScroller =
                        ViewPager::class.java.getDeclaredField("mScroller")
                mScroller.isAccessible = true
                val scroller = DurationScroller(it.context,
                        AccelerateInterpolator())
                mScroller.set(it, scroller)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        bannerAdapter?.autoScrollNext()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Auto-scroll stops with the fragment and restarts on resume, alongside the visibility
        // handling in setUserVisibleHint.
        bannerAdapter?.stopAutoScroll()
    }

    override fun onResume() {
        super.onResume()
        bannerAdapter?.startAutoScroll()
    }

    fun populateTabs() {
        // Tabs and pages are built only while tabPages is empty. A later tag list updates tabInfos
        // but keeps the existing tabs, and only force-refreshes the current child.
        if (tabPages.size == 0) {
            tabInfos.forEachIndexed { index, contentInfo ->
                val fragment = HomeBallListFragment()
                fragment.arguments = createTabArgs(gameId, contentInfo.id)
                tabPages.add(TabPage(contentInfo.name, fragment))
                tabLayout?.let {
                    val tab = it.newTab()
                    // index 0 is both drawn focused and added as the selected tab; every other tab
                    // starts unfocused.
                    tab.customView = createTabView(contentInfo.name, index == 0)
                    it.addTab(tab, index == 0)
                }
            }
            // The pager adapter is notified once, after all pages are added.
            pagerAdapter?.notifyDataSetChanged()
        } else {
            refreshCurrentChild(true)
        }
    }

    fun onTabSelectedStyle(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.tab_tv)?.setTextColor(ContextCompat.getColor(contextOrThrow!!, R.color.colorAccent))
        tab?.customView?.background = contextOrThrow?.getDrawable(R.drawable.shape_home_ball_tag_p)
        val index = tab?.position ?: 0
        // The pager moves only when a page exists for every tag and the position is in range; a
        // null tab maps to index 0.
        if (tabPages.size == tabInfos.size && tabPages.size > index) {
            ballViewPager?.setCurrentItem(index, true)
        }
    }

    fun onTabUnselectedStyle(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.tab_tv)?.setTextColor(ContextCompat.getColor(contextOrThrow!!, R.color.colorContent))
        tab?.customView?.background = contextOrThrow?.getDrawable(R.drawable.shape_home_ball_tag_n)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Becoming visible refreshes the current child without forcing and restarts auto-scroll;
        // becoming hidden stops it.
        if (isVisibleToUser) {
            refreshCurrentChild(false)
            bannerAdapter?.startAutoScroll()
        } else {
            bannerAdapter?.stopAutoScroll()
        }
    }
}
