/*
 * Lets the user pick teams to follow. A four-column grid shows allTeams, filled from
 * viewModel.teams, and a horizontal strip shows followedTeams, which holds at most one entry per
 * id. Taps in the grid and results sent back by the team search screen both go through addFollowed
 * and removeFollowed, then refreshSkipButton redraws the strip and the button. The button either
 * saves the picks and waits for addSuccess, or leaves at once when nothing is picked. initViews
 * uses the views found in initData, so that lookup has to happen first.
 */
package com.prinorix.bola.module_matches.view.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinorix.bola.lib_tools.recycler.SpaceItemDecoration
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_matches.view.adapter.FollowTeamsAdapter
import com.prinorix.bola.module_matches.view.adapter.FollowTeamsListAdapter
import com.prinorix.bola.module_matches.vm.FollowTeamsViewModel
import app.sports.bean.FollowTeamsBean as FollowTeamBean
import app.ui.click.DebouncedClickListener
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import app.util.PrefsHelper
import app.analytics.AdjustTracker
import com.tellavan.bola.R
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 选择要关注的球队
 */
class FollowTeamsActivity : ViewModelActivity<FollowTeamsViewModel>(), IndexedCallback<FollowTeamBean> {

    private var skipButton: TextView? = null
    private var followRecyclerView: RecyclerView? = null
    private var noTeamsText: TextView? = null
    private var searchText: TextView? = null
    private var followListRecyclerView: RecyclerView? = null
    private var followAdapter: FollowTeamsAdapter? = null
    private var followListAdapter: FollowTeamsListAdapter? = null
    /**
     * Backing list of the grid adapter, passed by reference, so every change needs a notify call.
     */
    private val allTeams = ArrayList<FollowTeamBean>()
    /**
     * The current picks, shared by reference with the strip adapter.
     */
    private val followedTeams = ArrayList<FollowTeamBean>()

    override fun getLayoutId(): Int = R.layout.activity_follow_teams

