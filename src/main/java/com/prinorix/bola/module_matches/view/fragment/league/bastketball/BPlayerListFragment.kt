/*
 * Shows a ranking table whose column headers come from teamListLiveData and whose rows come from
 * playerListLiveData, both filled by the view model after fetchData asks for a season and league.
 * When a new column list arrives, its first entry becomes the sort column. Tapping a column calls
 * onItem, which selects it, resets both sort arrows and sorts by that column. The two header views
 * each flip their arrow and tell the view model to reverse its order. Rows are appended page by
 * page and are cleared only when the view model reports the first page.
 */
package com.prinorix.bola.module_matches.view.fragment.league.bastketball

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ranking.bean.BallStatusFieldBean
import app.ranking.bean.PlayerRankBean
import app.res.drawable.DrawableIds2 as Drawables
import com.tellavan.bola.R.id as Ids
import com.tellavan.bola.R.layout as Layouts
import app.ui.click.IndexedCallback
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.prinorix.bola.module_matches.view.adapter.PlayerRankAdapter
import com.prinorix.bola.module_matches.view.adapter.TeamAdapter
import com.prinorix.bola.module_matches.vm.league.basketball.BPlayerListViewModel
import app.view.IconHelper
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 篮球 联赛 球员排行
 */
class BPlayerListFragment :
    ViewModelFragment<BPlayerListViewModel>(), IndexedCallback<BallStatusFieldBean> {

    private var layoutManager: LinearLayoutManager? = null
    private var teamAdapter: TeamAdapter? = null

    private var leagueId = 0L
    private var seasonId = 0L
    private var leftRecyclerView: RecyclerView? = null
    private var rightRecyclerView: RecyclerView? = null
    private var sessionSortView: TextView? = null
    private var dataSortView: TextView? = null

    private var leftAdapter: MultiTypeAdapter? = null
    private var rightAdapter: MultiTypeAdapter? = null

    /**
     * initView hands both lists to their adapters by reference, so they are only ever changed in
     * place; reassigning them would leave the adapters showing the old data.
     */
    private val columnItems = arrayListOf<BallStatusFieldBean>()
    private val playerRankItems = arrayListOf<PlayerRankBean>()


    /**
     * Both flags start true, the same state that onItem restores when a column is picked.
     */
    private var sessionAscending = true
    private var dataAscending = true
    /**
     * Picks the arrow from the current flag before flipping it. Starting from true, the first tap
     * shows the up arrow and sets the flag false; the next tap shows the down arrow and sets it
     * true again.
     */
    private fun onDataSortClick(view: View) {
        if (sessionAscending) {
            IconHelper.setIcon(contextOrThrow!!, dataSortView!!, Drawables.ic_league_sort_up)
        } else {
            IconHelper.setIcon(contextOrThrow!!, dataSortView!!, Drawables.ic_league_sort_down)
        }
        sessionAscending = !sessionAscending
        viewModel?.toggleColumnSort()
    }

    private fun onSessionSortClick(view: View) {
        if (dataAscending) {
            IconHelper.setIcon(contextOrThrow!!, sessionSortView!!, Drawables.ic_league_sort_up)
        } else {
            IconHelper.setIcon(contextOrThrow!!, sessionSortView!!, Drawables.ic_league_sort_down)
        }
        dataAscending = !dataAscending
        viewModel?.toggleMatchCountSort()
    }

    private fun onColumnsChanged(list: ArrayList<BallStatusFieldBean>?) {
        // A null or empty list is ignored, so the previous columns and sort column stay in place.
        if ((list?.size ?: 0) > 0) {
            viewModel?.setSortColumn(list!![0].column)
            columnItems.clear()
            columnItems.addAll(list!!)
            rightAdapter?.notifyDataSetChanged()
        }
    }


    private fun onPlayersChanged(list: ArrayList<PlayerRankBean>?) {
        // Only the first page replaces the rows; later pages are appended after the existing ones.
        if (viewModel?.isFirstPage() == true) {
            playerRankItems.clear()
        }
        if ((list?.size ?: 0) > 0) {
            playerRankItems.addAll(list!!)
        }
        // Notifies even when the new page is empty, so a cleared first page still empties the list
        // on screen.
        leftAdapter?.notifyDataSetChanged()
    }

    override fun fetchData() {
        viewModel?.loadTeamList(seasonId, leagueId)
    }


    override fun getLayoutId() = Layouts.fragment_player_list


    override fun initView() {
        leftAdapter = MultiTypeAdapter(playerRankItems).apply {
            register(PlayerRankBean::class.java, PlayerRankAdapter(null))
        }
        rightAdapter = MultiTypeAdapter(columnItems).apply {
            teamAdapter = TeamAdapter(this@BPlayerListFragment)
            register(BallStatusFieldBean::class.java, teamAdapter!!)
        }
        // The column adapter goes to team_left_rv, and the player rows, with the only layout
        // manager, go to team_right_rv. If initData has not yet found these views, the ?. calls
        // leave them without adapters.
        leftRecyclerView?.adapter = rightAdapter
        layoutManager = LinearLayoutManager(contextOrThrow)

        rightRecyclerView?.layoutManager = layoutManager
        rightRecyclerView?.adapter = leftAdapter
        // Bundle.getLong returns 0 for a missing key, so the current value is kept only when
        // arguments itself is null.
        leagueId = arguments?.getLong("league_id") ?: leagueId
        seasonId = arguments?.getLong("season_id") ?: seasonId

        fetchData()


    }

    /**
     * Keeps the league id and reloads with the new season.
     */
    fun setSeasonId(r: Long) {
        this.seasonId = r
        fetchData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The sort handlers and onItem dereference these views with !!, so the layout must contain
        // these ids.
        leftRecyclerView = rootView?.findViewById(Ids.team_left_rv)
        rightRecyclerView = rootView?.findViewById(Ids.team_right_rv)
        sessionSortView = rootView?.findViewById(Ids.team_tv_session)
        dataSortView = rootView?.findViewById(Ids.team_tv_data)
        setStateLayout(rootView?.findViewById<LinearLayout>(Ids.error_layout))
        setShowEmpty(true)
    }

    override fun onItem(position: Int, data: BallStatusFieldBean) {
        teamAdapter?.select(position)
        rightAdapter?.notifyDataSetChanged()
        // With both flags reset to true, the next tap on either header shows the up arrow.
        sessionAscending = true
        dataAscending = true
        IconHelper.setIcon(contextOrThrow!!, dataSortView!!, Drawables.ic_league_sort_down)
        IconHelper.setIcon(contextOrThrow!!, sessionSortView!!, Drawables.ic_league_sort_n)

        viewModel?.setSortColumn(data.column)
    }

    override fun initListener() {
        dataSortView?.setOnClickListener { onDataSortClick(it) }
        sessionSortView?.setOnClickListener { onSessionSortClick(it) }
        viewModel?.teamListLiveData?.observe(viewLifecycleOwner) { onColumnsChanged(it) }
        viewModel?.playerListLiveData?.observe(viewLifecycleOwner) { onPlayersChanged(it) }
    }


}
