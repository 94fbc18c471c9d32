/*
 * Shows a home "hot" tab with four parts: a RecyclerView of match and live-video rows fed by
 * HomeHotViewModel, a top ViewPager banner of PageBannerBean items, a vertical BannerViewPager of
 * WsEventSeries notices, and an EasyFloat floating avatar. initData finds the views, initView
 * wires the adapters and the notice pager, and initListener observes three LiveData streams. Those
 * streams refill items, build or refresh the top banner, or show and dismiss the float window.
 * Outside callers push socket updates through updateMatchScores and updateBanners and set the
 * float window's top drag bound through updateTopHeight. Taps navigate with ARouter paths, and the
 * float window is addressed by requestTag and guarded by isFloatShowing.
 */
package com.prinorix.bola.modelu_mian.view.fragment.home

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.response.bean.KeyListBean
import app.response.bean.TypedValue2
import app.model.config.PageBannerBean
import live.bean.FloatIconBean
import live.bean.LiveMatchBean
import app.sports.bean.LiveVideoBean
import app.sport.ws.WsEventSeries
import app.sport.ws.WsGame
import app.floatwindow.GroupCache
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.ui.matchstatus.MatchStatusText
import app.ui.scroller.DurationScroller
import app.ui.indicator.IndicatorStyler
import app.ui.click.IndexedCallback
import app.ui.click.StringCallback
import app.util.AppInfo
import app.util.DensityUtils
import app.util.ImageLoader
import com.alibaba.android.arouter.launcher.ARouter
import com.prinorix.bola.modelu_mian.view.adapter.HomeEventNotificationAdapter
import com.prinorix.bola.modelu_mian.vm.HomeHotViewModel
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.adapter.ball.HomeLiveVideoBinder
import com.prinorix.bola.module_base.view.adapter.banner.BannerViewPagerAdapter
import com.prinorix.bola.module_base.view.adapter.banner.ScalePageTransformer
import com.prinorix.bola.module_base.view.adapter.match.HomeMatchBinder
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.google.android.material.appbar.AppBarLayout
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.FloatCallbacks
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView
import me.drakeet.multitype.MultiTypeAdapter

class HomeHotFragment : ViewModelFragment<HomeHotViewModel>(), IndexedCallback<LiveVideoBean> {

    private var indicatorView: IndicatorView? = null
    private var bannerAdapter: BannerViewPagerAdapter? = null
    private var eventBannerPager: BannerViewPager<WsEventSeries>? = null
    /**
     * Top edge in pixels passed to setBorder for the float window; it stays 0 until
     * updateTopHeight runs, and setBorder is applied only when showFloatWindow first builds the
     * window.
     */
    private var bannerTopOffset = 0
    private var recyclerView: RecyclerView? = null

    private var multiTypeAdapter: MultiTypeAdapter? = null
    /**
     * Backing list handed to multiTypeAdapter; the liveItems observer clears and refills this same
     * instance instead of replacing it.
     */
    private val items = arrayListOf<Any>() //items列表  用于接接收数据

    private var floatWindow: FloatCallbacks.Builder? = null
    private var bannerItems = ArrayList<PageBannerBean>()
    /**
     * Set by the first showFloatWindow call and cleared when randomMatch delivers no group; show,
     * hide and dismiss calls on requestTag are made only while it is true.
     */
    private var isFloatShowing = false
    private var floatView: View? = null
    private var floatAvatar: ImageView? = null

    private var bannerLayout: FrameLayout? = null
    private var homeBannerPager: ViewPager? = null
    /**
     * Tag that names this fragment's float window in EasyFloat; the timestamp suffix gives each
     * instance its own tag.
     */
    private val requestTag = HomeHotFragment::class.java.name + System.currentTimeMillis()
    /**
     * Holds the delayed banner removals posted by updateBanners; onDestroy clears them all.
     */
    private val handler = Handler()

