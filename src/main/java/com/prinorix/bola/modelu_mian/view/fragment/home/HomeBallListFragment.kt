/*
 * Lists the live videos for one game id and tab id in a two-column grid, and a tap opens that
 * video's live room. fetchData reads both ids from the arguments set by HomeBallFragment and asks
 * HomeBallLisViewModel for videos. The videoList observer clears the rows on the first page,
 * appends each result, and tells the parent to stop its refresh indicator.
 */
package com.prinorix.bola.modelu_mian.view.fragment.home

import com.alibaba.android.arouter.launcher.ARouter
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellavan.bola.R
import app.sports.bean.LiveVideoBean
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import com.prinorix.bola.lib_tools.recycler.SpaceItemDecoration
import com.prinorix.bola.modelu_mian.vm.HomeBallLisViewModel
import com.prinorix.bola.module_base.view.adapter.ball.HomeLiveVideoAdapter
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import me.drakeet.multitype.MultiTypeAdapter

class HomeBallListFragment : ViewModelFragment<HomeBallLisViewModel>(), IndexedCallback<LiveVideoBean> {

    var recyclerView: RecyclerView? = null
    var adapter: MultiTypeAdapter? = null
    var tabId = 0
    val items = ArrayList<Any>()
    var gameId: Int = 101

    override fun fetchData() {
        gameId = arguments?.getInt("game_id") ?: gameId
        // getInt returns 0 for a missing key, so the field defaults apply only when arguments is
        // null.
        tabId = arguments?.getInt("tabId") ?: tabId
        viewModel?.let {
            it.getLiveVideo(gameId, tabId)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ball_list
    }

    override fun onItem(position: Int, data: LiveVideoBean) {
        // A missing groupId is sent as 0.
        ARouter.getInstance().build("/matches/anchor/live").withLong("groupId", data.groupId ?: 0L).navigation(contextOrThrow)
    }

    /**
     * force resets paging every time; otherwise it resets only when visible and after initView has
     * created the adapter.
     */
    fun refreshData(force: Boolean) {
        if (force) {
            viewModel?.resetPage()
        } else if (userVisible && adapter != null) {
            viewModel?.resetPage()
        }
    }

    override fun initView() {
        refreshLayout?.setEnableLoadMore(false)
        recyclerView?.layoutManager = GridLayoutManager(contextOrThrow, 2)
        recyclerView?.addItemDecoration(SpaceItemDecoration
        (DensityUtils.dpToPx(contextOrThrow, 5.0f)))
        adapter = MultiTypeAdapter(items)
        adapter?.register(LiveVideoBean::class.java, HomeLiveVideoAdapter
        (this))
        recyclerView?.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        setRefreshLayout(rootView?.findViewById(R.id.swipe_refresh))
        recyclerView = rootView?.findViewById(R.id.ball_recycler)
    }

    override fun initListener() {
        viewModel?.videoList?.observe(viewLifecycleOwner, Observer { result ->
            viewModel?.let {
                // On the first page the old rows are dropped before the new ones are added.
                if (it.isFirstPage()) {
                    items.clear()
                    adapter?.notifyDataSetChanged()
                }
            }
            if (result.isNotEmpty()) {
                // count stays 0 on the first page, so the whole list is rebound. Example: 20 rows
                // plus 10 new ones gives notifyItemRangeInserted(20, 10).
                var count = 0
                if (viewModel?.isFirstPage() == true) {
                    // The cast assumes the parent is a HomeBallFragment.
                    if (parentFragment != null) {
                        (parentFragment as HomeBallFragment).finishRefresh()
                    }
                } else {
                    count = items.size
                }
                items.addAll(result)
                if (count == 0) {
                    adapter?.notifyDataSetChanged()
                } else {
                    adapter?.notifyItemRangeInserted(count, result.size)
                }
            } else if (viewModel?.isFirstPage() == true && parentFragment != null) {
                (parentFragment as HomeBallFragment).finishRefresh()
            }
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Every visibility change goes through refreshData(false), which resets only while
        // visible.
        refreshData(false)
    }
}
