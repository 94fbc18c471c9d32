/*
 * Shows followed teams in a four-column grid that always ends with a placeholder entry whose id is
 * 0L, used as an add tile. The menu icon toggles an edit mode that rewrites every entry's
 * isFollow. Tapping a real team unfollows it through the view model and drops it from the local
 * list. The list is fetched with true on first show and with false on each restart, and every
 * result replaces the list wholesale, with the placeholder appended again.
 */
package com.prinorix.bola.module_user.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import app.sports.bean.FollowTeamsBean as FollowTeamBean
import com.tellavan.bola.R
import com.alibaba.android.arouter.launcher.ARouter
import com.prinorix.bola.lib_tools.recycler.SpaceItemDecoration
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_user.view.adapter.MyTeamsAdapter
import com.prinorix.bola.module_user.vm.MyTeamsViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 我的球队
 */
class MyTeamsActivity : ViewModelActivity<MyTeamsViewModel>(), IndexedCallback<FollowTeamBean> {

    private var recyclerView: RecyclerView? = null
    private var adapter: MyTeamsAdapter? = null

    /**
     * Starts false; isFollow is set to 1 on every entry while true and 2 while false, the
     * placeholder included.
     */
    private var editMode = false

    private var teams: ArrayList<FollowTeamBean> = arrayListOf()

    override fun hasTitleBar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_teams
    }

    override fun initViews() {
        setRefreshEnabled(false)
        showTitle(getString(R.string.my_teams))
        setMenuIcon(R.mipmap.ic_follow_teams_edit)
        teams.add(FollowTeamBean(0L, null, null, null, null, null, 2))
        adapter = MyTeamsAdapter(teams, this)
        recyclerView?.layoutManager = GridLayoutManager(requireContext(), 4)
        recyclerView?.addItemDecoration(SpaceItemDecoration(DensityUtils.dpToPx(requireContext(), 5.0f)))
        recyclerView?.adapter = adapter
        viewModel?.getFollowTeams(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setLightStatusBar(false)
        setRefreshLayout(findViewById<SmartRefreshLayout>(R.id.swipe_refresh))
        recyclerView = findViewById(R.id.teams_rv)
    }

    override fun onRestart() {
        super.onRestart()
        viewModel?.getFollowTeams(false)
    }

    override fun onMenuClick() {
        editMode = !editMode
        if (!editMode) {
            setMenuIcon(R.mipmap.ic_follow_teams_edit)
        } else {
            setMenuIcon(R.mipmap.ic_follow_teams_edit_ok)
        }
        teams.forEach {
            it.isFollow = if (editMode) 1 else 2
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onItem(index: Int, data: FollowTeamBean) {
        if (data.id == 0L) {
            // A size above one means at least one real team exists besides the placeholder, which
            // picks the search route over the follow route.
            if (teams.size > 1) {
                ARouter.getInstance().build("/matches/search/teams").navigation(requireContext())
            } else {
                ARouter.getInstance().build("/matches/follow/teams").navigation(requireContext())
            }
        } else {
            viewModel?.cancelFollowTeam(data)
            teams.remove(data)
            // Once only the placeholder is left, onMenuClick toggles edit mode, swaps the icon and
            // refreshes the grid, so no separate notify is needed; e.g. removing B from [B,
            // placeholder] leaves size 1 and takes this branch.
            if (teams.size <= 1) {
                onMenuClick()
            } else {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun initListener() {
        viewModel?.teams?.observe(this){ list ->
            teams.clear()
            if(list.isNotEmpty()){
                teams.addAll(list)
            }
            teams.add(FollowTeamBean(0L, null, null, null, null, null, 2))
            adapter?.notifyDataSetChanged()
        }
    }
}
