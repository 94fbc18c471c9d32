/*
 * Shows the matches of one league season in a pull-to-refresh list. It takes game type, league,
 * season and sub-cup ids from its arguments and hands them to the view model. It then either
 * replaces or appends rows as `matchesLiveData` emits, depending on the view model's refresh flag.
 * Tapping a row opens a detail screen chosen by game type. Tapping follow goes through the login
 * guide and then adds or deletes a match alert. Follow changes posted on the "match_detail_follow"
 * live-data key flip the subscribed flag of the matching rows. `initData` must run before
 * `initView`, because it assigns the `lateinit` recycler view.
 */
package com.prinorix.bola.module_matches.view.fragment.league

import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sports.bean.MatchBean
import app.data.session.AccountManager
import com.tellavan.bola.R
import app.ui.click.IndexedCallback
import com.prinorix.bola.lib_tools.recycler.CeilingItemDecoration
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.prinorix.bola.module_matches.view.adapter.LeagueMatchListAdapter
import com.prinorix.bola.module_matches.vm.league.LeagueMatchListViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Match list of one league season tab.
 * Game type 101 opens the football detail, any other the basketball detail.
 */
class LeagueMatchListFragment : ViewModelFragment<LeagueMatchListViewModel>(),
    IndexedCallback<MatchBean> {

    private lateinit var mRecyclerView: RecyclerView
    private var adapter: LeagueMatchListAdapter? = null

    /**
     * Set from `totalCountLiveData` and used after the next refresh, only if it falls inside the
     * new list.
     */
    private var pendingScrollPosition: Int = 0
    private var leagueId: Long = 0
    private var seasonId: Long = 0
    private var subCupLeagueId: Long? = null
    private var gameType: Int = 101
    /**
     * Makes sure the sticky-header decoration is added once; without it every non-empty load would
     * stack another decoration.
     */
    private var firstLoad = true

    /**
     * Rows shown by the adapter; every change to this list here is followed by an adapter notify
     * call.
     */
    private val items: ArrayList<MatchBean> = arrayListOf()
    private val bundle = HashMap<String, Any>()

    // Follow click: opens the welcome page first when the guide is on and nobody is logged in
    private val followClickListener = object : IndexedCallback<MatchBean> {
        override fun onItem(position: Int, data: MatchBean) {
            val currentItems = data
            if (AccountManager.isGuideEnabled()) {
                if (!AccountManager.isLoggedIn()) {
                    ARouter.getInstance()
                        .build("/user/welcome")
                        .withTransition(R.anim.view_in_from_down, R.anim.activity_no_anim)
                        .navigation(requireContextOrThrow())
                } else {
                    toggleFollow(currentItems)
                }
            } else {
                toggleFollow(currentItems)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_league_matches_list
    }

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(requireContextOrThrow())
        // This fragment handles row taps through `onItem`, and `followClickListener` handles the
        // follow button.
        adapter = LeagueMatchListAdapter(
            requireContextOrThrow(), items, this,
            followClickListener
        )
        mRecyclerView.adapter = adapter

        // getInt and getLong give 0 for missing keys. A 0 sub-cup league (null in createArguments)
        // is read back as null.
        gameType = arguments?.getInt("game_id") ?: gameType
        leagueId = arguments?.getLong("league_id") ?: leagueId
        seasonId = arguments?.getLong("season_id") ?: seasonId
        subCupLeagueId = arguments?.getLong("sub_cup_league_id")?.takeIf { it != 0L }

        // The ids must be set before `loadMatches` so the first query uses this tab's season.
        viewModel?.setQueryParams(gameType, leagueId, seasonId, subCupLeagueId)
        viewModel?.loadMatches()
    }

    override fun initData(savedInstanceState: Bundle?) {
        setRefreshLayout(rootView?.findViewById<SmartRefreshLayout>(R.id.swipe_refresh))
        mRecyclerView = rootView?.findViewById(R.id.list_recycler)!!
        setStateLayout(rootView?.findViewById<LinearLayout>(R.id.error_layout))
        setShowEmpty(true)
    }

    override fun initListener() {
        // An empty result shows the "not_data" state only when nothing is listed yet; an empty
        // later page leaves the existing rows as they are.
        viewModel?.matchesLiveData?.observe(viewLifecycleOwner) { newData: ArrayList<MatchBean> ->
            if (newData.isEmpty()) {
                if (items.isEmpty()) {
                    viewModel?.message?.postValue("not_data")
                    adapter?.notifyDataSetChanged()
                }
            } else {
                if (firstLoad) {
                    firstLoad = false
                    mRecyclerView.addItemDecoration(
                        CeilingItemDecoration(requireContextOrThrow()!!)
                    )
                }
                // A refresh replaces all rows, while a paging load appends. Example: 20 rows plus
                // 10 new ones gives `notifyItemRangeInserted(20, 10)`.
                if (viewModel != null && viewModel!!.isRefresh()) {
                    items.clear()
                    items.addAll(newData)
                    adapter?.notifyDataSetChanged()
                    // Example: pending position 5 with 20 rows scrolls there and resets to 0;
                    // pending 30 with 20 rows is kept for a later refresh.
                    if (pendingScrollPosition < items.size) {
                        mRecyclerView.scrollToPosition(pendingScrollPosition)
                        pendingScrollPosition = 0
                    }
                } else {
                    val oldSize = items.size
                    items.addAll(newData)
                    adapter?.notifyItemRangeInserted(oldSize, newData.size)
                }
            }
        }

        // The emitted number is stored only as the scroll target for the next refresh.
        viewModel?.totalCountLiveData?.observe(viewLifecycleOwner) { position: Int ->
            pendingScrollPosition = position
        }

        // Listens for follow changes made on the detail screens so the list stays in step without
        // reloading.
        TLiveData.getOrCreate<Long>("match_detail_follow")
            .observe(viewLifecycleOwner) { seriesId: Long ->
                updateFollowStatus(seriesId)
            }
    }

    override fun fetchData() {}

    /**
     * Switches to a new season without recreating the fragment; `resetQuery` passes the new ids to
     * the view model.
     */
    fun setSeason(seasonId: Long, subCupLeagueId: Long?) {
        this.seasonId = seasonId
        this.subCupLeagueId = subCupLeagueId
        // Clears the list, and tells the adapter, so matches from the previous season do not mix
        // with the new results.
        items.clear()
        adapter?.notifyDataSetChanged()
        viewModel?.resetQuery(seasonId, subCupLeagueId)
    }

    /**
     * Chooses add or delete from the row's current flag but does not flip it; rows change only in
     * `updateFollowStatus`.
     */
    private fun toggleFollow(match: MatchBean) {
        if (match.isSubscribed) {
            viewModel?.deleteMatchAlert(match.seriesId)
        } else {
            viewModel?.addMatchAlert(match.seriesId)
        }
    }

    /**
     * The range check makes the -1 sent when no row matches a no-op.
     */
    private fun notifyItemChanged(position: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            if (position in items.indices) {
                adapter?.notifyItemChanged(position)
            }
        }
    }

    /**
     * Example: `gameType` 101 opens "/matches/football/detail", and any other value opens the
     * basketball route; both pass the row's `seriesId`.
     */
    override fun onItem(position: Int, data: MatchBean) {
        val seriesId = data.seriesId
        if (gameType == 101) {
            ARouter.getInstance()
                .build("/matches/football/detail")
                .withLong("seriesId", seriesId)
                .navigation(requireContextOrThrow())
        } else {
            ARouter.getInstance()
                .build("/matches/basketball/detail")
                .withLong("seriesId", seriesId)
                .navigation(requireContextOrThrow())
        }
    }

    /**
     * Flips `isSubscribed` on each row with `targetId` and refreshes the last such row. With no
     * match, `selectedPosition` stays -1.
     */
    private fun updateFollowStatus(targetId: Long) {
        GlobalScope.launch(Dispatchers.Main) {
            var selectedPosition = -1
            for (i in items.indices) {
                if (targetId == items[i].seriesId) {
                    items[i].isSubscribed = !items[i].isSubscribed
                    selectedPosition = i
                }
            }
            notifyItemChanged(selectedPosition)
        }
    }
}
