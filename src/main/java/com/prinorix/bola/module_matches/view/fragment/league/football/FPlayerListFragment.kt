/*
 * Shows a two-pane player ranking. The left list holds BallStatusFieldBean column choices filled
 * from playersLiveData, and the right list holds PlayerRankBean rows filled from teamsLiveData,
 * with paging left to the view model. League and season ids come from the arguments, and
 * setSeasonId reloads with a new season. Tapping a left item selects it and resets both header
 * sort icons before setting the sort column, while tapping a header flips its icon and asks the
 * view model to reverse that order. initView relies on initData having found the views; otherwise
 * the adapters are never attached.
 */
package com.prinorix.bola.module_matches.view.fragment.league.football

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.IconHelper
import app.ranking.bean.BallStatusFieldBean
import app.ranking.bean.PlayerRankBean
import app.res.drawable.DrawableIds2 as DrawableIds
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.ui.click.IndexedCallback
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.prinorix.bola.module_matches.view.adapter.PlayerRankAdapter
import com.prinorix.bola.module_matches.view.adapter.TeamAdapter
import com.prinorix.bola.module_matches.vm.league.football.FPlayerListViewModel
import me.drakeet.multitype.MultiTypeAdapter

class FPlayerListFragment : ViewModelFragment<FPlayerListViewModel>(),
    IndexedCallback<BallStatusFieldBean> {

    private var layoutManager: LinearLayoutManager? = null
    private var leageuId = 0L
    private var seasonId = 0L
    private var leftRecyclerView: RecyclerView? = null
    private var rightRecyclerView: RecyclerView? = null
    private var sessionTextView: TextView? = null
    private var dataTextView: TextView? = null

    private var rightAdapter: MultiTypeAdapter? = null
    private var leftAdapter: MultiTypeAdapter? = null

    private val leftItems = arrayListOf<BallStatusFieldBean>()
    private val rightItems = arrayListOf<PlayerRankBean>()
    private var teamAdapter: TeamAdapter? = null

    // 为 true 时下次点击表头显示升序图标
    private var dataSortAscending = true
    private var sessionSortAscending = true


    /**
     * Shows the icon for the current flag, then flips the flag. Starting from true, a click shows
     * sort_up and leaves the flag false, so the next click shows sort_down.
     */
    private fun onDataSortClicked(v: View) {
        if (dataSortAscending) {
            IconHelper.setIcon(mContext!!, dataTextView!!, DrawableIds.ic_league_sort_up)
        } else {
            IconHelper.setIcon(mContext!!, dataTextView!!, DrawableIds.ic_league_sort_down)
        }
        dataSortAscending = !dataSortAscending
        viewModel?.toggleColumnOrder()
    }

    /**
     * Works the same way as onDataSortClicked, for the match-count header.
     */
    private fun onSessionSortClicked(v: View) {
        if (sessionSortAscending) {
            IconHelper.setIcon(mContext!!, sessionTextView!!, DrawableIds.ic_league_sort_up)
        } else {
            IconHelper.setIcon(mContext!!, sessionTextView!!, DrawableIds.ic_league_sort_down)
        }
        sessionSortAscending = !sessionSortAscending
        viewModel?.toggleMatchCountOrder()
    }

    /**
     * The left list is always replaced. A non-empty list makes its first column the sort column,
     * while a null or empty list leaves the pane empty and the sort column unchanged.
     */
    private fun updateLeftList(items: ArrayList<BallStatusFieldBean>?) {
        leftItems.clear()
        if (!items.isNullOrEmpty()) {
            viewModel?.setSortColumn(items[0].column)
            leftItems.addAll(items)
        }
        leftAdapter?.notifyDataSetChanged()
    }

    private fun updateRightList(items: ArrayList<PlayerRankBean>?) {
        // Only the first page replaces the rows; later pages append. An empty page keeps what is
        // already shown.
        if (viewModel?.isFirstPage() == true) {
            rightItems.clear()
        }
        if (!items.isNullOrEmpty()) {
            rightItems.addAll(items)
        }
        rightAdapter?.notifyDataSetChanged()
    }

    override fun fetchData() {
        viewModel?.loadPlayers(leageuId, seasonId)
    }

    override fun getLayoutId() = LayoutRes.fragment_player_list

    override fun initView() {
        rightAdapter = MultiTypeAdapter(rightItems)
        leftAdapter = MultiTypeAdapter(leftItems)

        rightAdapter?.register(PlayerRankBean::class.java, PlayerRankAdapter(null))
        teamAdapter = TeamAdapter(this)
        leftAdapter?.register(BallStatusFieldBean::class.java, teamAdapter!!)

        leftRecyclerView?.adapter = leftAdapter

        layoutManager = LinearLayoutManager(mContext)
        rightRecyclerView?.layoutManager = layoutManager
        rightRecyclerView?.adapter = rightAdapter
        // A missing key reads as 0L, which is Bundle.getLong's default.
        arguments?.let { leageuId = it.getLong("league_id") }
        arguments?.let { seasonId = it.getLong("season_id") }
        fetchData()
    }

    /**
     * Keeps the league id from the arguments and reloads with the new season.
     */
    fun setSeasonId(id: Long) {
        seasonId = id
        fetchData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        leftRecyclerView = rootView?.findViewById(IdRes.team_left_rv)
        rightRecyclerView = rootView?.findViewById(IdRes.team_right_rv)
        sessionTextView = rootView?.findViewById(IdRes.team_tv_session)
        dataTextView = rootView?.findViewById(IdRes.team_tv_data)
        stateLayout = rootView?.findViewById<LinearLayout>(IdRes.error_layout)
        setShowEmpty(true)
    }

    /**
     * Picking a column sets both flags back to true and restores the default icons (descending for
     * data, neutral for sessions), so the next header click starts with sort_up.
     */
    override fun onItem(position: Int, data: BallStatusFieldBean) {
        teamAdapter?.select(position)
        leftAdapter?.notifyDataSetChanged()
        dataSortAscending = true
        sessionSortAscending = true
        IconHelper.setIcon(mContext!!, dataTextView!!, DrawableIds.ic_league_sort_down)
        IconHelper.setIcon(mContext!!, sessionTextView!!, DrawableIds.ic_league_sort_n)
        viewModel?.setSortColumn(data.column)
    }

    override fun initListener() {
        dataTextView?.setOnClickListener { onDataSortClicked(it) }
        sessionTextView?.setOnClickListener { onSessionSortClicked(it) }
        // The player stream fills the left column list, and the team stream fills the right
        // ranking rows.
        viewModel?.playersLiveData?.observe(viewLifecycleOwner) { items ->
            updateLeftList(items)
        }

        viewModel?.teamsLiveData?.observe(viewLifecycleOwner) { items ->
            updateRightList(items)
        }
    }

}
