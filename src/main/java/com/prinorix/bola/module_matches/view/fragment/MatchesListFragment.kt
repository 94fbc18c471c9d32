/*
 * Shows a scrollable list of matches. The list is held in matchList and drawn by
 * MatchesListAdapter, and the view model feeds it pages through matchesLiveData, which the
 * observer either uses to replace the list or appends to it. initData looks up the views, initView
 * builds the layout manager and adapter on those views, and initListener attaches the observers,
 * so the views must be found before the other two steps run. Live score pushes arrive through
 * applyMatchUpdates, and follow changes from other screens arrive through two TLiveData keys; both
 * edit matchList rows in place and then notify the adapter. A timestamp taken on pause or when the
 * fragment is hidden forces a reload if the user comes back after more than 300000 ms, which is
 * five minutes.
 */
package com.prinorix.bola.module_matches.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.anchor.bean.AnchorLiveVideoBean as AnchorLiveVideo
import app.data.session.AccountManager
import app.debug.LogSwitch
import app.sport.ws.WsGame
import app.sports.bean.MatchBean
import app.ui.click.IndexedCallback
import app.ui.matchstatus.MatchStatusText
import app.util.JsonUtil
import com.prinorix.bola.lib_tools.recycler.CeilingItemDecoration
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.tellavan.bola.R
import com.prinorix.bola.module_matches.view.adapter.MatchesListAdapter
import com.prinorix.bola.module_matches.vm.MatchesListViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.abs

class MatchesListFragment : ViewModelFragment<MatchesListViewModel>(), IndexedCallback<MatchBean> {
    /**
     * Maximum row distance between selectedPosition and the first visible row at which the today
     * label stays hidden; with selected 20 and first visible 12, the distance is 8 > 6, so the
     * label shows.
     */
    private var hideTodayThreshold = 6
    /**
     * Set from listSizeLiveData and restored after a replacing load if it is smaller than the new
     * list size.
     */
    private var scrollPosition = 0
    private var isForceRefresh = false
    /**
     * Row index recorded by the anchor callback; updateAnchorFollowStatus later treats it as an
     * index into matchList.
     */
    private var anchorPosition = 0
    private var anchorList: List<AnchorLiveVideo>? = null
    private var recyclerView: RecyclerView? = null
    private var dataButton: ImageButton? = null
    private var todayTextView: TextView? = null
    private var matchesAdapter: MatchesListAdapter? = null
    private val matchList = arrayListOf<MatchBean>()
    private var isFirstLoad = true
    private var gameId: Int? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * -1 means no target row, and the scroll handler then leaves the today label alone.
     */
    private var selectedPosition = -1
    private var isAboveFirstVisible = false
    /**
     * Starts at construction time, so refreshIfStale cannot fire within five minutes of the
     * fragment being created.
     */
    private var lastPauseTime = System.currentTimeMillis()

    override fun getLayoutId() = R.layout.fragment_matches_list

    override fun onItem(
        index: Int,
        data: MatchBean
    ) {
        // gameId 101 opens the football detail screen and every other value opens basketball; both
        // pass seriesId.
        if (data.gameId == 101) {
            val postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/matches/football/detail")
            postcard.withLong("seriesId", data.seriesId)
            postcard.navigation(mContext)
        } else {
            val postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/matches/basketball/detail")
            postcard.withLong("seriesId", data.seriesId)
            postcard.navigation(mContext)
        }
    }

    private val anchorListListener = object : IndexedCallback<List<AnchorLiveVideo>> {
        override fun onItem(
            index: Int,
            data: List<AnchorLiveVideo>
        ) {
            // The list and index are kept so that a follow event coming back from the anchor
            // screen can find the row; the list itself travels as a JSON string extra.
            anchorList = data
            anchorPosition = index
            val postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/matches/anchor/list")
            postcard.withTransition(
                R.anim.activity_no_anim,
                R.anim.activity_no_anim
            )
            postcard.withString("AnchorList", JsonUtil.toJson(data))
            postcard.navigation(mContext)
        }
    }

    private val matchClickListener = object : IndexedCallback<MatchBean> {
        override fun onItem(
            index: Int,
            data: MatchBean
        ) {
            val accountManager = AccountManager
            // With the guide enabled, a guest is sent to the welcome screen instead of toggling;
            // with it disabled, the toggle happens whether or not anyone is logged in.
            if (accountManager.isGuideEnabled()) {
                if (accountManager.isLoggedIn()) {
                    toggleSubscription(data)
                } else {
                    val postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/welcome")
                    postcard.withTransition(
                        R.anim.view_in_from_down,
                        R.anim.activity_no_anim
                    )
                    postcard.navigation(mContext)
                }
            } else {
                toggleSubscription(data)
            }
        }
    }

