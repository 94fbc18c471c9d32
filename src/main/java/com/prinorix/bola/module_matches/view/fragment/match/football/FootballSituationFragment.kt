/*
 * Shows a football match's situation screen: a home/away team header, a statistics list, a
 * key-event list and a three-column grid of key-event legend items. initData looks up the views in
 * rootView. initView builds adapters over the fragment's own lists and attaches them to the
 * RecyclerView fields that initData assigns, so those adapters are attached only if initData has
 * already run. initListener subscribes to the view model's LiveData and to a shared "update_score"
 * channel, and fetchData hands the match id and teams to the view model. Each observer copies a
 * delivered list into its backing list and notifies the adapter; sections are hidden when a list
 * is null or empty, except the legend grid.
 */
package com.prinorix.bola.module_matches.view.fragment.match.football

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.basketball.bean.FootballKeyEventBean
import app.basketball.bean.MatchInfoBean
import app.basketball.bean.MatchTeamBean
import app.basketball.bean.ProgressDataBean as ProgressData
import app.util.ImageLoader
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.tellavan.bola.R
import h.f.a.j.o.model.ImageItem
import com.prinorix.bola.module_matches.view.adapter.FootballKeyEventAdapter
import com.prinorix.bola.module_matches.view.adapter.FootballKeyEventRemarkAdapter
import com.prinorix.bola.module_matches.view.adapter.TeamStatisticsAdapter
import com.prinorix.bola.module_matches.vm.match.football.FootballSituationViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.drakeet.multitype.MultiTypeAdapter

/**
 * The type argument makes viewModel a FootballSituationViewModel, which supplies every list this
 * fragment observes.
 */
class FootballSituationFragment : ViewModelFragment<FootballSituationViewModel>() {

    var teamHomeLogo: ImageView? = null
    var teamAwayLogo: ImageView? = null
    var teamHomeName: TextView? = null
    var teamAwayName: TextView? = null
    var statisticsText: TextView? = null
    var keyEventTitle: TextView? = null
    var moreButton: ImageButton? = null
    var teamLayout: ConstraintLayout? = null

    var statisticsRecyclerView: RecyclerView? = null
    var keyEventRecyclerView: RecyclerView? = null
    var keyRecyclerView: RecyclerView? = null
    var statisticsAdapter: MultiTypeAdapter? = null
    var keyEventAdapter: FootballKeyEventAdapter? = null
    var keyEventRemarkAdapter: FootballKeyEventRemarkAdapter? = null

    /**
     * The adapters keep references to these three lists, so updates change them in place with
     * clear and addAll and then notify the adapter, rather than replacing them.
     */
    val statisticsList = ArrayList<ProgressData>()
    val keyEventList = ArrayList<FootballKeyEventBean>()
    val keyEventRemarkList = ArrayList<ImageItem>()
    /**
     * fetchData reads this from the arguments only while it is null, so a value already set before
     * fetchData runs is kept.
     */
    var matchInfo: MatchInfoBean? = null

    override fun getLayoutId(): Int = R.layout.fragment_football_data_situation

    override fun initView() {
        setRefreshEnabled(false)
        statisticsAdapter = MultiTypeAdapter(statisticsList)
        // Each ProgressData item in statisticsList is bound by TeamStatisticsAdapter.
        statisticsAdapter?.register(ProgressData::class.java, TeamStatisticsAdapter(101))
        statisticsRecyclerView?.adapter = statisticsAdapter
        keyEventAdapter = FootballKeyEventAdapter(keyEventList)
        keyEventRecyclerView?.adapter = keyEventAdapter
        keyEventRemarkAdapter = FootballKeyEventRemarkAdapter(keyEventRemarkList)
        // Legend items fill rows of three, so 7 items lay out as rows of 3, 3 and 1.
        keyRecyclerView?.layoutManager = GridLayoutManager(mContext, 3)
        keyRecyclerView?.adapter = keyEventRemarkAdapter
    }

    override fun initData(bundle: Bundle?) {
        setRefreshLayout(rootView?.findViewById<SmartRefreshLayout>(R.id.swipe_refresh))
        statisticsRecyclerView = rootView?.findViewById(R.id.intelligence_rv)
        setStateLayout(rootView?.findViewById<LinearLayout>(R.id.error_layout))
        moreButton = rootView?.findViewById(R.id.situation_ib_more)
        teamHomeLogo = rootView?.findViewById(R.id.situation_iv_team_h)
        teamAwayLogo = rootView?.findViewById(R.id.situation_iv_team_a)
        teamHomeName = rootView?.findViewById(R.id.situation_tv_team_h)
        teamAwayName = rootView?.findViewById(R.id.situation_tv_team_a)
        teamAwayName = rootView?.findViewById(R.id.situation_tv_team_a)
        statisticsText = rootView?.findViewById(R.id.situation_tv_statistics)
        keyEventRecyclerView = rootView?.findViewById(R.id.intelligence_event_rv)
        keyRecyclerView = rootView?.findViewById(R.id.intelligence_key_rv)
        keyEventTitle = rootView?.findViewById(R.id.intelligence_tv_key_event)
        teamLayout = rootView?.findViewById(R.id.situation_team_layout)
    }

