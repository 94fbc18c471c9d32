/*
 * Shows a league's team statistics as two lists: selectable stat columns on the left and team
 * ranking rows on the right, both filled from LiveData on FTeamListViewModel. Each list is an
 * ArrayList handed to a MultiTypeAdapter, so observers change it in place and then notify the
 * adapter. Tapping a column marks it selected, resets the two header sort indicators and asks the
 * view model to sort by that column; tapping a header flips only that header's icon and sort.
 * initView uses the views looked up in initData, so if it ran first its null-safe calls would
 * attach no adapters.
 */
package com.prinorix.bola.module_matches.view.fragment.league.football

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ranking.bean.BallStatusFieldBean
import app.ranking.bean.TeamRankBean
import app.res.drawable.DrawableIds2
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.ui.click.IndexedCallback
import app.view.IconHelper
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.prinorix.bola.module_matches.view.adapter.TeamAdapter
import com.prinorix.bola.module_matches.view.adapter.TeamRankAdapter
import com.prinorix.bola.module_matches.vm.league.football.FTeamListViewModel
import me.drakeet.multitype.MultiTypeAdapter

class FTeamListFragment : ViewModelFragment<FTeamListViewModel>(), IndexedCallback<BallStatusFieldBean> {

    private var layoutManager: LinearLayoutManager? = null
    private var teamAdapter: TeamAdapter? = null
    /**
     * Filled from the fragment arguments in initView and sent with every fetchTeamList call.
     */
    private var leagueId = 0L
    private var seasonId = 0L

    private var leftRecyclerView: RecyclerView? = null
    private var rightRecyclerView: RecyclerView? = null
    private var sessionTextView: TextView? = null
    private var dataTextView: TextView? = null

    private var rankAdapter: MultiTypeAdapter? = null
    private var itemAdapter: MultiTypeAdapter? = null
    /**
     * Backing list for itemAdapter; it must be mutated in place because the adapter holds this
     * same instance.
     */
    private val itemList: ArrayList<BallStatusFieldBean> = arrayListOf()
    private val rankList: ArrayList<TeamRankBean> = arrayListOf()
    /**
     * Tracks which icon the next tap shows: when true, a tap shows the up icon and sets the flag
     * to false.
     */
    private var dataSortAscending: Boolean = true
    private var sessionSortAscending: Boolean = true

    override fun fetchData() {
        viewModel?.fetchTeamList(leagueId, seasonId)
    }

    override fun getLayoutId(): Int {
        return LayoutRes.fragment_team_list
    }

    override fun initView() {
        rankAdapter = MultiTypeAdapter(rankList)
        itemAdapter = MultiTypeAdapter(itemList)
        rankAdapter?.register(TeamRankBean::class.java, TeamRankAdapter(null))
        teamAdapter = TeamAdapter(this)
        itemAdapter?.register(BallStatusFieldBean::class.java, teamAdapter!!)
        leftRecyclerView?.adapter = itemAdapter
        layoutManager = LinearLayoutManager(contextOrThrow)
        rightRecyclerView?.layoutManager = layoutManager
        rightRecyclerView?.adapter = rankAdapter
        // getLong returns 0 when the key is missing, so the elvis fallback only applies when
        // arguments is null.
        leagueId = arguments?.getLong("league_id") ?: leagueId
        seasonId = arguments?.getLong("season_id") ?: seasonId
        fetchData()
    }

    /**
     * Refetches at once for the new season; rankList is only cleared if the view model then
     * reports the first page.
     */
    fun setSeasonId(seasonId: Long) {
        this.seasonId = seasonId
        fetchData()
    }

    override fun initData(bundle: Bundle?) {
        leftRecyclerView = rootView?.findViewById(IdRes.team_left_rv)
        rightRecyclerView = rootView?.findViewById(IdRes.team_right_rv)
        sessionTextView = rootView?.findViewById(IdRes.team_tv_session)
        dataTextView = rootView?.findViewById(IdRes.team_tv_data)

        setStateLayout(rootView?.findViewById<LinearLayout>(IdRes.error_layout))
        showEmpty = true
    }

    override fun onItem(position: Int, data: BallStatusFieldBean) {
        // The adapter keeps the selection, and a full notify redraws both the old and the new
        // selected rows.
        teamAdapter?.select(position)
        itemAdapter?.notifyDataSetChanged()
        // A newly selected column resets both sort indicators
        dataSortAscending = true
        sessionSortAscending = true
        IconHelper.setDrawable(contextOrThrow!!, dataTextView!!, DrawableIds2.ic_league_sort_down)
        IconHelper.setDrawable(contextOrThrow!!, sessionTextView!!, DrawableIds2.ic_league_sort_n)
        // Sorting starts from the newly tapped column's value, not from the previous direction.
        viewModel?.sortBy(data.column)
    }

    override fun initListener() {
        dataTextView?.setOnClickListener {
            // The icon follows the flag as it was before the toggle: after a reset, the first tap
            // shows up and sets false, and the second shows down and sets true.
            if (dataSortAscending) {
                IconHelper.setDrawable(contextOrThrow!!, dataTextView!!, DrawableIds2.ic_league_sort_up)
            } else {
                IconHelper.setDrawable(contextOrThrow!!, dataTextView!!, DrawableIds2.ic_league_sort_down)
            }
            dataSortAscending = !dataSortAscending
            viewModel?.toggleColumnSort()
        }
        sessionTextView?.setOnClickListener {
            if (sessionSortAscending) {
                IconHelper.setDrawable(contextOrThrow!!, sessionTextView!!, DrawableIds2.ic_league_sort_up)
            } else {
                IconHelper.setDrawable(contextOrThrow!!, sessionTextView!!, DrawableIds2.ic_league_sort_down)
            }
            sessionSortAscending = !sessionSortAscending
            viewModel?.toggleCountSort()
        }

        viewModel?.teamDataList?.observe(viewLifecycleOwner) {
            // A null or empty result leaves the column list empty and requests no sort.
            itemList.clear()
            it?.let { list ->
                if (list.size > 0) {
                    // Sorts by the first column before the list is shown, matching the first entry
                    // as the default selection.
                    viewModel?.sortBy(list[0].column)
                }
            }
            it?.let { list ->
                if (list.size > 0) {
                    itemList.addAll(list)
                }
            }
            itemAdapter?.notifyDataSetChanged()
        }
        viewModel?.teamList?.observe(viewLifecycleOwner) {
            // Later pages are appended to rankList; only the first page replaces it.
            if (viewModel?.isFirstPage() == true) {
                rankList.clear()
            }
            it?.let { list ->
                if (list.size > 0) {
                    rankList.addAll(list)
                }
            }
            rankAdapter?.notifyDataSetChanged()
        }
    }
}
