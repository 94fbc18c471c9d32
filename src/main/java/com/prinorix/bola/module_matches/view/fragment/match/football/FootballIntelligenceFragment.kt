/*
 * Shows a football match's pre-match analysis: team headers, head-to-head statistics, recent
 * records, a points table and a knockout bracket, all fed by FootballIntelligenceViewModel.
 * fetchData reads the match from the arguments, binds the two teams and asks the view model to
 * load. The view model then pushes results through LiveData, and observeViewModel copies them into
 * the four backing lists before notifying each MultiTypeAdapter. The team tabs and the record
 * checkboxes send filter changes back to the view model, and tabSwitching stops the checkbox
 * resets done by selectTab from being sent as filters. Taps on records or knockout entries open a
 * match detail page, except when the host is AnchorLiveActivity.
 */
package com.prinorix.bola.module_matches.view.fragment.match.football

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import app.util.ImageLoader
import app.ui.click.Callback
import app.ui.click.IndexedCallback
import app.basketball.bean.BasketballScore
import app.basketball.bean.KnockoutBeanShow
import app.basketball.bean.TeamOutListBean as KnockoutTeam
import app.basketball.bean.MatchInfoBean
import app.basketball.bean.MatchTeamBean
import app.basketball.bean.ProgressDataBean as ProgressData
import app.basketball.bean.RecentRecordsBean as RecentRecord
import app.basketball.bean.RecentRecordsListBean as RecentRecordList
import app.basketball.bean.StatisticsBean
import app.ranking.bean.FootballPointBean as FootballPoint
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.tellavan.bola.R
import com.prinorix.bola.module_matches.view.activity.AnchorLiveActivity
import com.prinorix.bola.module_matches.view.adapter.FootballIntelligencePointsAdapter
import com.prinorix.bola.module_matches.view.adapter.FootballRecordsAdapter
import com.prinorix.bola.module_matches.view.adapter.FootballRecordsBinder
import com.prinorix.bola.module_matches.view.adapter.TeamOutAdapter
import com.prinorix.bola.module_matches.view.adapter.TeamOutBinder2
import com.prinorix.bola.module_matches.view.adapter.TeamStatisticsAdapter
import com.prinorix.bola.module_matches.view.window.FootballOutWindow
import com.prinorix.bola.module_matches.vm.match.football.FootballIntelligenceViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import me.drakeet.multitype.MultiTypeAdapter

/**
 * @description 足球智能Fragment
 */
class FootballIntelligenceFragment : ViewModelFragment<FootballIntelligenceViewModel>(), IndexedCallback<KnockoutTeam> {

    override fun getLayoutId(): Int {
        return R.layout.fragment_football_intelligence
    }

    /**
     * Match being analysed; filled from the "MatchInfoBean" argument on the first fetchData unless
     * it was set beforehand, and kept across later fetches.
     */
    var matchInfo: MatchInfoBean? = null

    var homeTeamIcon: ImageView? = null
    var awayTeamIcon: ImageView? = null
    var homeTeamName: TextView? = null
    var awayTeamName: TextView? = null
    var homeTabIcon: ImageView? = null
    var awayTabIcon: ImageView? = null
    var homeTabLayout: FrameLayout? = null
    var awayTabLayout: FrameLayout? = null
    var teamTabText: TextView? = null
    var homeRecordText: TextView? = null
    var awayRecordText: TextView? = null
    var battleMoreButton: ImageButton? = null
    var recordMoreButton: ImageButton? = null
    var recordLine: View? = null
    var battleCompetitionCheck: CheckBox? = null
    var battleSameCheck: CheckBox? = null
    var recordCompetitionCheck: CheckBox? = null
    var recordSameCheck: CheckBox? = null
    var battleStatisticsLayout: ConstraintLayout? = null
    var battleStatisticsTitle: TextView? = null
    var recordsTitle: TextView? = null
    var recordsLayout: ConstraintLayout? = null
    var battleTeamLayout: ConstraintLayout? = null
    var battleRecycler: RecyclerView? = null
    var recordRecycler: RecyclerView? = null
    var pointsRecycler: RecyclerView? = null
    var outRecycler: RecyclerView? = null
    var statisticsAdapter: MultiTypeAdapter? = null
    var recordsAdapter: MultiTypeAdapter? = null
    var pointsAdapter: MultiTypeAdapter? = null
    var outAdapter: MultiTypeAdapter? = null
    /**
     * The four lists below are the adapters' own backing data: observers clear and refill them in
     * place and then call notifyDataSetChanged, so assigning a new list object would detach it
     * from its adapter.
     */
    var statisticsList = ArrayList<ProgressData>()
    /**
     * Typed as Any? because the records adapter registers both RecentRecordList and RecentRecord
     * items, and each element is bound by its runtime class.
     */
    var recordsList = ArrayList<Any?>()
    var pointsList = ArrayList<FootballPoint>()
    var outList = ArrayList<KnockoutBeanShow>()

