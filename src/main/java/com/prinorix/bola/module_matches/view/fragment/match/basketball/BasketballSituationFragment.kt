/*
 * Shows a basketball match situation screen: a team header with names and rounded logos, a status
 * text, and three item lists fed by view-model LiveData. fetchData reads the MatchInfoBean
 * argument once, binds the first two series teams, and initialises the view model with the first
 * match's id (0L when absent) and the league id. It then either posts "match_loading" or loads the
 * data list. Each observer clears its fragment-owned backing list, copies in the new items and
 * tells the matching adapter to redraw. The adapters were built around these same list objects, so
 * the lists are changed in place and never replaced. A global "update_score" event refreshes
 * titles and score only while the fragment is user-visible.
 */
package com.prinorix.bola.module_matches.view.fragment.match.basketball

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.prinorix.bola.module_matches.view.adapter.BasketballEventBinder
import com.prinorix.bola.module_matches.view.adapter.BasketballScoreDiffBinder
import com.prinorix.bola.module_matches.view.adapter.BasketballSituationTitleBinder
import com.prinorix.bola.module_matches.view.adapter.TeamStatisticsAdapter
import com.prinorix.bola.module_matches.vm.match.basketball.BasketballSituationViewModel
import app.basketball.bean.MatchInfoBean
import app.basketball.bean.MatchTeamBean
import app.basketball.bean.ProgressDataBean as ProgressData
import app.basketball.bean.ScoreDiffBean as ScoreDiff
import app.util.ImageLoader
import com.tellavan.bola.R
import me.drakeet.multitype.MultiTypeAdapter

internal class BasketballSituationFragment : ViewModelFragment<BasketballSituationViewModel>() {

    private var recyclerView: RecyclerView? = null
    private var titleAdapter: MultiTypeAdapter? = null
    private var scoreDiffAdapter: MultiTypeAdapter? = null
    private var eventAdapter: MultiTypeAdapter? = null
    private var matchInfo : MatchInfoBean? = null
    private var ivHomeIcon: ImageView? = null
    private var ivAwayIcon: ImageView? = null
    private var tvHomeName: TextView? = null
    private var tvAwayName: TextView? = null
    private var tvTime: TextView? = null
    private var tvEventTitle: TextView? = null

    private var eventBinder: BasketballEventBinder? = null
    private var titleBinder: BasketballSituationTitleBinder? = null

    /** 比分差数据列 */
    private val scoreDiffItems = ArrayList<Any>()
    /** 标题数据列 */
    private val titleItems = ArrayList<Any>()
    /** 事件数据列 */
    private val eventItems = ArrayList<Any>()


    override fun getLayoutId(): Int = R.layout.fragment_basketball_data_situation

    override fun initView() {
        setRefreshEnabled(false)
        // The score-difference adapter registers two item classes, so one list can mix ScoreDiff
        // and ProgressData rows; an item of any other class in scoreDiffItems has no registered
        // binder.
        scoreDiffAdapter = MultiTypeAdapter(scoreDiffItems).apply {
            register(ScoreDiff::class.java, BasketballScoreDiffBinder())
            register(ProgressData::class.java, TeamStatisticsAdapter(102))
        }
        recyclerView?.adapter = scoreDiffAdapter
        // Title and event adapters register Any, so every item in their lists goes through one
        // binder; the binder references are kept so the observers can pass them the current item
        // count.
        titleBinder = BasketballSituationTitleBinder().also { titleAdapter = MultiTypeAdapter(titleItems).apply { register(Any::class.java, it) } }
        eventBinder = BasketballEventBinder().also { eventAdapter = MultiTypeAdapter(eventItems).apply { register(Any::class.java, it) } }
    }

    override fun initData(savedInstanceState: Bundle?) {
        refreshLayout = rootView?.findViewById(R.id.swipe_refresh)
        recyclerView = rootView?.findViewById(R.id.intelligence_rv) as RecyclerView?
        stateLayout = rootView?.findViewById(R.id.error_layout) as LinearLayout?
        ivHomeIcon = rootView?.findViewById(R.id.team_iv_icon_h)
        ivAwayIcon = rootView?.findViewById(R.id.team_iv_icon_a)
        tvHomeName = rootView?.findViewById(R.id.team_tv_name_h)
        tvAwayName = rootView?.findViewById(R.id.team_tv_name_a)
        tvTime = rootView?.findViewById(R.id.team_tv_time)
        tvEventTitle = rootView?.findViewById(R.id.team_tv_event_title)
    }