    private fun notifyItemChanged(position: Int) {
        // The adapter call is posted to Main, so it runs after the caller's change.
        GlobalScope.launch(Dispatchers.Main) {
            // The bounds check runs inside the posted block, so a -1 or stale index is silently
            // dropped.
            if (position in matchList.indices) {
                matchesAdapter?.notifyItemChanged(position)
            }
        }
    }

    /**
     * For each pushed game, finds the first in-progress row (status 2) with the same gameId and
     * extendMatchId, copies scores, status and stage text into it, then stops scanning for that
     * push.
     */
    fun applyMatchUpdates(list: List<WsGame>) {
        list.forEach { wsTabData ->
            for (matchData in matchList) {
                if (matchData.status == 2 &&
                    wsTabData.gameId == matchData.gameId &&
                    wsTabData.extendMatchId == matchData.extendMatchId
                ) {
                    matchData.team.forEach { matchTeam ->
                        if (matchTeam.isHome == 2) {
                            matchTeam.score = wsTabData.awayScore
                        } else {
                            matchTeam.score = wsTabData.homeScore
                        }
                    }
                    // Once the status is no longer 2, later pushes for this match no longer match
                    // this row.
                    matchData.status = wsTabData.status
                    val stageTimeStr =
                        if (matchData.gameId == 102) { // 101 足球 102 篮球
                            MatchStatusText.getLocalizedStatusDetail(mContext, wsTabData.stage, wsTabData.time)
                        } else {
                            MatchStatusText.getLocalizedPeriodDetail(mContext, wsTabData.stage, wsTabData.time)
                        }
                    matchData.stageTimeStr = stageTimeStr
                    matchesAdapter?.notifyDataSetChanged()
                    break
                }
            }
        }
    }

    override fun fetchData() {
        // The view model is given gameId before the first page is requested.
        viewModel?.initialize(mContext, gameId)
        viewModel?.getMatchesList(true)
    }

    override fun reload() {
        viewModel?.getMatchesList(true)
    }

    private fun showDataButton() {
        // The data button only appears when LogSwitch is disabled; the scroll handler applies the
        // same rule.
        if (!LogSwitch.isEnabled()) {
            dataButton?.visibility = View.VISIBLE
        }
    }

    private fun updateAnchorFollowStatus(anchorId: Long) {
        GlobalScope.launch(Dispatchers.Main) {
            // For each live video whose userId matches, flag flips from 0 to 1, and any other
            // value becomes 0.
            if (anchorPosition < matchList.size) {
                matchList[anchorPosition].liveVideo?.forEach { item ->
                    if (item.userId == anchorId) {
                        item.flag = if (item.flag == 0) 1 else 0
                    }
                }
                notifyItemChanged(anchorPosition)
            }
        }
    }

    private fun updateFollowStatus(seriesId: Long) {
        GlobalScope.launch(Dispatchers.Main) {
            // Every row with this seriesId flips isSubscribed, but only the last matching index is
            // notified; if no row matches, -1 is passed and dropped by notifyItemChanged.
            var position = -1 // 初始化为无效位置
            matchList.forEachIndexed { index, matchData ->
                if (seriesId == matchData.seriesId) {
                    matchData.isSubscribed = !matchData.isSubscribed
                    position = index // 更新为实际位置
                }
            }
            notifyItemChanged(position)
        }
    }

    override fun initView() {
        dataButton?.background = mContext?.getDrawable(R.drawable.shape_matches_solid_data)
        layoutManager = LinearLayoutManager(mContext)
        recyclerView?.layoutManager = layoutManager
        matchesAdapter = MatchesListAdapter(matchList, this@MatchesListFragment, anchorListListener, matchClickListener)
        recyclerView?.adapter = matchesAdapter
        // If there are no arguments, gameId stays null; if the key is absent, Bundle.getInt yields
        // 0.
        gameId = arguments?.getInt("game_id")
    }

    override fun initData(savedInstanceState: Bundle?) {
        setRefreshLayout(mRootView?.findViewById<SmartRefreshLayout>(R.id.swipe_refresh))
        recyclerView = mRootView?.findViewById(R.id.list_recycler)
        dataButton = mRootView?.findViewById(R.id.match_cv_data)
        todayTextView = mRootView?.findViewById(R.id.match_tv_today)
        setStateLayout(mRootView?.findViewById<LinearLayout>(R.id.error_layout))
    }