    // False while selectTab resets the record checkboxes, so their listeners don't trigger filtering
    var tabSwitching = true
    /**
     * League name written by whichever of the pointRankLive or competitionLive observers fired
     * last; passed to the knockout popup, and null until one of them delivers a value.
     */
    var leagueName: String? = null
    var rankingIcon: ImageView? = null
    var rankingText: TextView? = null

    /**
     * Does nothing unless the match has a non-empty match value and at least two seriesTeam
     * entries; for example, a series with one team binds no headers and starts no load. Entry 0 is
     * bound as home and entry 1 as away.
     */
    override fun fetchData() {
        if (matchInfo == null) {
            matchInfo = arguments?.getSerializable("MatchInfoBean") as? MatchInfoBean
        }
        val info = matchInfo ?: return
        if (info.match.isNullOrEmpty() || (info.seriesTeam?.size ?: 0) < 2) {
            return
        }
        bindTeams(info.seriesTeam?.get(0), info.seriesTeam?.get(1))
        viewModel?.getListData(info)
    }

    /**
     * Called by the knockout binders when a team entry is tapped, and ignored inside
     * AnchorLiveActivity. An entry with exactly one match opens that match's detail directly. A
     * null, empty or multi-match list opens the full-width popup instead, bound with the current
     * leagueName, which may still be null.
     */
    override fun onItem(i: Int, cloneBean: KnockoutTeam) {
        if (activity is AnchorLiveActivity) return
        val matchList = cloneBean.matchList
        if (matchList != null && matchList.size == 1) {
            val seriesId = matchList[0].seriesId
            val request = ARouter.getInstance().build("/matches/football/detail/same")
            request.withLong("seriesId", seriesId)
            request.navigation(context)
        } else {
            outWindow.showFullWidth()
            outWindow.bindData(leagueName, cloneBean)
        }
    }

    /**
     * Shows or hides the divider and the record "more" button together, so the two are never out
     * of step.
     */
    fun setRecordLineVisible(visible: Boolean) {
        if (visible) {
            recordLine?.visibility = View.VISIBLE
            recordMoreButton?.visibility = View.VISIBLE
        } else {
            recordLine?.visibility = View.GONE
            recordMoreButton?.visibility = View.GONE
        }
    }

    /**
     * Fills the win-record texts, using blank text when the data or a side is null, and shows only
     * the first progress bar, whose key becomes the section title. With null data or no bars the
     * list is emptied and the title is left unchanged. A non-empty progressBarsLive delivery later
     * replaces this single row with the full list.
     */
    fun bindRecordSummary(statisticsData: StatisticsBean?) {
        homeRecordText?.text = statisticsData?.hRecord ?: ""
        awayRecordText?.text = statisticsData?.aRecord ?: ""
        statisticsList.clear()
        if (statisticsData != null && !statisticsData.progressBar.isNullOrEmpty()) {
            statisticsList.add(statisticsData.progressBar!![0])
            battleStatisticsTitle?.text = statisticsList[0].key
        }
        statisticsAdapter?.notifyDataSetChanged()
    }