    override fun initListener() {
        // The list is cleared even when items is null or empty, so an empty emission blanks the
        // score-difference rows instead of keeping stale ones.
        viewModel?.getShowLiveData()?.observe(viewLifecycleOwner) { items ->
            scoreDiffItems.clear()
            if (!items.isNullOrEmpty()) scoreDiffItems.addAll(items)
            scoreDiffAdapter?.notifyDataSetChanged()
        }

        viewModel?.getTeamLiveData()?.observe(viewLifecycleOwner) { titles ->
            if (tvEventTitle != null) {
                if (!titles.isNullOrEmpty()) {
                    titleItems.clear()
                    titleItems.addAll(titles)
                    // The binder gets the new size before notifyDataSetChanged, so rows rebound by
                    // that call already see it.
                    titleBinder?.setTitleRes(titleItems.size)
                    titleAdapter?.notifyDataSetChanged()
                    tvEventTitle?.visibility = View.VISIBLE
                } else {
                    tvEventTitle?.visibility = View.GONE
                }
            }
        }

        viewModel?.getDataListLiveData()?.observe(viewLifecycleOwner) { events ->
            eventItems.clear()
            if (!events.isNullOrEmpty()) eventItems.addAll(events)
            // As with titles, the count reaches the binder before the redraw; an empty emission
            // passes 0.
            eventBinder?.update(eventItems.size)
            eventAdapter?.notifyDataSetChanged()
        }

        viewModel?.getStatusLiveData()?.observe(viewLifecycleOwner) { status ->
            tvTime?.text = status
        }

        // Listeners share the channel through the name "update_score"; the Int payload is ignored
        // and only the arrival of a value matters.
        TLiveData.getOrCreate<Int>("update_score").observe(viewLifecycleOwner) {
            onRefresh()
        }
    }

    override fun fetchData() {
        // Read from arguments once and kept for later fetches. Without the "MatchInfoBean"
        // argument it stays null.
        if(matchInfo == null) {
            matchInfo = arguments?.getSerializable("MatchInfoBean") as? MatchInfoBean
        }
        // Runs on every fetch; with no argument it receives null and leaves the header unchanged.
        bindTeams(matchInfo?.seriesTeam)
        viewModel?.init(requireContextOrThrow(), matchInfo?.match?.firstOrNull()?.matchId ?: 0L, matchInfo?.league?.leagueId)
        // A seriesStatus of 1 only posts a loading message. Any other value loads the list only
        // when the match list is non-empty, so a missing argument loads nothing.
        if (matchInfo?.seriesStatus == 1) {
            viewModel?.message?.postValue("match_loading")
        } else {
            if (!matchInfo?.match.isNullOrEmpty()) {
                viewModel?.loadDataList()
            }
        }
    }

    private fun onRefresh() {
        // Events that arrive while the fragment is not user-visible are dropped, not queued.
        if (isUserVisible) {
            viewModel?.updateTitleAndScore()
        }
    }

    // 显示队伍信息
    private fun bindTeams(teamList: List<MatchTeamBean>?) {
        // With fewer than two teams the header is left as it is; index 0 is shown as home, index 1
        // as away, and any further entries are ignored.
        if (teamList != null && teamList.size >= 2) {
            val homeTeam = teamList[0]
            val awayTeam = teamList[1]
            ImageLoader.loadRoundedCover(requireContextOrThrow(), homeTeam?.team?.teamPic, ivHomeIcon, R.mipmap.ic_team_default, null)
            ImageLoader.loadRoundedCover(requireContextOrThrow(), awayTeam.team?.teamPic, ivAwayIcon, R.mipmap.ic_team_default, null)
            tvHomeName?.text = homeTeam?.team?.teamName
            tvAwayName?.text = awayTeam?.team?.teamName
        }
    }

}
