/*
 * Shows a fixed list of football players passed in as a JSON string argument, with no loading of
 * its own, since fetchData is empty. initData finds the list and state views, initView parses the
 * players and attaches the adapter, and onItem opens the player window route for a tapped row with
 * the player and the matchId argument.
 */
package com.prinorix.bola.module_matches.view.fragment.match.football

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.prinorix.bola.module_matches.view.adapter.FootballTeamAdapter
import com.prinorix.bola.module_matches.view.adapter.FootballTeamBinder
import com.prinorix.bola.module_matches.vm.match.football.FootballTeamViewModel
import com.google.gson.reflect.TypeToken

import com.alibaba.android.arouter.launcher.ARouter
import app.response.bean.ListResponse
import app.basketball.bean.FootballTeamPlayerBean
import app.ui.click.IndexedCallback
import app.util.JsonUtil
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import com.tellavan.bola.R.anim as LegacyAnimIds

import me.drakeet.multitype.MultiTypeAdapter

class FootballTeamItemFragment : ViewModelFragment<FootballTeamViewModel>(),
    IndexedCallback<FootballTeamPlayerBean> {

    override fun getLayoutId(): Int {
        return LayoutRes.item_football_team_item
    }

    override fun fetchData() {
    }

    private var teamRecycler: RecyclerView? = null
    private var adapter: MultiTypeAdapter? = null
    private var matchId = 0L
    private val items: ArrayList<Any> = ArrayList()
    override fun initView() {
        // Gson parsing uses a TypeToken so the generic List of players keeps its element type; a
        // parse that yields null leaves the list empty.
        val playerJson = arguments?.getString("players")
        matchId = arguments?.getLong("matchId") ?: 0L
        arguments?.getInt("isShowPic")
        val playerType = object : TypeToken<List<FootballTeamPlayerBean>>() {}.type
        val parsedPlayers = JsonUtil.fromJsonType<List<FootballTeamPlayerBean>>(playerJson, playerType)
        parsedPlayers?.let { items.addAll(it) }
        adapter = MultiTypeAdapter(items)
        adapter?.register(FootballTeamPlayerBean::class.java, FootballTeamAdapter(this))
        adapter?.register(ListResponse<FootballTeamPlayerBean>()::class.java, FootballTeamBinder(this))
        // Relies on initData having already found teamRecycler; otherwise the safe call skips
        // attaching the adapter.
        teamRecycler?.adapter = adapter
    }

    override fun initData(bundle: Bundle?) {
        teamRecycler = rootView?.findViewById(IdRes.match_team_rv)
        setStateLayout(rootView?.findViewById(IdRes.error_layout))
    }

    override fun initListener() {
        viewModel?.playersByTeam?.observe(viewLifecycleOwner) { }
        viewModel?.groupedPlayers?.observe(viewLifecycleOwner) { }
    }

    /**
     * Uses the same route, no-animation transition and extras as the lineup fragment's tap
     * handler.
     */
    override fun onItem(position: Int, data: FootballTeamPlayerBean) {
        val postcard = ARouter.getInstance().build("/matches/window/player")
        postcard.withTransition(LegacyAnimIds.activity_no_anim, LegacyAnimIds.activity_no_anim)
        postcard.withSerializable("players", data)
        postcard.withLong("matchId", matchId)
        postcard.navigation(contextOrThrow)
    }
}
