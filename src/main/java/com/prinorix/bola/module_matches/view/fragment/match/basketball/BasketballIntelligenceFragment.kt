/*
 * Shows a basketball match's pre-game intelligence: head-to-head statistics, recent records,
 * standings, knockout standings and a league overview, each in a RecyclerView backed by a
 * MultiTypeAdapter over a list owned by this fragment. initData finds the views, initView attaches
 * the adapters to them (so it needs initData to have run first), and initListener wires tab and
 * checkbox clicks to the view model and subscribes to its LiveData. fetchData reads the match
 * bean, binds both teams and asks the view model to load. Each observer clears its list, refills
 * it from the emitted value and notifies the adapter. Knockout taps open a BasketballOutWindow,
 * whose own item taps come back through SameSeriesItemClickListener.
 */
package com.prinorix.bola.module_matches.view.fragment.match.basketball

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.tellavan.bola.R
import com.prinorix.bola.module_matches.view.activity.AnchorLiveActivity
import com.prinorix.bola.module_matches.view.adapter.BasketballIntelligencePointsAdapter
import com.prinorix.bola.module_matches.view.adapter.BasketballLeagueBinder
import com.prinorix.bola.module_matches.view.adapter.FootballRecordsAdapter
import com.prinorix.bola.module_matches.view.adapter.FootballRecordsBinder
import com.prinorix.bola.module_matches.view.adapter.TeamOutAdapter
import com.prinorix.bola.module_matches.view.adapter.TeamOutBinder2
import com.prinorix.bola.module_matches.view.adapter.TeamStatisticsAdapter
import com.prinorix.bola.module_matches.view.window.BasketballOutWindow
import com.prinorix.bola.module_matches.vm.match.basketball.BasketballIntelligenceViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import app.basketball.bean.BasketballTeamPointsBean as BasketballTeamPoints
import app.basketball.bean.KnockoutBeanShow
import app.basketball.bean.MatchInfoBean
import app.basketball.bean.MatchTeamBean
import app.basketball.bean.OverViewBean
import app.basketball.bean.ProgressDataBean as ProgressData
import app.basketball.bean.RecentRecordsBean as RecentRecord
import app.basketball.bean.RecentRecordsListBean as RecentRecordList
import app.basketball.bean.StatisticsBean
import app.basketball.bean.TeamOutListBean
import app.ui.click.Callback
import app.ui.click.IndexedCallback
import app.util.ImageLoader

import me.drakeet.multitype.MultiTypeAdapter

/**
 * Implements IndexedCallback<TeamOutListBean> so both knockout binders can report item taps to
 * onItem.
 */
