/*
 * Lists the anchors for a match and opens an anchor's live room when a row is tapped. fetchData
 * passes the game, series id and series status from the arguments to BasketballAnchorViewModel and
 * asks it to load. The LiveData observer in initListener adds each emitted page as one row of the
 * MultiTypeAdapter. It clears the list first when the view model reports the first page.
 */
package com.prinorix.bola.module_matches.view.fragment.match

import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.response.bean.PagedResponse
import anchor.tag.BallBean
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.ui.click.IndexedCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.prinorix.bola.module_matches.view.adapter.MatchAnchorAdapter
import com.prinorix.bola.module_matches.vm.match.basketball.BasketballAnchorViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 主播列表Fragment
 */
class MatchAnchorListFragment : ViewModelFragment<BasketballAnchorViewModel>(), IndexedCallback<BallBean> {

    private var recyclerView: RecyclerView? = null
    private var adapter: MultiTypeAdapter? = null
    /**
     * Holds whole PagedResponse objects, one per loaded page, rather than single anchors. The
     * adapter shares this list.
     */
    private val items = arrayListOf<Any>()

    override fun getLayoutId(): Int = LayoutRes.fragment_match_anchor_list

    override fun initData(savedInstanceState: Bundle?) {
        setStateLayout(rootView?.findViewById<LinearLayout>(IdRes.error_layout))
        recyclerView = rootView?.findViewById(IdRes.anchor_rv)
        setRefreshLayout(rootView?.findViewById(IdRes.swipe_refresh))
    }

    override fun fetchData() {
        // The value 102 is used only when arguments is null. A missing key in a non-null Bundle
        // gives 0.
        val mGameId = arguments?.getInt("game_id") ?: 102
        val mSeriesId = arguments?.getLong("seriesId") ?: 0
        val mSeriesStatus = arguments?.getInt("seriesStatus") ?: 0

        viewModel?.setQueryParams(mGameId, mSeriesId, mSeriesStatus)
        viewModel?.loadAnchorList()
    }

    override fun initView() {
        adapter = MultiTypeAdapter(items)
        recyclerView?.layoutManager = LinearLayoutManager(contextOrThrow)
        // Rows are matched by runtime class, so MatchAnchorAdapter renders every PagedResponse in
        // items. It reports taps back through onItem.
        adapter?.register(
            PagedResponse<BallBean>()::class.java,
            MatchAnchorAdapter(this)
        )
        recyclerView?.adapter = adapter
    }

    override fun onItem(position: Int, data: BallBean) {
        // Anchors without live videos are ignored. Otherwise the first video's groupId, or 0 if it
        // is null, goes to the live route.
        if (data.liveVideo.isNullOrEmpty()) return
        ARouter.getInstance().build("/matches/anchor/live")
            .withLong("groupId", data.liveVideo?.get(0)?.groupId ?: 0L)
            .navigation(contextOrThrow)
    }

    override fun initListener() {
        // 主播列表有更新
        viewModel?.getAnchorLiveData()?.observe(viewLifecycleOwner) { data ->
            data?.also {
                // Clearing only on the first page means later pages append, while reloading the
                // first page replaces the list.
                if (viewModel?.isFirstPage() == true) {
                    items.clear()
                }
                items.add(it)
                adapter?.notifyDataSetChanged()
            }
        }
    }

}