    /**
     * Highlights one tab: 1 for home, 2 for away, 3 for the combined tab. All three are first
     * reset to the unselected shape, so any other value leaves none highlighted. With
     * updateSelection true, as on user taps, both record checkboxes are cleared and the view model
     * receives the new page size. With false, as used by the recordTypeLive observer, only the
     * look changes and nothing is sent.
     */
    fun selectTab(pageSize: Int, updateSelection: Boolean) {
        homeTabLayout?.background = contextOrThrow?.getDrawable(R.drawable.shape_stroke_matches_tab_n)
        awayTabLayout?.background = contextOrThrow?.getDrawable(R.drawable.shape_stroke_matches_tab_n)
        teamTabText?.background = contextOrThrow?.getDrawable(R.drawable.shape_stroke_matches_tab_n)
        tabSwitching = false
        when (pageSize) {
            1 -> {
                teamTabText?.setTextColor(ContextCompat.getColor(contextOrThrow, R.color.colorSubTitle))
                homeTabLayout?.background = contextOrThrow?.getDrawable(R.drawable.shape_stroke_matches_tab_p)
            }
            2 -> {
                teamTabText?.setTextColor(ContextCompat.getColor(contextOrThrow, R.color.colorSubTitle))
                awayTabLayout?.background = contextOrThrow?.getDrawable(R.drawable.shape_stroke_matches_tab_p)
            }
            3 -> {
                teamTabText?.setTextColor(ContextCompat.getColor(contextOrThrow, R.color.colorAccent))
                teamTabText?.background = contextOrThrow?.getDrawable(R.drawable.shape_stroke_matches_tab_p)
            }
        }
        if (updateSelection) {
            recordCompetitionCheck?.isChecked = false
            recordSameCheck?.isChecked = false
            viewModel?.setPageSize(pageSize)
        }
        // Restored on both paths, whether or not updateSelection was set, so later user toggles
        // reach the view model again.
        tabSwitching = true
    }

    /**
     * Loads each team's picture into both its header icon and its tab icon, falling back to the
     * default team image. Names are set as given, so a null team leaves its name text empty.
     */
    fun bindTeams(home: MatchTeamBean?, away: MatchTeamBean?) {
        val loader = ImageLoader
        loader.loadRoundedCover(
            contextOrThrow,
            home?.team?.teamPic,
            homeTeamIcon,
            R.mipmap.ic_team_default,
            null
        )
        loader.loadRoundedCover(
            contextOrThrow,
            home?.team?.teamPic,
            homeTabIcon,
            R.mipmap.ic_team_default,
            null
        )
        loader.loadRoundedCover(
            contextOrThrow,
            away?.team?.teamPic,
            awayTeamIcon,
            R.mipmap.ic_team_default,
            null
        )
        loader.loadRoundedCover(
            contextOrThrow,
            away?.team?.teamPic,
            awayTabIcon,
            R.mipmap.ic_team_default,
            null
        )
        homeTeamName?.text = home?.team?.teamName
        awayTeamName?.text = away?.team?.teamName
    }

    /**
     * Built on first use, which needs an attached context. Choosing a match in it first closes the
     * popup, then opens that match's football detail by seriesId.
     */
    val outWindow: FootballOutWindow by lazy {
        FootballOutWindow(contextOrThrow, object : IndexedCallback<BasketballScore> {
            override fun onItem(i: Int, cloneBean: BasketballScore) {
                dismissOutWindow()
                val seriesId = cloneBean.seriesId
                val request = ARouter.getInstance().build("/matches/football/detail/same")
                request.withLong("seriesId", seriesId)
                request.navigation(context)
            }
        })
    }

    fun dismissOutWindow() {
        outWindow.closeWindow()
    }