class BasketballIntelligenceFragment : ViewModelFragment<BasketballIntelligenceViewModel>(),
    IndexedCallback<TeamOutListBean> {

    /**
     * View references stay null until initData looks them up, which is why every use goes through
     * a safe call.
     */
    var homeIcon: ImageView? = null
    var awayIcon: ImageView? = null
    var homeNameTV: TextView? = null
    var awayNameTV: TextView? = null
    var homeTabIcon: ImageView? = null
    var awayTabIcon: ImageView? = null
    var homeTabLayout: FrameLayout? = null
    var awayTabLayout: FrameLayout? = null
    var sameTabText: TextView? = null

    var statisticMoreBtn: ImageButton? = null
    var recordMoreBtn: ImageButton? = null
    var recordLine: View? = null
    var battleStatisticsLayout: ConstraintLayout? = null
    var statisticsTitleTV: TextView? = null
    var homeRecordTV: TextView? = null
    var awayRecordTV: TextView? = null
    /**
     * The two statistics filter boxes always forward their state to the view model, unlike the
     * record boxes below.
     */
    var statisticsCompetitionBox: CheckBox? = null
    var statisticsSameBox: CheckBox? = null
    /**
     * Shown and hidden together with recordsLayout by the loadingLiveData observer.
     */
    var recordBox: TextView? = null
    var statisticsTeamLayout: ConstraintLayout? = null
    var recordsLayout: ConstraintLayout? = null

    /**
     * Record filter boxes forward changes only while isFirstAdd is true, and selectTab unchecks
     * them when the user switches tabs.
     */
    var recordCompetitionBox: CheckBox? = null
    var recordSameBox: CheckBox? = null

    var battleRecyclerView: RecyclerView? = null
    var recordRecyclerView: RecyclerView? = null
    var pointRecyclerView: RecyclerView? = null
    var outRecyclerView: RecyclerView? = null
    var rankingIcon: ImageView? = null
    var rankingText: TextView? = null
    var leagueRecyclerview: RecyclerView? = null

    /**
     * Each adapter wraps one of the lists below; the fragment changes those lists in place and
     * then calls notifyDataSetChanged.
     */
    private var statisticsAdapter: MultiTypeAdapter? = null
    private var recordsAdapter: MultiTypeAdapter? = null
    private var pointsAdapter: MultiTypeAdapter? = null
    private var outAdapter: MultiTypeAdapter? = null
    private var leagueAdapter: MultiTypeAdapter? = null

    /**
     * Cached from the fragment arguments on the first fetchData call.
     */
    private var matchInfoBean: MatchInfoBean? = null

    /**
     * Set by the pointRank and competition observers and handed to the knockout window in onItem;
     * stays null until one of them emits.
     */
    private var leagueName: String? = null
    private val progressDataList = arrayListOf<ProgressData>()
    /**
     * Typed as Any because the records adapter registers two item classes, RecentRecordList and
     * RecentRecord.
     */
    private val recentRecordList = arrayListOf<Any>()
    private val pointsArr = arrayListOf<BasketballTeamPoints>()
    private val outArr = arrayListOf<KnockoutBeanShow>()
    /**
     * Holds at most one entry, because the teamOverview observer clears the list before adding.
     */
    private val leagueArr = arrayListOf<OverViewBean>()

    /**
     * True except while selectTab runs; the record checkbox listeners only reach the view model
     * when it is true.
     */
    private var isFirstAdd = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_basketball_intelligence
    }

    override fun fetchData() {
        // The argument is read only once, and later calls reuse the cached bean. Without it,
        // nothing is bound or loaded.
        if (matchInfoBean == null) {
            // The safe cast gives null when the argument is missing or of another type, and the
            // apply block below is then skipped.
            matchInfoBean =
                arguments?.getSerializable("MatchInfoBean") as? MatchInfoBean
        }
        matchInfoBean?.apply {
            // Needs a non-empty match and at least two seriesTeam entries, index 0 being home and
            // 1 away; with a single entry, fetchData returns here before anything is bound or
            // loaded, since return inside the inline apply leaves fetchData.
            if (match.isNullOrEmpty() || (seriesTeam?.size ?: 0) < 2) return
            val homeTeam = seriesTeam?.get(0)
            val awayTeam = seriesTeam?.get(1)
            // 处理主客队伍数据
            bindTeams(homeTeam, awayTeam)
            // 加载数据
            viewModel?.getListData(mContext, this)
        }
    }

    override fun initView() {
        // refreshLayout is assigned in initData, so pull-to-refresh is only turned off if that ran
        // first.
        refreshLayout?.setEnableRefresh(false)
        /** 战绩统计 **/
        statisticsAdapter = MultiTypeAdapter(progressDataList)
        // Only ProgressData is registered, so progressDataList must hold nothing else.
        statisticsAdapter?.register(ProgressData::class.java, TeamStatisticsAdapter(102))
        battleRecyclerView?.adapter = statisticsAdapter

        /** 近期战绩 **/
        recordsAdapter = MultiTypeAdapter(recentRecordList)
        recordsAdapter?.register(RecentRecordList::class.java, FootballRecordsAdapter())
        recordsAdapter?.register(
            RecentRecord::class.java,
            FootballRecordsBinder(object : Callback<RecentRecord> {
                override fun onResult(data: RecentRecord) {
                    // Record taps are ignored when the host is AnchorLiveActivity.
                    if (activity is AnchorLiveActivity) return
                    // A gameId of 101 routes to the football same-series page and any other value
                    // to the basketball one; both pass the record's seriesId as a long.
                    if (data.gameId == 101) {
                        val postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/matches/football/detail/same")
                        postcard.withLong("seriesId", data.seriesId)
                        postcard.navigation(context)
                    } else {
                        val postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/matches/basketball/detail/same")
                        postcard.withLong("seriesId", data.seriesId)
                        postcard.navigation(context)
                    }
                }
            })
        )
        recordRecyclerView?.adapter = recordsAdapter

        /** 积分榜 **/
        pointsAdapter = MultiTypeAdapter(pointsArr)
        pointsAdapter?.register(
            BasketballTeamPoints::class.java,
            BasketballIntelligencePointsAdapter()
        )
        pointRecyclerView?.adapter = pointsAdapter

        /** 出线形势 **/
        outAdapter = MultiTypeAdapter(outArr)
        // One item class is mapped to two binders, and the linker picks TeamOutBinder2 when
        // isCenter is true and TeamOutAdapter otherwise; both get this fragment as the callback,
        // so their taps reach onItem.
        outAdapter?.register(KnockoutBeanShow::class.java)
            ?.to(
                TeamOutAdapter(102, this@BasketballIntelligenceFragment),
                TeamOutBinder2(102, this@BasketballIntelligenceFragment)
            )
            ?.withClassLinker { _: Int, item: KnockoutBeanShow ->
                if (item.isCenter)
                    TeamOutBinder2::class.java
                else
                    TeamOutAdapter::class.java
            }
        outRecyclerView?.adapter = outAdapter

        /** 赛事 **/
        leagueAdapter = MultiTypeAdapter(leagueArr)
        leagueAdapter?.register(OverViewBean::class.java, BasketballLeagueBinder())
        leagueRecyclerview?.adapter = leagueAdapter
    }

    override fun initData(bundle: Bundle?) {
        // refreshLayout and stateLayout are base-class fields; if an id is absent, findViewById
        // leaves the field null and later safe calls on it do nothing.
        refreshLayout = mRootView?.findViewById<SmartRefreshLayout>(R.id.swipe_refresh)
        stateLayout = mRootView?.findViewById<LinearLayout>(R.id.error_layout)

        homeIcon = mRootView?.findViewById(R.id.intelligence_iv_team_icon_h)
        awayIcon = mRootView?.findViewById(R.id.intelligence_iv_team_icon_a)
        homeNameTV = mRootView?.findViewById(R.id.intelligence_tv_team_name_h)
        awayNameTV = mRootView?.findViewById(R.id.intelligence_tv_team_name_a)
        // The tab icons show the same team pictures as the header icons; bindTeams loads both.
        homeTabIcon = mRootView?.findViewById(R.id.intelligence_iv_tab_icon_h)
        awayTabIcon = mRootView?.findViewById(R.id.intelligence_iv_tab_icon_a)
        homeTabLayout = mRootView?.findViewById(R.id.intelligence_team_tab_layout_h)
        awayTabLayout = mRootView?.findViewById(R.id.intelligence_team_tab_layout_a)
        sameTabText = mRootView?.findViewById(R.id.intelligence_team_tab_tv)

        statisticMoreBtn = mRootView?.findViewById(R.id.intelligence_ib_battle_statistics_more)
        recordMoreBtn = mRootView?.findViewById(R.id.intelligence_ib_record_more)
        recordLine = mRootView?.findViewById(R.id.intelligence_record_line)
        battleStatisticsLayout = mRootView?.findViewById(R.id.intelligence_battle_statistics_layout)
        statisticsTitleTV = mRootView?.findViewById(R.id.intelligence_tv_battle_statistics)
        homeRecordTV = mRootView?.findViewById(R.id.intelligence_tv_team_w_h)
        awayRecordTV = mRootView?.findViewById(R.id.intelligence_tv_team_w_a)
        statisticsCompetitionBox = mRootView?.findViewById(R.id.intelligence_cb_battle_competition)
        statisticsSameBox = mRootView?.findViewById(R.id.intelligence_cb_battle_same)
        recordBox = mRootView?.findViewById(R.id.intelligence_tv_records)
        statisticsTeamLayout = mRootView?.findViewById(R.id.intelligence_battle_team_layout)
        recordsLayout = mRootView?.findViewById(R.id.intelligence_records_layout)

        recordCompetitionBox = mRootView?.findViewById(R.id.intelligence_cb_record_competition)
        recordSameBox = mRootView?.findViewById(R.id.intelligence_cb_record_same)

        battleRecyclerView = mRootView?.findViewById(R.id.intelligence_rv_battle)

        recordRecyclerView = mRootView?.findViewById(R.id.intelligence_record_rv)
        pointRecyclerView = mRootView?.findViewById(R.id.intelligence_point_rv)
        outRecyclerView = mRootView?.findViewById(R.id.intelligence_out_rv)
        rankingIcon = mRootView?.findViewById(R.id.intelligence_iv_ranking)
        rankingText = mRootView?.findViewById(R.id.intelligence_tv_ranking)
        leagueRecyclerview = mRootView?.findViewById(R.id.intelligence_rv)
    }


    override fun initListener() {
        // Each tab click sets the recordSameBox label for that tab, then calls selectTab with
        // notify on, which resets the record filters and requests a new page size.
        homeTabLayout?.setOnClickListener {
            recordSameBox?.text = getString(R.string.home_1)

            selectTab(TEAM_HOME, true)
        }
        awayTabLayout?.setOnClickListener {
            recordSameBox?.text = getString(R.string.away)

            selectTab(TEAM_AWAY, true)

        }
        sameTabText?.setOnClickListener {
            selectTab(TEAM_SAME, true)
            recordSameBox?.text = getString(R.string.same_home_and_away)
        }
        statisticsCompetitionBox?.setOnCheckedChangeListener { _, isChecked ->
            viewModel?.checkStatisticsSameRace(isChecked)
        }
        statisticsSameBox?.setOnCheckedChangeListener { _, isChecked ->
            viewModel?.checkStatisticsSameHomeAndAway(isChecked)
        }
        // The isFirstAdd guard keeps the unchecking done inside selectTab from also calling
        // checkRecordAttack.
        recordCompetitionBox?.setOnCheckedChangeListener { _, isChecked ->
            if (isFirstAdd) {
                viewModel?.checkRecordAttack(isChecked)
            }
        }
        recordSameBox?.setOnCheckedChangeListener { _, isChecked ->
            if (isFirstAdd) {
                viewModel?.checkRecordHomeAndAway(isChecked)
            }
        }
        // Toggles the statistics expansion; the arrow icon follows the expandedLiveData observer,
        // not this click.
        statisticMoreBtn?.setOnClickListener {
            viewModel?.expandedProgressBarList()
        }
        // The extra records arrive through loadMoreLiveData, which replaces recentRecordList.
        recordMoreBtn?.setOnClickListener {
            viewModel?.recordLoadMore()
        }
        // Observers are tied to the view's lifecycle and are registered once per initListener
        // call.
        observeData()
    }

    /**
     * 绑定主客队信息
     * @param home 主队
     * @param away 客队
     */
    private fun bindTeams(home: MatchTeamBean?, away: MatchTeamBean?) {
        // Each team's teamPic goes into both its header icon and its tab icon, with
        // R.mipmap.ic_team_default passed to every call.
        val imageLoader = ImageLoader
        imageLoader.loadRoundedCover(
            mContext,
            home?.team?.teamPic, homeIcon, R.mipmap.ic_team_default, null
        )
        imageLoader.loadRoundedCover(
            mContext,
            away?.team?.teamPic, awayIcon, R.mipmap.ic_team_default, null
        )
        imageLoader.loadRoundedCover(
            mContext,
            home?.team?.teamPic,
            homeTabIcon,
            R.mipmap.ic_team_default,
            null
        )
        imageLoader.loadRoundedCover(
            mContext,
            away?.team?.teamPic,
            awayTabIcon,
            R.mipmap.ic_team_default,
            null
        )
        // If a team or its name is null, the TextView is given null text and shows nothing.
        homeNameTV?.text = home?.team?.teamName
        awayNameTV?.text = away?.team?.teamName
    }

    /**
     * Resets all three tabs to the unselected background, then highlights the chosen one. Values
     * other than the three constants leave every tab unselected. isNotify is true for user clicks
     * and false when typeLiveData drives the selection, so a selection made by the view model does
     * not send changeRecordPageSize back to it.
     */
    private fun selectTab(tab: Int, isNotify: Boolean) {
        homeTabLayout?.background = mContext?.getDrawable(R.drawable.shape_stroke_matches_tab_n)
        awayTabLayout?.background = mContext?.getDrawable(R.drawable.shape_stroke_matches_tab_n)
        sameTabText?.background = mContext?.getDrawable(R.drawable.shape_stroke_matches_tab_n)
        // 切换期间屏蔽复选框回调
        isFirstAdd = false
        when (tab) {
            TEAM_HOME -> {
                // The home and away tabs only grey out the same-tab text; they show selection
                // through their own background.
                sameTabText?.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.colorSubTitle
                    )
                )
                homeTabLayout?.background = mContext?.getDrawable(R.drawable.shape_stroke_matches_tab_p)
            }
            TEAM_AWAY -> {
                sameTabText?.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.colorSubTitle
                    )
                )
                awayTabLayout?.background = mContext?.getDrawable(R.drawable.shape_stroke_matches_tab_p)
            }
            TEAM_SAME -> {
                sameTabText?.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.colorAccent
                    )
                )
                sameTabText?.background = mContext?.getDrawable(R.drawable.shape_stroke_matches_tab_p)
            }
        }
        // Example: a click on the away tab unchecks both record boxes without notifying the view
        // model, then calls changeRecordPageSize(2).
        if (isNotify) {
            recordCompetitionBox?.isChecked = false
            recordSameBox?.isChecked = false
            viewModel?.changeRecordPageSize(tab)
        }
        isFirstAdd = true
    }

    /**
     * Built lazily on the first access from onItem or closeOutWindow; its item taps go to a
     * SameSeriesItemClickListener that holds this fragment.
     */
    private val outWindow by lazy {
        BasketballOutWindow(mContext, SameSeriesItemClickListener(this))
    }

    /**
     * position is unused; the window is shown first and then bound with the current leagueName,
     * which may still be null, and the tapped row.
     */
    override fun onItem(position: Int, data: TeamOutListBean) {
        if (activity is AnchorLiveActivity) return
        outWindow.showFullWidth()
        outWindow.bindData(leagueName, data)
    }

    private fun observeData() {
        // true shows the up arrow and false shows the down arrow.
        viewModel?.expandedLiveData?.observe(viewLifecycleOwner, Observer {
            if (it)
                statisticMoreBtn?.setImageResource(R.mipmap.ic_statistics_list_up)
            else
                statisticMoreBtn?.setImageResource(R.mipmap.ic_statistics_list_down)

        })
        // Comparing with true treats a null emission as "no more".
        viewModel?.hasMoreLiveData?.observe(viewLifecycleOwner, Observer {
            if (it == true)
                recordMoreBtn?.setImageResource(R.mipmap.ic_statistics_list_up)
            else
                recordMoreBtn?.setImageResource(R.mipmap.ic_statistics_list_down)
        })
        // bindStatistics keeps only the first progress bar, while progressBarLiveData loads the
        // whole list into the same progressDataList, so whichever feed emits last decides what the
        // statistics list shows.
        viewModel?.overviewLiveData?.observe(viewLifecycleOwner, Observer {
            bindStatistics(it)
        })

        viewModel?.progressBarLiveData?.observe(
            this,
            Observer {
                // An empty emission only hides the list and leaves the previous contents of
                // progressDataList in place.
                battleRecyclerView?.visibility = if (it.isNotEmpty()) {
                    progressDataList.clear()
                    progressDataList.addAll(it)
                    statisticsAdapter?.notifyDataSetChanged()
                    View.VISIBLE
                } else {
                    View.GONE
                }
            })

        viewModel?.pointRankListLiveData?.observe(
            this,
            Observer {
                pointsArr.clear()
                // A null or empty emission leaves the standings list empty.
                if (!it.isNullOrEmpty()) pointsArr.addAll(it)
                pointsAdapter?.notifyDataSetChanged()
            })
        viewModel?.knockoutLiveData?.observe(
            this,
            Observer {
                outArr.clear()
                outRecyclerView?.visibility = if (!it.isNullOrEmpty()) {
                    // Null entries are dropped; on an empty emission the list is hidden, but the
                    // adapter is still notified of the clear.
                    outArr.addAll(it.filterNotNull())
                    View.VISIBLE
                } else {
                    View.GONE
                }
                outAdapter?.notifyDataSetChanged()
            })
        // This observer and the competition observer both write rankingText and leagueName, so the
        // last one to emit wins; a null icon leaves rankingIcon's visibility as it was.
        viewModel?.pointRankLiveData?.observe(
            this,
            Observer {
                if (it != null) {
                    rankingText?.visibility = View.VISIBLE
                    rankingText?.text = it.leagueName
                    leagueName = it.leagueName
                    it.leagueIcon?.let { icon ->
                        rankingIcon?.visibility = View.VISIBLE
                        ImageLoader.loadRoundedCover(
                            mContext, icon, rankingIcon,
                            R.mipmap.ic_team_default, null
                        )
                    }
                } else {
                    rankingText?.visibility = View.GONE
                    rankingIcon?.visibility = View.GONE
                }
            })
        viewModel?.competitionLiveData?.observe(
            this,
            Observer {
                if (it != null) {
                    rankingText?.visibility = View.VISIBLE
                    rankingText?.text = it.leagueName
                    leagueName = it.leagueName
                    it.leaguePic?.let { icon ->
                        rankingIcon?.visibility = View.VISIBLE
                        ImageLoader.loadRoundedCover(
                            mContext, icon, rankingIcon,
                            R.mipmap.ic_team_default, null
                        )
                    }
                } else {
                    rankingText?.visibility = View.GONE
                    rankingIcon?.visibility = View.GONE
                }
            })
        // Shows or hides the three head-to-head statistics views together.
        viewModel?.hasRecordsLiveData?.observe(viewLifecycleOwner, Observer {
            if (it) {
                battleStatisticsLayout?.visibility = View.VISIBLE
                statisticsTitleTV?.visibility = View.VISIBLE
                statisticsTeamLayout?.visibility = View.VISIBLE
            } else {
                battleStatisticsLayout?.visibility = View.GONE
                statisticsTitleTV?.visibility = View.GONE
                statisticsTeamLayout?.visibility = View.GONE
            }
        })
        // Each emission replaces the whole list rather than appending, so it must carry every
        // record to show.
        viewModel?.loadMoreLiveData?.observe(viewLifecycleOwner, Observer {
            recentRecordList.clear()
            if (!it.isNullOrEmpty()) recentRecordList.addAll(it)
            recordsAdapter?.notifyDataSetChanged()
        })
        viewModel?.loadingLiveData?.observe(viewLifecycleOwner, Observer {
            if (it) {
                recordBox?.visibility = View.VISIBLE
                recordsLayout?.visibility = View.VISIBLE
            } else {
                recordBox?.visibility = View.GONE
                recordsLayout?.visibility = View.GONE
            }
        })
        // Null emissions are ignored, so the previous overview stays on screen.
        viewModel?.teamOverviewLiveData?.observe(viewLifecycleOwner, Observer {
            it?.let { overViewBean ->
                leagueArr.clear()
                leagueArr.add(overViewBean)
                leagueAdapter?.notifyDataSetChanged()
            }
        })
        // Drives the record divider and the more button through setRecordSectionVisible.
        viewModel?.statisticsLiveData?.observe(viewLifecycleOwner, Observer {
            setRecordSectionVisible(it)
        })
        // Values 1 to 3 match TEAM_HOME, TEAM_AWAY and TEAM_SAME; the label is set and the tab
        // selected without notify, and any other value is ignored.
        viewModel?.typeLiveData?.observe(viewLifecycleOwner, Observer {
            when (it) {
                1 -> {
                    recordSameBox?.text = getString(R.string.home_1)
                    selectTab(it, false)
                }
                2 -> {
                    recordSameBox?.text = getString(R.string.away)

                    selectTab(it, false)
                }
                3 -> {
                    recordSameBox?.text = getString(R.string.same_home_and_away)

                    selectTab(it, false)
                }
            }
        })
    }

    /**
     * Missing records become empty text. Only the first progress bar entry is kept, and its key
     * becomes the section title: with three bars the list holds one item, titled bars[0].key. Null
     * data clears the list but leaves the title unchanged.
     */
    private fun bindStatistics(data: StatisticsBean?) {
        homeRecordTV?.text = data?.hRecord ?: ""
        awayRecordTV?.text = data?.aRecord ?: ""
        progressDataList.clear()
        data?.progressBar?.let {
            if (it.isNotEmpty()) {
                progressDataList.add(it[0])
                statisticsTitleTV?.text = progressDataList[0].key
            }
        }
        statisticsAdapter?.notifyDataSetChanged()
    }

    /**
     * null is handled the same as false and hides the divider and the more button.
     */
    private fun setRecordSectionVisible(hasData: Boolean?) {
        if (hasData == true) {
            recordLine?.visibility = View.VISIBLE
            recordMoreBtn?.visibility = View.VISIBLE
        } else {
            recordLine?.visibility = View.GONE
            recordMoreBtn?.visibility = View.GONE

        }
    }

    /**
     * Called by SameSeriesItemClickListener before it navigates away.
     */
    fun closeOutWindow() {
        outWindow.closeWindow()
    }

    /**
     * These values are the ones typeLiveData emits and the ones passed to changeRecordPageSize.
     */
    companion object {
        private const val TEAM_HOME = 1
        private const val TEAM_AWAY = 2
        private const val TEAM_SAME = 3
    }


}
