/*
 * Shows a basketball team ranking as two lists: stat columns on the left, fed from
 * teamSortListLiveData, and team rank rows on the right, fed from teamListLiveData. Tapping a
 * column calls back into onItem, which marks it selected, resets both sort headers and tells the
 * view model to sort by that column. The two header taps toggle the view model's column sort and
 * match-count sort. When a column list arrives, its first column becomes the sort column. Team
 * rows are appended page by page and cleared only when the view model reports the first page.
 */
package com.prinorix.bola.module_matches.view.fragment.league.bastketball

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ranking.bean.BallStatusFieldBean
import app.ranking.bean.TeamRankBean
import com.tellavan.bola.R
import app.ui.click.IndexedCallback
import app.view.IconHelper
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.prinorix.bola.module_matches.view.adapter.TeamAdapter
import com.prinorix.bola.module_matches.view.adapter.TeamRankAdapter
import com.prinorix.bola.module_matches.vm.league.basketball.BTeamListViewModel
import me.drakeet.multitype.MultiTypeAdapter

class BTeamListFragment :
    ViewModelFragment<BTeamListViewModel>(),
    IndexedCallback<BallStatusFieldBean> {
    private var leagueId: Long = 0
    private var seasonId: Long = 0

    private var leftRecyclerView: RecyclerView? = null
    private var rightRecyclerView: RecyclerView? = null

    private var sessionView: TextView? = null
    private var dataView: TextView? = null

    private var teamAdapter: TeamAdapter? = null

    private var rankAdapter: MultiTypeAdapter? = null
    private var dataAdapter: MultiTypeAdapter? = null

    /**
     * Backing list of the left adapter; the column observer refills it in place.
     */
    private val columns = arrayListOf<BallStatusFieldBean>()
    /**
     * Collects team rows across pages for the right adapter.
     */
    private val rankList = arrayListOf<TeamRankBean>()

    /**
     * Each header's icon follows the flag it flips: the dataView tap reads and flips
     * sessionAscending, and the sessionView tap reads and flips dataAscending. onItem resets both
     * flags to true.
     */
    private var sessionAscending = true
    private var dataAscending = true

    private var layoutManager: LinearLayoutManager? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_team_list
    }

    override fun initView() {
        rankAdapter = MultiTypeAdapter(rankList).also {
            it.register(TeamRankBean::class.java, TeamRankAdapter(null))
        }
        dataAdapter = MultiTypeAdapter(columns).also {
            // TeamAdapter gets this fragment as its IndexedCallback, so item taps land in onItem;
            // the reference is kept so onItem can call select on it.
            teamAdapter = TeamAdapter(this)
            it.register(BallStatusFieldBean::class.java, teamAdapter!!)
        }
        leftRecyclerView?.adapter = dataAdapter

        layoutManager = LinearLayoutManager(contextOrThrow)
        rightRecyclerView?.layoutManager = layoutManager
        rightRecyclerView?.adapter = rankAdapter
        // getLong yields 0 for a missing key; the field keeps its own value only when arguments
        // are absent.
        leagueId = arguments?.getLong("league_id") ?: leagueId
        seasonId = arguments?.getLong("season_id") ?: seasonId
        fetchData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        leftRecyclerView = rootView?.findViewById(R.id.team_left_rv)
        rightRecyclerView = rootView?.findViewById(R.id.team_right_rv)

        sessionView = rootView?.findViewById(R.id.team_tv_session)
        dataView = rootView?.findViewById(R.id.team_tv_data)
        stateLayout = rootView?.findViewById<LinearLayout>(R.id.error_layout)
        isShowEmpty = true
    }

    override fun initListener() {
        dataView?.setOnClickListener {
            // The icon is chosen before the flip: with the flag true (its initial value), the
            // first tap shows sort-up and sets the flag false, and the next tap shows sort-down
            // and sets it true.
            if (sessionAscending) {
                IconHelper.setRightIcon(contextOrThrow!!,dataView!!,R.drawable.ic_league_sort_up)
            }else {
                IconHelper.setRightIcon(contextOrThrow!!,dataView!!,R.drawable.ic_league_sort_down)
            }
            sessionAscending = !sessionAscending
            viewModel?.toggleColumnSort()
        }
        sessionView?.setOnClickListener {
            if (dataAscending) {
                IconHelper.setRightIcon(contextOrThrow!!,sessionView!!,R.drawable.ic_league_sort_up)
            }else {
                IconHelper.setRightIcon(contextOrThrow!!,sessionView!!,R.drawable.ic_league_sort_down)
            }
            dataAscending = !dataAscending
            viewModel?.toggleMatchCountSort()
        }
        viewModel?.teamSortListLiveData?.observe(viewLifecycleOwner, Observer { columnList ->
            columns.clear()
            if (columnList != null && columnList.size > 0) {
                // Whenever a new non-empty column list arrives, its first column becomes the sort
                // column.
                viewModel?.setSortColumn(columnList[0].column)
                columns.addAll(columnList)
            }
            dataAdapter?.notifyDataSetChanged()
        })
        viewModel?.teamListLiveData?.observe(viewLifecycleOwner, Observer { list ->
            if (viewModel?.isFirstPage() == true) {
                rankList.clear()
            }
            if (list != null && list.size > 0) {
                rankList.addAll(list)
            }
            rankAdapter?.notifyDataSetChanged()
        })
    }

    override fun fetchData() {
        // Loads team data for the current season and league; columns and rows come back through
        // the two observed LiveData.
        viewModel?.loadTeamList(seasonId, leagueId)
    }

    /**
     * Switching season reloads both lists through fetchData.
     */
    fun setSeasonId(seasonId: Long) {
        this.seasonId = seasonId
        fetchData()
    }

    override fun onItem(position: Int, data: BallStatusFieldBean) {
        // TeamAdapter holds the selection; the full refresh redraws both the previously selected
        // row and the new one.
        teamAdapter?.select(position)
        dataAdapter?.notifyDataSetChanged()
        sessionAscending = true
        dataAscending = true
        // With both flags back at true and the icons reset, the next dataView tap after choosing a
        // column again shows sort-up first.
        IconHelper.setRightIcon(contextOrThrow!!,dataView!!,R.drawable.ic_league_sort_down)
        IconHelper.setRightIcon(contextOrThrow!!,sessionView!!,R.drawable.ic_league_sort_n)
        viewModel?.setSortColumn(data.column)
    }
}