    /**
     * The adapters wrap the list fields directly, so later observer deliveries only need to mutate
     * those lists and notify. Pull-to-refresh is switched off for this screen.
     */
    override fun initView() {
        refreshLayout?.setEnableRefresh(false)
        statisticsAdapter = MultiTypeAdapter(statisticsList)
        statisticsAdapter?.register(ProgressData::class.java, TeamStatisticsAdapter(101))
        battleRecycler?.adapter = statisticsAdapter
        recordsAdapter = MultiTypeAdapter(recordsList)
        recordsAdapter?.register(RecentRecordList::class.java, FootballRecordsAdapter())
        // Record rows open a detail page by seriesId: a gameId of 101 goes to the football route
        // and any other value to the basketball route. Taps do nothing inside AnchorLiveActivity.
        recordsAdapter?.register(RecentRecord::class.java, FootballRecordsBinder(object : Callback<RecentRecord> {
            override fun onResult(cloneBean: RecentRecord) {
                if (activity is AnchorLiveActivity) return
                val seriesId = cloneBean.seriesId
                if (cloneBean.gameId == 101) {
                    val request = ARouter.getInstance().build("/matches/football/detail/same")
                    request.withLong("seriesId", seriesId)
                    request.navigation(context)
                } else {
                    val request = ARouter.getInstance().build("/matches/basketball/detail/same")
                    request.withLong("seriesId", seriesId)
                    request.navigation(context)
                }
            }
        }))
        recordRecycler?.adapter = recordsAdapter
        pointsAdapter = MultiTypeAdapter(pointsList)
        pointsAdapter?.register(FootballPoint::class.java, FootballIntelligencePointsAdapter())
        pointsRecycler?.adapter = pointsAdapter
        outAdapter = MultiTypeAdapter(outList)
        // Centre items use the second binder, the rest the first
        outAdapter?.register(KnockoutBeanShow::class.java)?.to(
            TeamOutAdapter(101, this),
            TeamOutBinder2(101, this)
        )?.withClassLinker { i: Int, item: KnockoutBeanShow ->
            if (item.isCenter) {
                TeamOutBinder2::class.java
            } else {
                TeamOutAdapter::class.java
            }
        }
        outRecycler?.adapter = outAdapter
    }

    /**
     * Looks up every view from rootView. If rootView is null, all fields stay null, and because
     * every later use goes through safe calls, the missing views are skipped without error.
     */
    override fun initData(savedInstanceState: Bundle?) {
        refreshLayout = rootView?.findViewById<SmartRefreshLayout>(R.id.swipe_refresh)
        stateLayout = rootView?.findViewById<LinearLayout>(R.id.error_layout)
        homeTeamIcon = rootView?.findViewById(R.id.intelligence_iv_team_icon_h)
        awayTeamIcon = rootView?.findViewById(R.id.intelligence_iv_team_icon_a)
        homeTeamName = rootView?.findViewById(R.id.intelligence_tv_team_name_h)
        awayTeamName = rootView?.findViewById(R.id.intelligence_tv_team_name_a)
        homeTabIcon = rootView?.findViewById(R.id.intelligence_iv_tab_icon_h)
        awayTabIcon = rootView?.findViewById(R.id.intelligence_iv_tab_icon_a)
        homeTabLayout = rootView?.findViewById(R.id.intelligence_team_tab_layout_h)
        awayTabLayout = rootView?.findViewById(R.id.intelligence_team_tab_layout_a)
        teamTabText = rootView?.findViewById(R.id.intelligence_team_tab_tv)
        battleMoreButton = rootView?.findViewById(R.id.intelligence_ib_battle_statistics_more)
        recordMoreButton = rootView?.findViewById(R.id.intelligence_ib_record_more)
        recordLine = rootView?.findViewById(R.id.intelligence_record_line)
        battleStatisticsLayout = rootView?.findViewById(R.id.intelligence_battle_statistics_layout)
        battleStatisticsTitle = rootView?.findViewById(R.id.intelligence_tv_battle_statistics)
        homeRecordText = rootView?.findViewById(R.id.intelligence_tv_team_w_h)
        awayRecordText = rootView?.findViewById(R.id.intelligence_tv_team_w_a)
        battleCompetitionCheck = rootView?.findViewById(R.id.intelligence_cb_battle_competition)
        battleSameCheck = rootView?.findViewById(R.id.intelligence_cb_battle_same)
        recordsTitle = rootView?.findViewById(R.id.intelligence_tv_records)
        recordsLayout = rootView?.findViewById(R.id.intelligence_records_layout)
        recordCompetitionCheck = rootView?.findViewById(R.id.intelligence_cb_record_competition)
        recordSameCheck = rootView?.findViewById(R.id.intelligence_cb_record_same)
        battleTeamLayout = rootView?.findViewById(R.id.intelligence_battle_team_layout)
        battleRecycler = rootView?.findViewById(R.id.intelligence_rv_battle)
        recordRecycler = rootView?.findViewById(R.id.intelligence_record_rv)
        pointsRecycler = rootView?.findViewById(R.id.intelligence_point_rv)
        outRecycler = rootView?.findViewById(R.id.intelligence_out_rv)
        rankingIcon = rootView?.findViewById(R.id.intelligence_iv_ranking)
        rankingText = rootView?.findViewById(R.id.intelligence_tv_ranking)
    }