    /**
     * 初始化视图
     */
    override fun initViews() {
        setRefreshEnabled(false)
        followAdapter = FollowTeamsAdapter(allTeams, this)
        followRecyclerView?.layoutManager = GridLayoutManager(requireContext(), 4)
        val space = DensityUtils.dpToPx(requireContext(), 5f)
        followRecyclerView?.addItemDecoration(
            SpaceItemDecoration(space)
        )
        followRecyclerView?.adapter = followAdapter

        followListAdapter = FollowTeamsListAdapter(followedTeams)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        val space2 = DensityUtils.dpToPx(requireContext(), 10f)
        followListRecyclerView?.addItemDecoration(
            SpaceItemDecoration(
                0, 0, 0, space2
            )
        )
        followListRecyclerView?.layoutManager = linearLayoutManager
        followListRecyclerView?.adapter = followListAdapter
        viewModel?.getGuestInfo(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        refreshLayout = findViewById(R.id.swipe_refresh)
        followRecyclerView = findViewById(R.id.follow_rv)
        followListRecyclerView = findViewById(R.id.follow_list_rv)
        skipButton = findViewById(R.id.follow_tv_skip)
        noTeamsText = findViewById(R.id.follow_tv_no_teams)
        searchText = findViewById(R.id.follow_tv_search)
    }

    /**
     * 初始化点击事件
     */
    override fun initListener() {
        // With picks, the button saves them and leaves only when addSuccess reports true. Without
        // picks, it leaves straight away.
        skipButton?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(view: View?) {
                if (followedTeams.isNotEmpty()) {
                    AdjustTracker.trackEvent("4nwfui")
                    viewModel?.addFollowTeams(followedTeams)
                } else {
                    AdjustTracker.trackEvent("8to9ux")
                    skipToNextStep()
                }
            }
        })
        searchText?.setOnClickListener { onSearchClick(it) }
        viewModel?.teams?.observe(this) { onFollowedListChanged(it) }
        viewModel?.addSuccess?.observe(this) { onSaveFlagChanged(it) }
        TLiveData.getOrCreate<List<FollowTeamBean>>("team_search_follow").observe(this) {
            onSearchResultsReceived(
                it
            )
        }
    }


    /**
     * Only true moves on; false or null leaves the screen as it is.
     */
    private fun onSaveFlagChanged(b: Boolean?) {
        if (b == true) skipToNextStep()
    }

    /**
     * A null or empty list is ignored and the old grid stays. Before the new list is shown,
     * isFollow is copied from followedTeams for matching ids, so picks made earlier survive a
     * reload.
     */
    private fun onFollowedListChanged(list: List<FollowTeamBean>?) {
        if (list != null && list.isNotEmpty()) {
            allTeams.clear()
            list.forEach { all ->
                followedTeams.forEach { followed ->
                    if (followed.id == all.id) all.isFollow = followed.isFollow
                }
            }
            allTeams.addAll(list)
            followAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Replaces the entry with the same id, or appends one, so no id appears twice.
     */
    private fun addFollowed(bean: FollowTeamBean) {
        var updated = false
        for (i in followedTeams.indices) {
            if (followedTeams[i].id == bean.id) {
                followedTeams[i] = bean
                updated = true
                break
            }
        }
        if (!updated) followedTeams.add(bean)
    }

    /**
     * Keeps the last matching index; with no match, index stays -1 and nothing is removed.
     */
    private fun removeFollowed(bean: FollowTeamBean) {
        var index = -1
        followedTeams.forEachIndexed { i, team ->
            if (bean.id == team.id) index = i
        }
        if (index in 0..<followedTeams.size) followedTeams.removeAt(index)
    }

    /**
     * Positions past the end of allTeams are ignored. Any value other than 1 flips to 1, and 1
     * flips to 2. If data is the same object as the grid item, toggleFollow sees the flipped
     * value: an item at 2 becomes 1 and is added, an item at 1 becomes 2 and is removed.
     */
    override fun onItem(position: Int, data: FollowTeamBean) {
        if (position < allTeams.size) {
            allTeams.get(position).isFollow = if (data.isFollow == 1) 2 else 1
            followAdapter?.notifyItemChanged(position)
            toggleFollow(data)
        }
    }

    /**
     * Only 1 counts as followed; any other value removes the team.
     */
    private fun toggleFollow(bean: FollowTeamBean) {
        if (bean.isFollow == 1) addFollowed(bean) else removeFollowed(bean)
        refreshSkipButton()
    }

    private fun syncFollowStates() {
        allTeams.forEach { all ->
            followedTeams.forEach { followed ->
                if (followed.id == all.id) all.isFollow = followed.isFollow
            }
        }
        followAdapter?.notifyDataSetChanged()
    }

    /**
     * On the first pass, is_first defaults to true and is stored as false. The app then opens the
     * main route with a fade and closes this screen 300 ms later on the main thread. On later
     * passes it opens the user's teams page and goes back.
     */
    private fun skipToNextStep() {
        if (PrefsHelper.getBoolean("is_first", true)) {
            PrefsHelper.putBoolean("is_first", false)
            GlobalScope.launch(Dispatchers.Main) {
                ARouter.getInstance().build("/main/main")
                    .withTransition(R.anim.view_in_alpha, R.anim.activity_no_anim)
                    .navigation(requireContext())
                delay(300)
                closeActivity()
            }
        } else {
            ARouter.getInstance().build("/user/my/teams").navigation(requireContext())
            onBackPressed()
        }
    }

    private fun onSearchClick(view: View) {
        ARouter.getInstance().build("/matches/search/teams").navigation(requireContext())
    }


    /**
     * A null list changes no picks, but the button and the grid are still refreshed.
     */
    private fun onSearchResultsReceived(list: List<FollowTeamBean>?) {
        list?.forEach { team ->
            if (team.isFollow == 1) addFollowed(team) else removeFollowed(team)
        }
        refreshSkipButton()
        syncFollowStates()
    }


    /**
     * The strip adapter is always notified first. With picks, the placeholder becomes INVISIBLE
     * and keeps its space while the button shows done. Without picks, the strip is GONE and the
     * button shows skip.
     */
    private fun refreshSkipButton() {
        followListAdapter?.notifyDataSetChanged()
        if (followedTeams.isNotEmpty()) {
            followListRecyclerView?.visibility = View.VISIBLE
            noTeamsText?.visibility = View.INVISIBLE
            skipButton?.background = getDrawable(R.drawable.shape_color_accent_p)
            skipButton?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            skipButton?.text = getString(R.string.done)
        } else {
            followListRecyclerView?.visibility = View.GONE
            noTeamsText?.visibility = View.VISIBLE
            skipButton?.background = getDrawable(R.drawable.shape_color_accent_n)
            skipButton?.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
            skipButton?.text = getString(R.string.skip)
        }
    }

}
