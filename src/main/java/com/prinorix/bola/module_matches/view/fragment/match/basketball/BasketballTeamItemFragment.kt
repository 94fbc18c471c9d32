/*
 * Shows one team's player statistics as two side-by-side lists: player names on the left and stat
 * rows in a horizontally scrolling RecyclerView on the right. fetchData hands the "players" and
 * "playersLeft" JSON strings from its arguments to the view model, which publishes playerLeftList
 * and playerList. The observers copy each emission into fragment-owned backing lists and refresh
 * the adapters. When names arrive, the content and left areas are made visible, a "hide_view"
 * message is posted, and the statistics title background alternates by row-count parity.
 */
package com.prinorix.bola.module_matches.view.fragment.match.basketball

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.prinorix.bola.module_matches.view.adapter.BasketballTeamBinder
import com.prinorix.bola.module_matches.view.adapter.BasketballTeamContentBinder
import com.prinorix.bola.module_matches.vm.match.basketball.BasketballTeamViewModel
import app.basketball.bean.PlayersNameBean as PlayerName
import com.tellavan.bola.R
import me.drakeet.multitype.MultiTypeAdapter

internal class BasketballTeamItemFragment : ViewModelFragment<BasketballTeamViewModel>() {

    /** 左侧球员名列表 RecyclerView */
    private var teamRecyclerView: RecyclerView? = null
    /** 右侧统计数据列表 RecyclerView */
    private var contentRecyclerView: RecyclerView? = null
    /** 内容区域容器 */
    private var contentLayout: LinearLayout? = null
    /** 左侧列容器 */
    private var leftLayout: LinearLayout? = null
    /** 统计标题行（控制斑马纹背景） */
    private var statisticsTitle: TextView? = null
    /** 左侧球员名适配器 */
    private var teamAdapter: MultiTypeAdapter? = null
    /** 右侧统计数据适配器 */
    private var contentAdapter: MultiTypeAdapter? = null
    /** 左侧球员名数据列 */
    private val teamItems = ArrayList<PlayerName>()
    /** 右侧统计数据数据列 */
    private val contentItems = ArrayList<List<String>>()


    override fun getLayoutId(): Int = R.layout.fragment_basketball_team_item

    override fun initView() {
        teamAdapter = MultiTypeAdapter(teamItems).apply {
            register(PlayerName::class.java, BasketballTeamBinder())
        }
        teamRecyclerView?.adapter = teamAdapter

        contentAdapter = MultiTypeAdapter(contentItems).apply {
            // Registration uses the runtime class of an ArrayList<String>, which is plain
            // java.util.ArrayList after erasure, so only rows whose runtime class is exactly
            // ArrayList match this binder.
            register(ArrayList<String>().javaClass, BasketballTeamContentBinder())
        }
        contentRecyclerView?.apply {
            // Horizontal orientation lets the stat rows scroll sideways inside their own
            // RecyclerView, separate from the names list.
            layoutManager = LinearLayoutManager(requireContextOrThrow()).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = contentAdapter
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        contentLayout = rootView?.findViewById(R.id.team_content_layout) as LinearLayout?
        teamRecyclerView = rootView?.findViewById(R.id.match_team_rv) as RecyclerView?
        contentRecyclerView = rootView?.findViewById(R.id.match_team_content_rv) as RecyclerView?
        rootView?.findViewById<View>(R.id.match_team_bottom_view)
        stateLayout = rootView?.findViewById(R.id.error_layout) as LinearLayout?
        leftLayout = rootView?.findViewById(R.id.match_team_left_layout) as LinearLayout?
        statisticsTitle = rootView?.findViewById(R.id.team_tv_statistics) as TextView?
    }

    // 显示内容区域，并按行数奇偶设置统计标题背景
    private fun applyRowStyle(rowCount: Int) {
        viewModel?.message?.postValue("hide_view")
        contentLayout?.visibility = View.VISIBLE
        leftLayout?.visibility = View.VISIBLE

        // Example: 4 player names is even, so the title gets white; 5 names is odd, so it gets
        // mark_item_bg.
        if ((rowCount % 2) == 0) {
            statisticsTitle?.setBackgroundColor(ContextCompat.getColor(requireContextOrThrow(), R.color.white))
        } else {
            statisticsTitle?.setBackgroundColor(ContextCompat.getColor(requireContextOrThrow(), R.color.mark_item_bg))
        }
    }

    override fun initListener() {
        viewModel?.playerLeftList?.observe(viewLifecycleOwner) { teamNames ->
            if (!teamNames.isNullOrEmpty()) {
                teamItems.clear()
                teamItems.addAll(teamNames)
                teamAdapter?.notifyDataSetChanged()
                applyRowStyle(teamNames.size)
            }
        }

        viewModel?.playerList?.observe(viewLifecycleOwner) { playerList ->
            if (playerList != null) {
                contentItems.clear()
                contentItems.addAll(playerList)
                contentAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun fetchData() {
        // Any exception from either parse call is printed and swallowed; if getPlayerLeftList
        // throws, getPlayerList is never called.
        try {
            val playersJson = arguments?.getString("players")
            val playersLeftJson = arguments?.getString("playersLeft")
            viewModel?.getPlayerLeftList(playersLeftJson)
            viewModel?.getPlayerList(playersJson)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