    override fun initListener() {
        // A click only asks the view model for the next page; the button's arrow icon changes
        // later, through onExpandChanged, when expandedLiveData emits.
        moreButton?.setOnClickListener { onMoreClick(it) }
        // Observers use the view as lifecycle owner, so updates stop once the view is destroyed.
        viewModel?.events?.observe(viewLifecycleOwner) { onStatisticsChanged(it) }
        viewModel?.keyListLiveData?.observe(viewLifecycleOwner) { onKeyEventRemarkChanged(it) }
        viewModel?.keyEventsLiveData?.observe(viewLifecycleOwner) { onKeyEventChanged(it) }
        viewModel?.expandedLiveData?.observe(viewLifecycleOwner) { onExpandChanged(it) }
        // A process-wide keyed channel: any Int posted under "update_score" leads to
        // refreshIfVisible.
        TLiveData.getOrCreate<Int>("update_score").observe(viewLifecycleOwner) { onScoreUpdated(it) }
    }

    override fun fetchData() {
        if (matchInfo == null) {
            matchInfo = arguments?.getSerializable("MatchInfoBean") as? MatchInfoBean
        }
        updateTeamInfo(matchInfo?.seriesTeam)
        // Only the first match is used; with a null or empty match list the view model receives id
        // 0L.
        val match = matchInfo?.match?.firstOrNull()
        viewModel?.setMatchData(match?.matchId ?: 0L, matchInfo?.seriesTeam)
        // With seriesStatus 1, the fragment posts "match_loading" and returns before resetPage,
        // although the team header and match data have already been set.
        if (matchInfo?.seriesStatus == 1) {
            viewModel?.message?.postValue("match_loading")
            return
        }
        // resetPage is requested only when at least one match exists.
        if (matchInfo?.match?.isNotEmpty() == true) {
            viewModel?.resetPage()
        }
    }

    private fun onMoreClick(v: View) {
        viewModel?.nextPage()
    }

    private fun onStatisticsChanged(list: List<ProgressData>?) {
        updateStatistics(list)
    }

    private fun onKeyEventRemarkChanged(list: List<ImageItem>?) {
        // A null or empty list leaves the previous legend items shown, because the list is neither
        // cleared nor hidden.
        if (list != null && list.isNotEmpty()) {
            keyEventRemarkList.clear()
            keyEventRemarkList.addAll(list)
            keyEventRemarkAdapter?.notifyDataSetChanged()
        }
    }

    private fun onKeyEventChanged(list: List<FootballKeyEventBean>?) {
        if (list != null && list.isNotEmpty()) {
            keyEventRecyclerView?.visibility = View.VISIBLE
            keyEventTitle?.visibility = View.VISIBLE
            // The else branch runs only while keyEventList is empty. A later empty delivery hides
            // the section but does not clear the list, so a non-empty list that arrives after it
            // will not request the legend again.
            if (keyEventList.isNotEmpty()) {
                keyEventList.clear()
            } else {
                // The key-event legend is requested only with the first event list
                viewModel?.loadKeyList(mContext)
            }
            keyEventList.addAll(list)
            keyEventAdapter?.notifyDataSetChanged()
        } else {
            keyEventTitle?.visibility = View.GONE
            keyEventRecyclerView?.visibility = View.GONE
        }
    }

    private fun onExpandChanged(expanded: Boolean) {
        if (expanded) {
            moreButton?.setImageResource(R.drawable.ic_statistics_list_up)
        } else {
            moreButton?.setImageResource(R.drawable.ic_statistics_list_down)
        }
    }

    private fun onScoreUpdated(score: Int?) {
        refreshIfVisible()
    }

    /**
     * This also runs from the statistics observer, and callers may use it directly. Every
     * statistics view is hidden together when there is no data.
     */
    fun updateStatistics(list: List<ProgressData>?) {
        if (list != null && list.isNotEmpty()) {
            statisticsRecyclerView?.visibility = View.VISIBLE
            moreButton?.visibility = View.VISIBLE
            statisticsText?.visibility = View.VISIBLE
            statisticsList.clear()
            statisticsList.addAll(list)
            statisticsAdapter?.notifyDataSetChanged()
            // Index 0 exists because this branch requires a non-empty list; the header shows the
            // first item's key.
            statisticsText?.text = statisticsList[0].key
        } else {
            statisticsRecyclerView?.visibility = View.GONE
            moreButton?.visibility = View.GONE
            statisticsText?.visibility = View.GONE
        }
    }

    /**
     * Entry 0 fills the home views and entry 1 the away views, each falling back to
     * ic_team_default for the logo. With fewer than two entries nothing changes, and the layout is
     * not hidden.
     */
    fun updateTeamInfo(list: List<MatchTeamBean>?) {
        if (list != null && list.size >= 2) {
            teamLayout?.visibility = View.VISIBLE
            val first = list[0]
            val logo = first?.team?.teamPic
            ImageLoader.loadRoundedCover(mContext, logo, teamHomeLogo, R.drawable.ic_team_default, null)
            ImageLoader.loadRoundedCover(mContext, list[1].team?.teamPic, teamAwayLogo, R.drawable.ic_team_default, null)
            teamHomeName?.text = first?.team?.teamName
            teamAwayName?.text = list[1].team?.teamName
        }
    }

    fun refreshIfVisible() {
        // This refreshes only while the fragment is visible to the user, so score updates sent to
        // hidden tabs do not reach the view model.
        if (isUserVisible) {
            viewModel?.refresh()
        }
    }
}