    override fun initListener() {
        dataButton?.setOnClickListener {
            val postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/matches/data")
            // A null gameId falls back to 101.
            postcard.withInt("game_id", gameId ?: 101)
            postcard.navigation(mContext)
        }

        viewModel?.matchesLiveData?.observe(viewLifecycleOwner) { data ->
            if (!data.isNullOrEmpty()) {
                if (isFirstLoad) {
                    isFirstLoad = false
                    recyclerView?.addItemDecoration(CeilingItemDecoration(mContext!!))
                    showDataButton()
                }

                // 判断是否是刷新（非加载更多）或强制刷新
                if (viewModel?.isLoadingMore() == true || isForceRefresh) {
                    // 处理下拉刷新或强制刷新的情况
                    isForceRefresh = false
                    // This path runs when the view model reports isLoadingMore() or a forced
                    // refresh is pending; it discards the current rows and takes the new data
                    // wholesale.
                    matchList.clear()
                    matchList.addAll(data)
                    matchesAdapter?.notifyDataSetChanged()

                    // 如果之前有保存的滚动位置，恢复它
                    if (scrollPosition < matchList.size) {
                        recyclerView?.scrollToPosition(scrollPosition)
                        scrollPosition = 0
                    }
                } else { // 加载更多的情况
                    // Only the appended range is notified: 20 existing rows plus 10 new ones gives
                    // notifyItemRangeInserted(20, 10).
                    val startPos = matchList.size
                    matchList.addAll(data)
                    matchesAdapter?.notifyItemRangeInserted(startPos, data.size)
                }
            }
        }

        viewModel?.listSizeLiveData?.observe(viewLifecycleOwner) { scrollPosition = it }
        viewModel?.scrollPositionLiveData?.observe(viewLifecycleOwner) { selectedPosition = it }
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!LogSwitch.isEnabled()) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> dataButton?.visibility = View.VISIBLE      // 滚动"停止"时显示
                        RecyclerView.SCROLL_STATE_DRAGGING -> dataButton?.visibility = View.GONE    // 拖动滚动时隐藏
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Without a layout manager, the first visible row counts as 0.
                val currentFirstVisible = layoutManager?.findFirstVisibleItemPosition() ?: 0
                if (selectedPosition >= 0) {
                    isAboveFirstVisible = selectedPosition > currentFirstVisible
                    val distance = abs(selectedPosition - currentFirstVisible)
                    todayTextView?.visibility = if (distance <= hideTodayThreshold) View.GONE else View.VISIBLE
                }
            }
        })
        // Tapping the today label forces a full replacing reload.
        todayTextView?.setOnClickListener { refreshData() }
        // Ids posted under these keys elsewhere toggle the matching row, and the observation lasts
        // only as long as the view lifecycle.
        TLiveData.getOrCreate<Long>("match_detail_follow").observe(viewLifecycleOwner) { updateFollowStatus(it) }
        TLiveData.getOrCreate<Long>("match_anchor_follow").observe(viewLifecycleOwner) { updateAnchorFollowStatus(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        lastPauseTime = System.currentTimeMillis()  // 记录离开时间
    }

    override fun onResume() {
        super.onResume()
        refreshIfStale()
    }

    private fun refreshData() {
        // The flag makes the next matchesLiveData emission replace the list instead of appending
        // to it.
        isForceRefresh = true
        todayTextView?.visibility = View.GONE
        viewModel?.reloadMatches()
    }

    fun refreshIfStale() {
        // 检查Fragment是否可见，且离开时间超过阈值
        if (isUserVisible && (System.currentTimeMillis() - lastPauseTime > 300000L)) {
            lastPauseTime = System.currentTimeMillis()
            refreshData()
        }
    }

    /**
     * Being hidden counts like a pause for the staleness timer, and becoming visible runs the same
     * staleness check as onResume.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            // 当Fragment不可见时，记录离开时间
            lastPauseTime = System.currentTimeMillis()
        } else {
            refreshIfStale()
        }
    }

    private fun toggleSubscription(data: MatchBean) {
        // The request depends on the current isSubscribed. The flag itself is not changed here;
        // updateFollowStatus is what flips it locally.
        if (data.isSubscribed) {
            viewModel?.deleteMatchAlert(data.seriesId)
        } else {
            viewModel?.addMatchAlert(data.seriesId)
        }
    }
}