    private val matchClickListener: IndexedCallback<LiveMatchBean> //点击去查看详情
            = object : IndexedCallback<LiveMatchBean> {
        override fun onItem(position: Int, data: LiveMatchBean) {
            // gameId 101 opens the football detail route; null or any other id opens the
            // basketball one, both keyed by seriesId.
            if (null != data.gameId && 101 == data.gameId) {
                ARouter.getInstance().build("/matches/football/detail")
                        .withLong("seriesId", data.seriesId)
                        .navigation(contextOrThrow)
            } else {
                ARouter.getInstance().build("/matches/basketball/detail")
                        .withLong("seriesId", data.seriesId)
                        .navigation(contextOrThrow)
            }
        }
    }

    private val refreshListener: StringCallback = object : StringCallback {
        override fun onValue(tag: String?) {
            // The binder's "refresh" tag reloads the live list with false as the first-load flag;
            // any other tag, null included, posts 1 on the live_match_more channel to ask for the
            // next page.
            if ("refresh" == tag) {  //再次请求数据
                viewModel?.getLiveVideo(false)
            } else { //显示下一页
                TLiveData.getOrCreate<Int>("live_match_more").post(1)
            }
        }
    }

    //用于接受数据  赛事比赛信息
    private val matchBinder: HomeMatchBinder = HomeMatchBinder(matchClickListener, refreshListener)
    /**
     * Passed to getLiveVideo only on the first fetchData call and then cleared, so every later
     * fetch sends false.
     */
    private var firstLoad = true