    /**
     * Home and away taps relabel the record "same" checkbox before selecting the tab, while the
     * combined tab relabels it afterwards. The statistics checkboxes always forward their state.
     * The record checkboxes forward theirs only while tabSwitching is true. Observers are
     * registered last.
     */
    override fun initListener() {
        homeTabLayout?.setOnClickListener {
            recordSameCheck?.text = getString(R.string.home_1)
            selectTab(1, true)
        }
        awayTabLayout?.setOnClickListener {
            recordSameCheck?.text = getString(R.string.away)
            selectTab(2, true)
        }
        teamTabText?.setOnClickListener {
            selectTab(3, true)
            recordSameCheck?.text = getString(R.string.same_home_and_away)
        }
        battleCompetitionCheck?.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            viewModel?.checkStatisticsSameRace(isChecked)
        }
        battleSameCheck?.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            viewModel?.checkStatisticsSameHomeAndAway(isChecked)
        }
        recordCompetitionCheck?.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (tabSwitching) {
                viewModel?.setRaceFilter(isChecked)
            }
        }
        recordSameCheck?.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (tabSwitching) {
                viewModel?.setScoreFilter(isChecked)
            }
        }
        battleMoreButton?.setOnClickListener {
            viewModel?.toggleStatisticsExpanded()
        }
        recordMoreButton?.setOnClickListener {
            viewModel?.recordLoadMore()
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        // Without a view model nothing is observed, and every section keeps its initial state.
        val model = viewModel ?: return
        // All observers use the view as lifecycle owner, and each LiveData may itself be null,
        // in which case that section is never updated.
        model.statisticsExpandedLive?.observe(viewLifecycleOwner, Observer { expanded ->
            if (expanded) {
                // Up arrow while the statistics section is expanded, down arrow otherwise.
                battleMoreButton?.setImageResource(R.mipmap.ic_statistics_list_up)
            } else {
                battleMoreButton?.setImageResource(R.mipmap.ic_statistics_list_down)
            }
        })
        model.hasMoreLive?.observe(viewLifecycleOwner, Observer { hasMore ->
            if (hasMore) {
                // The record button shows the up arrow while hasMoreLive is true and the down
                // arrow when it is false.
                recordMoreButton?.setImageResource(R.mipmap.ic_statistics_list_up)
            } else {
                recordMoreButton?.setImageResource(R.mipmap.ic_statistics_list_down)
            }
        })
        model.statisticsData?.observe(viewLifecycleOwner, Observer { statisticsData ->
            bindRecordSummary(statisticsData)
        })
        model.progressBarsLive?.observe(viewLifecycleOwner, Observer { progressBars ->
            if (progressBars.isNotEmpty()) {
                // An empty list is ignored, keeping the single row bindRecordSummary last showed;
                // a non-empty one replaces it with every bar.
                statisticsList.clear()
                statisticsList.addAll(progressBars)
                statisticsAdapter?.notifyDataSetChanged()
            }
        })
        model.pointRankListLive?.observe(viewLifecycleOwner, Observer { pointRankList ->
            pointsList.clear()
            if (!pointRankList.isNullOrEmpty()) {
                pointsList.addAll(pointRankList)
            }
            pointsAdapter?.notifyDataSetChanged()
        })
        model.knockoutRoundsLive?.observe(viewLifecycleOwner, Observer { rounds ->
            outList.clear()
            // The bracket recycler is hidden when rounds are null or empty, and it is shown again
            // as soon as a non-empty list arrives.
            outRecycler?.visibility = if (!rounds.isNullOrEmpty()) {
                outList.addAll(rounds)
                View.VISIBLE
            } else {
                View.GONE
            }
            outAdapter?.notifyDataSetChanged()
        })
        model.pointRankLive?.observe(viewLifecycleOwner, Observer { knockoutInfo ->
            if (knockoutInfo != null) {
                rankingText?.visibility = View.VISIBLE
                rankingText?.text = knockoutInfo.leagueName
                leagueName = knockoutInfo.leagueName
                val leagueIcon = knockoutInfo.leagueIcon
                // With no icon, the icon view keeps its previous visibility and image; only the
                // text is updated.
                if (leagueIcon != null) {
                    rankingIcon?.visibility = View.VISIBLE
                    ImageLoader.loadRoundedCover(
                        contextOrThrow,
                        leagueIcon,
                        rankingIcon,
                        R.mipmap.ic_team_default,
                        null
                    )
                }
            } else {
                rankingText?.visibility = View.GONE
                rankingIcon?.visibility = View.GONE
            }
        })
        // Handled the same way as pointRankLive. Both write rankingText, rankingIcon and
        // leagueName, so the later delivery decides what is shown and what the knockout popup
        // receives.
        model.competitionLive?.observe(viewLifecycleOwner, Observer { league ->
            if (league != null) {
                rankingText?.visibility = View.VISIBLE
                rankingText?.text = league.leagueName
                leagueName = league.leagueName
                val leaguePic = league.leaguePic
                if (leaguePic != null) {
                    rankingIcon?.visibility = View.VISIBLE
                    ImageLoader.loadRoundedCover(
                        contextOrThrow,
                        leaguePic,
                        rankingIcon,
                        R.mipmap.ic_team_default,
                        null
                    )
                }
            } else {
                rankingText?.visibility = View.GONE
                rankingIcon?.visibility = View.GONE
            }
        })
        model.emptyStateLive?.observe(viewLifecycleOwner, Observer { empty ->
            if (empty) {
                // A true value shows the three head-to-head views; false hides all three.
                battleStatisticsLayout?.visibility = View.VISIBLE
                battleStatisticsTitle?.visibility = View.VISIBLE
                battleTeamLayout?.visibility = View.VISIBLE
            } else {
                battleStatisticsLayout?.visibility = View.GONE
                battleStatisticsTitle?.visibility = View.GONE
                battleTeamLayout?.visibility = View.GONE
            }
        })
        model.recentRecordsLive?.observe(viewLifecycleOwner, Observer { records ->
            recordsList.clear()
            if (!records.isNullOrEmpty()) {
                recordsList.addAll(records)
            }
            recordsAdapter?.notifyDataSetChanged()
        })
        // Controls only the divider and the more button; recordsAvailableLive below hides or shows
        // the whole records block.
        model.hasRecordsLive?.observe(viewLifecycleOwner, Observer { show ->
            setRecordLineVisible(show)
        })
        model.recordsAvailableLive?.observe(viewLifecycleOwner, Observer { hasRecords ->
            if (hasRecords) {
                recordsTitle?.visibility = View.VISIBLE
                recordsLayout?.visibility = View.VISIBLE
            } else {
                recordsTitle?.visibility = View.GONE
                recordsLayout?.visibility = View.GONE
            }
        })
        // For types 1, 2 and 3 this relabels the checkbox and repaints the tab, passing false so
        // the checkboxes stay as they are and setPageSize is not called. Any other value changes
        // nothing.
        model.recordTypeLive?.observe(viewLifecycleOwner, Observer { recordType ->
            if (recordType == 1) {
                recordSameCheck?.text = getString(R.string.home_1)
                selectTab(recordType, false)
                return@Observer
            }
            if (recordType == 2) {
                recordSameCheck?.text = getString(R.string.away)
                selectTab(recordType, false)
                return@Observer
            }
            if (recordType == 3) {
                recordSameCheck?.text = getString(R.string.same_home_and_away)
                selectTab(recordType, false)
            }
        })
    }
}
