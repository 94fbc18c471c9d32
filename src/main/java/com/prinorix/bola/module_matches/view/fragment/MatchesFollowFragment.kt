/*
 * Shows the user's followed matches as a paged list that shares one matchList with
 * MatchesListAdapter. matchesLiveData pages are either appended or used to replace the list, and
 * the first non-empty page adds the sticky header decoration and the data button. Unfollowing
 * works through currentPosition: a row click or a detail-page broadcast stores the index, and the
 * followState observer then removes or updates that row and recomputes which rows show a date
 * title. updateScores patches rows in place from socket results. The scroll listener shows the
 * today label once the list drifts away from the position given by scrollPositionLiveData.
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
import app.debug.LogSwitch
import app.sport.ws.WsGame
import app.sports.bean.MatchBean
import app.ui.click.IndexedCallback
import app.ui.matchstatus.MatchStatusText
import app.util.JsonUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.prinorix.bola.lib_tools.recycler.CeilingItemDecoration
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.tellavan.bola.R
import com.prinorix.bola.module_matches.view.adapter.MatchesListAdapter
import com.prinorix.bola.module_matches.vm.MatchesFollowViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.abs

// 关注（赛事）
class MatchesFollowFragment : ViewModelFragment<MatchesFollowViewModel>(), IndexedCallback<MatchBean> {

    private var recyclerView: RecyclerView? = null
    private var dataButton: ImageButton? = null
    private var todayTextView: TextView? = null

    private var matchesAdapter: MatchesListAdapter? = null

    private var gameId: Int? = null
    private var layoutManager: LinearLayoutManager? = null

    private val matchList = ArrayList<MatchBean>()
    private var isFirstLoad = true
    /**
     * Index of the row that the next followState value applies to; -1 until a row click or a
     * seriesId match sets it.
     */
    private var currentPosition = -1

    // 按日期记录是否已出现，同一天只有第一条显示标题
    private val dateTitleMap = HashMap<String, Boolean>()
    /**
     * Set from scrollPositionLiveData; stays -1 until the view model emits, and while it is
     * negative the today label is never toggled.
     */
    private var titlePosition = -1
    /**
     * Largest distance, in rows, between titlePosition and the first visible row at which the
     * today label stays hidden.
     */
    private var titleThreshold = 6

    fun showDataButton() {
        // The button stays hidden while LogSwitch is enabled, and the scroll listener also leaves
        // it alone then.
        if (!LogSwitch.isEnabled()) {
            dataButton?.visibility = View.VISIBLE
        }
    }

    // 更新关注信息
    fun updateFollowStatus(seriesId: Long) {
        // Runs on the main thread so matchList is read on the same thread that the observers and
        // the adapter use.
        GlobalScope.launch(Dispatchers.Main) {
            // This only posts to followState. If several rows share the seriesId, currentPosition
            // ends on the last one.
            matchList.forEachIndexed { index, matchBean ->
                if (seriesId == matchBean.seriesId) {
                    currentPosition = index
                    viewModel?.followState?.postValue(true)
                }
            }
        }
    }

    override fun reload() {
        viewModel?.resetAndLoad()
    }

    override fun onRetry() {
        super.onRetry()
        ARouter
            .getInstance()
            .build("/user/welcome")
            .withTransition(R.anim.view_in_from_down, R.anim.activity_no_anim)
            .navigation(contextOrThrow)
    }
    override fun fetchData() {}
    override fun getLayoutId() = R.layout.fragment_matches_list

    override fun initView() {
        dataButton?.background = contextOrThrow?.getDrawable(R.drawable.shape_matches_solid_data)
        layoutManager = LinearLayoutManager(contextOrThrow)
        recyclerView?.layoutManager = layoutManager
        matchesAdapter = MatchesListAdapter(matchList, this, anchorListener, itemClickListener)
        recyclerView?.adapter = matchesAdapter

        // Bundle.getInt returns 0 for a missing key, so gameId is null only when there are no
        // arguments, and only then does the 101 fallback in the data button apply.
        gameId = arguments?.getInt("game_id")

        viewModel?.setContext(contextOrThrow)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setRefreshLayout(rootView?.findViewById<SmartRefreshLayout>(R.id.swipe_refresh))
        recyclerView = rootView?.findViewById(R.id.list_recycler)
        dataButton = rootView?.findViewById(R.id.match_cv_data)
        todayTextView = rootView?.findViewById(R.id.match_tv_today)
        setStateLayout(rootView?.findViewById<LinearLayout>(R.id.error_layout))
    }

    override fun initListener() {
        dataButton?.setOnClickListener {
            ARouter
                .getInstance()
                .build("/matches/data")
                .withInt("game_id", gameId ?: 101)
                .navigation(contextOrThrow)
        }

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // While LogSwitch is enabled, scrolling never shows the data button.
                if (LogSwitch.isEnabled()) return
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        dataButton?.visibility = View.VISIBLE
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        dataButton?.visibility = View.GONE
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition() ?: 0
                // With titlePosition 20, a first visible row of 16 gives 4, which is at most 6, so
                // the label hides; a first visible row of 10 gives 10, so it shows.
                if (titlePosition < 0) return
                // 计算偏差
                val interval = abs(titlePosition - firstVisibleItem)
                todayTextView?.visibility = if (interval <= titleThreshold) View.GONE else View.VISIBLE
            }
        })
        todayTextView?.setOnClickListener {
            onTodayClicked()
        }

        viewModel?.matchesLiveData?.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                if (isFirstLoad) {
                    isFirstLoad = false
                    // Guarded by isFirstLoad, so later pages do not stack more decorations on the
                    // RecyclerView.
                    recyclerView?.addItemDecoration(CeilingItemDecoration(contextOrThrow!!))
                    // 展示数据按钮
                    showDataButton()
                }
                // 两者都不满足时追加，否则替换
                if (viewModel?.isLoadingMore != true && viewModel?.isFirstPage() != true) {
                    // oldSize is taken before addAll so the inserted range starts at the first new
                    // row.
                    val oldSize = matchList.size
                    matchList.addAll(it)
                    matchesAdapter?.notifyItemRangeInserted(oldSize, it.size)
                } else {
                    matchList.clear()
                    matchList.addAll(it)
                    matchesAdapter?.notifyDataSetChanged()
                }
            }
        }
        viewModel?.scrollPositionLiveData?.observe(viewLifecycleOwner) {
            titlePosition = it
        }
        viewModel?.followState?.observe(viewLifecycleOwner) {
            // Skips values that arrive before any row has been picked, or after the list has
            // shrunk below the stored index.
            if (currentPosition < 0 || currentPosition >= matchList.size) return@observe
            // true removes the row; false only flips its isSubscribed flag in place.
            if (it) {
                // 移除当前
                val current = matchList[currentPosition]
                matchList.remove(current)
                // 重新计算日期标题
                if (current.isTitle) {
                    matchList.forEach {
                        val dateStr = it.startDateStr
                        it.isTitle = if (dateTitleMap[dateStr] == null) {
                            dateTitleMap[dateStr] = true
                            true
                        } else {
                            false
                        }
                    }
                    // Cleared after each rebuild so the next rebuild starts with no dates marked
                    // as seen.
                    dateTitleMap.clear()
                }
                matchesAdapter?.notifyDataSetChanged()
            } else {
                matchList[currentPosition].isSubscribed = !matchList[currentPosition].isSubscribed
                matchesAdapter?.notifyItemChanged(currentPosition)
            }
        }
        // 详情页关注变化时同步状态
        TLiveData.getOrCreate<Long>("match_detail_follow").observe(viewLifecycleOwner) {
            updateFollowStatus(it)
        }
        // 监听登录成功
        TLiveData.getOrCreate<Boolean>("login_success").observe(viewLifecycleOwner) {
            // Login and sign-up both reset paging so the followed list can reflect the new
            // account.
            viewModel?.resetPage()
        }
        // 监听注册成功
        TLiveData.getOrCreate<Boolean>("sign_up_success").observe(viewLifecycleOwner) {
            viewModel?.resetPage()
        }
    }

    fun onTodayClicked() {
        todayTextView?.visibility = View.GONE
        viewModel?.refresh()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reloads each time the page becomes visible, unless the base class's needLoad flag is
        // set.
        if (isVisibleToUser && !needLoad) {
            viewModel?.resetAndLoad()
        }
    }
    private val anchorListener = object : IndexedCallback<List<AnchorLiveVideo>> {
        override fun onItem(position: Int, data: List<AnchorLiveVideo>) {
            // The whole anchor list goes to the next page as a JSON string extra.
            ARouter
                .getInstance()
                .build("/matches/anchor/list")
                .withTransition(R.anim.activity_no_anim, R.anim.activity_no_anim)
                .withString("AnchorList", JsonUtil.toJson(data))
                .navigation(contextOrThrow)
        }
    }

    override fun onItem(position: Int, data: MatchBean) {
        // A gameId of 101 opens the football detail route; every other value opens the basketball
        // route.
        if (data.gameId == 101) {
            ARouter
                .getInstance()
                .build("/matches/football/detail")
                .withLong("seriesId", data.seriesId)
                .navigation(contextOrThrow)
        } else {
            ARouter
                .getInstance()
                .build("/matches/basketball/detail")
                .withLong("seriesId", data.seriesId)
                .navigation(contextOrThrow)
        }
    }


    // 子项item点击
    private val itemClickListener = object : IndexedCallback<MatchBean> {
        override fun onItem(position: Int, data: MatchBean) {
            // 记录item位置
            currentPosition = position
            viewModel?.deleteMatchAlert(data.seriesId)
        }
    }

    // 更新比分
    fun updateScores(scores: List<WsGame>) {
        // 筛选
        for (wsGame in scores) {
            // Only rows with status 2 whose gameId and extendMatchId both match the socket entry
            // are updated.
            for (matchBean in matchList) {
                // 滚球、确认gameId、确认赛事Id
                if (matchBean.status == 2 && wsGame.gameId == matchBean.gameId && wsGame.extendMatchId == matchBean.extendMatchId) {
                    matchBean.team.forEach {
                        // Teams with isHome 2 get awayScore; any other value gets homeScore.
                        if (it.isHome == 2) {
                            it.score = wsGame.awayScore
                        } else {
                            it.score = wsGame.homeScore
                        }
                    }
                    // The status is overwritten, so if the socket sends a value other than 2,
                    // later updates no longer match this row.
                    matchBean.status = wsGame.status
                    // gameId 102 takes its text from the status detail, and every other game takes
                    // it from the period detail; both are built from the socket stage and time.
                    matchBean.stageTimeStr = if (matchBean.gameId == 102) {
                        MatchStatusText.getLocalizedStatusDetail(
                            context = contextOrThrow,
                            status = wsGame.stage,
                            detail = wsGame.time
                        )
                    } else {
                        MatchStatusText.getLocalizedPeriodDetail(
                            context = contextOrThrow,
                            status = wsGame.stage,
                            detail = wsGame.time
                        )
                    }
                    matchesAdapter?.notifyDataSetChanged()
                    // Stops at the first matching row, so each socket entry updates at most one
                    // row and triggers one full adapter refresh.
                    break
                }
            }
        }
    }
}