    private val bannerClickListener = object : IndexedCallback<PageBannerBean> {
        override fun onItem(position: Int, data: PageBannerBean) {
            // Any exception, such as a url that is not a number in toLong, is printed and the tap
            // is dropped.
            try {
                // Source types other than 1 to 5 do nothing.
                when (data.sourceType) {
                    1 -> {//网页
                        ARouter.getInstance().build("/main/web")
                                .withString("web_url", data.url)
                                .withString("web_title", AppInfo.getAppName(contextOrThrow))
                                .navigation(contextOrThrow)
                    }
                    2 -> {//视频直播
                        // A null url skips navigation; otherwise the url text is parsed as the
                        // anchor group id.
                        data.url?.let {
                            openAnchorLive(it.toLong())
                        }
                    }
                    3 -> {//赛事
                        data.url?.let {
                            val seriesId = it.toLong()
                            // Zero or negative ids are ignored.
                            if (seriesId > 0) {
                                if (null != data.gameId && 101 == data.gameId) {
                                    ARouter.getInstance().build("/matches/football/detail")
                                            .withLong("seriesId", seriesId)
                                            .navigation(contextOrThrow)
                                } else {
                                    ARouter.getInstance().build("/matches/basketball/detail")
                                            .withLong("seriesId", seriesId)
                                            .navigation(contextOrThrow)
                                }
                            }
                        }
                    }
                    4 -> { //足球
                        ARouter.getInstance().build("/matches/data")
                                .withInt("game_id", 101)
                                .navigation(contextOrThrow)
                    }
                    5 -> { //篮球
                        ARouter.getInstance().build("/matches/data")
                                .withInt("game_id", 102)
                                .navigation(contextOrThrow)
                    }
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    override fun getLayoutId(): Int
        = LayoutRes.fragment_home_hot

    /**
     * Anchor taps from list rows open the live room for that row's groupId.
     */
    override fun onItem(position: Int, data: LiveVideoBean) { //主播点击
        openAnchorLive(data.groupId)//跳转主播直播
    }

    fun updateTopHeight(height: Int?) { //悬浮窗可拖动区域的上边界
        // Example: height 300, status bar 60 and 5dp as 15px give 300 - 60 - 15 = 225. A null
        // height counts as 0, and the raw height is cached in GroupCache.savedOffset.
        bannerTopOffset = (height ?: 0) - AppInfo.statusBarHeight - DensityUtils.dpToPx(contextOrThrow, 5f)
        GroupCache.savedOffset = height ?: 0
    }

    override fun fetchData() {
        // The list request goes out before firstLoad is cleared so the first call carries true;
        // the float window's random pick is requested on every fetch.
        viewModel?.getLiveVideo(firstLoad)
        firstLoad = false
        viewModel?.getRandLiveVideo()
    }

    fun tryLoad() {
        // Skips loading while the fragment is hidden; setUserVisibleHint fetches once it shows.
        if (isUserVisible) {
            fetchData() //获取数据
        }
    }

    override fun reload() { //重新加载
        // Only resets the view model's paging; no request is sent here.
        viewModel?.resetPage()
    }

    override fun initView() {
        // Pull-to-refresh is off; new data arrives through refreshListener and visibility changes.
        setRefreshEnabled(false)
        multiTypeAdapter = MultiTypeAdapter(items) //赛事数据绑定
        recyclerView?.layoutManager = LinearLayoutManager(contextOrThrow) //布局

        // 列表item绑定
        multiTypeAdapter?.register(TypedValue2::class.java, matchBinder)
        // Registration keys on the runtime class, so with generics erased every KeyListBean row
        // goes to HomeLiveVideoBinder.
        multiTypeAdapter?.register(KeyListBean<LiveVideoBean>()::class.java, HomeLiveVideoBinder(this, liveVideoListener))
        recyclerView?.adapter = multiTypeAdapter
        // Uses the pager found in initData; if it is still null the whole block is skipped.
        eventBannerPager?.apply {
            setLifecycleRegistry(this@HomeHotFragment.lifecycle)
            setAdapter(HomeEventNotificationAdapter())
            setPageMargin(0)
            setScrollDuration(800)
            setRevealWidth(0)
            setOrientation(1)
            setIndicatorVisibility(8)
            // Swipes are blocked, so pages change only through the loop.
            setUserInputEnabled(false)
            // Here 102 picks basketball and anything else football, the reverse test of the list
            // and banner taps, and both routes add fromAnchorLiveActivity = true.
            setOnPageClickListener { _, position ->
                val seriesId = eventBannerPager?.data?.get(position)?.seriesId
                seriesId?.let {
                    if (102 == eventBannerPager?.data?.get(position)?.gameId) {
                        ARouter.getInstance().build("/matches/basketball/detail")
                                .withLong("seriesId", seriesId)
                                .withBoolean("fromAnchorLiveActivity", true)
                                .navigation(activity)
                    } else {
                        ARouter.getInstance().build("/matches/football/detail")
                                .withLong("seriesId", seriesId)
                                .withBoolean("fromAnchorLiveActivity", true)
                                .navigation(activity)
                    }
                }
            }
            // create() applies the settings above with no data; setBannerData fills it later.
            create()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Each lookup may yield null if rootView is null, and every later use goes through safe
        // calls except homeBannerPager in setupBanner.
        setRefreshLayout(rootView?.findViewById<SmartRefreshLayout>(IdRes.home_swipe_refresh))
        recyclerView = rootView?.findViewById(IdRes.hot_recycler)
        bannerLayout = rootView?.findViewById(IdRes.banner_layout)
        homeBannerPager = rootView?.findViewById(IdRes.home_banner_vp)
        indicatorView = rootView?.findViewById(IdRes.indicator_view)
        eventBannerPager = rootView?.findViewById(IdRes.banner_event_notification)
        setStateLayout(rootView?.findViewById<LinearLayout>(IdRes.error_layout))
    }

    override fun initListener() {
        // Each emission replaces the whole list and redraws every row; an empty emission leaves
        // the list empty.
        viewModel?.liveItems?.observe(viewLifecycleOwner) {
            items.clear()
            if (it.isNotEmpty()) {
                items.addAll(it)
            }
            multiTypeAdapter?.notifyDataSetChanged()
        }
        viewModel?.randomMatch?.observe(viewLifecycleOwner) {
            // A null bean or one without groupId closes the window and resets the flag, so the
            // next valid bean builds a new window.
            if (it == null || it.groupId == null) {
                isFloatShowing = false
                EasyFloat.dismiss(requestTag)
            } else {
                showFloatWindow(it)
            }
        }

        viewModel?.liveVideos?.observe(viewLifecycleOwner) {
            // A non-empty list is copied into bannerItems and setupBanner builds or refreshes the
            // pager; null or empty hides the banner area.
            if (null != it && it.isNotEmpty()) {
                bannerItems.clear()
                bannerItems.addAll(it)
                setupBanner()
            } else {
                bannerLayout?.visibility = View.GONE
            }
        }
    }

    val liveVideoListener: IndexedCallback<KeyListBean<LiveVideoBean>> =
            object : IndexedCallback<KeyListBean<LiveVideoBean>> {
                override fun onItem(position: Int, data: KeyListBean<LiveVideoBean>) {
                    // Picks the parent's tab by the first entry's gameId, 101 when that is null; a
                    // parent of another type than HomeFragment throws ClassCastException on the
                    // cast.
                    if (!data.content.isNullOrEmpty() && parentFragment != null) {
                        val tabLayoutId = data.content?.get(0)?.gameId ?: 101
                        (parentFragment as HomeFragment).selectTab(tabLayoutId)
                    }
                }
            }

    /**
     * Shares the fragment lock with removeBannerItems. The first batch replaces the empty data and
     * shows the pager; later batches append and restart the loop.
     */
    @Synchronized
    fun setBannerData(data: MutableList<WsEventSeries>) {
        if (eventBannerPager?.data?.isEmpty() == true) {
            eventBannerPager?.refreshData(data)
            eventBannerPager?.visibility = View.VISIBLE
        } else {
            eventBannerPager?.addData(data)
            eventBannerPager?.startLoop()
        }
    }

    @Synchronized
    fun removeBannerItems(seriesId: Long) {
        val emptyIndexList = arrayListOf<Int>()
        // Collects every index whose seriesId matches, since one series may appear more than once.
        eventBannerPager?.data?.forEachIndexed { index, wsEventSeries ->
            if (seriesId == wsEventSeries.seriesId) emptyIndexList.add(index)
        }
        //倒序删除，避免下标错位
        emptyIndexList.reverse()
        emptyIndexList.forEach {
            eventBannerPager?.removeItem(it)
        }
        if (eventBannerPager?.data?.isEmpty() == true) eventBannerPager?.visibility = View.GONE
    }

    /**
     * Acts only on a window that exists; hide keeps it so a later show can bring it back.
     */
    fun setFloatEnabled(enable: Boolean) {
        if (isFloatShowing) {
            if (enable) {
                EasyFloat.show(requestTag)
            } else {
                EasyFloat.hide(requestTag)
            }
        }
    }

    fun openAnchorLive(groupId: Long?) {
        // A null groupId is sent as 0.
        ARouter.getInstance().build("/matches/anchor/live")
                .withLong("groupId", groupId ?: 0L)
                .navigation(this.contextOrThrow)
    }

    override fun onDestroy() {
        bannerAdapter?.autoScrollNext()
        // Drops pending five-minute removals so none run after destroy.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onDetach() {
        // The float window is dismissed on detach only if one was created.
        super.onDetach()
        if (isFloatShowing) {
            EasyFloat.dismiss(requestTag)
        }
    }

    override fun onPause() {
        super.onPause()
        // Auto-scroll stops on pause and starts again in onResume.
        bannerAdapter?.stopAutoScroll()
    }

    override fun onResume() {
        super.onResume()
        bannerAdapter?.startAutoScroll()
    }

    override fun setUserVisibleHint(isVisible: Boolean) {
        super.setUserVisibleHint(isVisible)
        if (isVisible) {
            // Before initView has built the adapter a visible hint does nothing; after that, each
            // time the tab shows it refetches, reshows the float window and resumes scrolling.
            if (multiTypeAdapter != null) {
                fetchData()
                setFloatEnabled(true)
                bannerAdapter?.startAutoScroll()
            }
        } else {
            setFloatEnabled(false)
            bannerAdapter?.stopAutoScroll()
        }
    }

    fun updateMatchScores(dataList: MutableList<WsGame>) { //比分和赛事阶段
        // Each update is matched against live rows (status 2) in the binder's items by gameId and
        // extendMatchId; the first hit gets the new scores, stage text, time and status, and the
        // inner loop stops. Rows are changed in place.
        dataList.forEach { bean ->
            for (item in matchBinder.items) {
                if (item is LiveMatchBean && item.status == 2
                        && bean.gameId == item.gameId && bean.extendMatchId == item.extendMatchId) {
                    item.aScore = bean.awayScore
                    item.hScore = bean.homeScore
                    item.node =
                            if (null != item.gameId && 102 == item.gameId)
                                MatchStatusText.getEnglishStatus(bean.stage) //篮球
                            else MatchStatusText.getEnglishPeriod(bean.stage) //足球
                    item.time = bean.time
                    // Overwriting status means a row that leaves status 2 no longer matches later
                    // updates.
                    item.status = bean.status //比赛状态
                    break
                }
            }
        }
    }

    fun updateBanners(dataList: MutableList<WsEventSeries>) {  //比赛赛程的更新
        setBannerData(dataList)
        dataList.forEach {
            // Series with status 3 are removed by seriesId 5 * 60 * 1000 = 300000 ms later.
            if (it.status == 3)
                handler.postDelayed({
                    removeBannerItems(it.seriesId)
                }, 5 * 60 * 1000L)
        }
    }

    fun setupBanner() {
        bannerLayout?.visibility = View.VISIBLE
        if (bannerAdapter == null) {
            // The -1 values are match-parent; width and height are set explicitly just after.
            var params = AppBarLayout.LayoutParams(-1, -1)
            params.width = DensityUtils.getScreenWidth(contextOrThrow)
            // Height keeps a 355:120 ratio plus 20dp; a 1080px screen gives 1080 * 120 / 355 = 365
            // by integer division, plus 20dp in pixels.
            params.height = params.width * 120 / 355 + DensityUtils.dpToPx(contextOrThrow, 20f)
            bannerLayout?.layoutParams = params
            IndicatorStyler.setupIndicator(contextOrThrow, indicatorView, homeBannerPager)
            indicatorView?.setPageSize(bannerItems.size)
            // Built once; later emissions reach the else branch, which only resets the indicator
            // page count and notifies.
            bannerAdapter = BannerViewPagerAdapter(contextOrThrow, bannerItems, homeBannerPager!!, bannerClickListener, null, indicatorView)
            // The adapter also listens for page changes on the pager it drives.
            homeBannerPager?.addOnPageChangeListener(bannerAdapter!!)
            homeBannerPager?.adapter = bannerAdapter
            replaceViewPagerScroller() //切换时间过渡
            homeBannerPager?.setPageTransformer(true, ScalePageTransformer())
            bannerAdapter?.startAutoScroll()
        } else {
            indicatorView?.setPageSize(bannerItems.size)
            indicatorView?.requestLayout()
            bannerAdapter?.notifyDataSetChanged()
        }
    }

    fun replaceViewPagerScroller() {
        try {
            homeBannerPager?.let { viewPager ->
                val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
                mScroller.isAccessible = true
                mScroller[viewPager] = DurationScroller(viewPager.context, AccelerateInterpolator()) //替换切换速度的动画
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showFloatWindow(bean: FloatIconBean) {
        // Only the first bean builds the EasyFloat window; later beans just rebind the avatar and
        // tap target.
        if (!isFloatShowing) {
            isFloatShowing = true
            EasyFloat.with(contextOrThrow)
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                    .setLocation(DensityUtils.getScreenWidth(contextOrThrow) - DensityUtils.dpToPx(contextOrThrow, 60f), DensityUtils.getScreenHeight(contextOrThrow) * 2 / 3)
                    .setGravity(Gravity.END or Gravity.CENTER_VERTICAL, 0, 200)
                    .setBorder(0, bannerTopOffset, DensityUtils.getScreenWidth(contextOrThrow), DensityUtils.getScreenHeight(contextOrThrow) - DensityUtils.dpToPx(contextOrThrow, 45f))
                    .setLayoutChangedGravity(Gravity.END)
                    .setLayout(LayoutRes.view_float)
                    .registerCallback {
                        floatWindow = this
                        // The avatar view exists only after the window is created, so the first
                        // bind happens in createResult.
                        createResult { _, _, view ->
                            floatView = view
                            floatAvatar = floatView?.findViewById(IdRes.float_iv_avatar)
                            showFloatBanner(bean)
                        }
                        drag { _, _ -> }
                    }
                    .setDragEnable(true)
                    .setTag(requestTag)
                    .show()
        } else {
            showFloatBanner(bean)
        }
    }

    fun showFloatBanner(bean: FloatIconBean) {
        // The tap listener is replaced on each call, so a tap opens the newest bean's group.
        ImageLoader.loadAvatar(contextOrThrow, bean.pic, floatAvatar)
        floatAvatar?.setOnClickListener {
            openAnchorLive(bean.groupId)
        }
    }
}
