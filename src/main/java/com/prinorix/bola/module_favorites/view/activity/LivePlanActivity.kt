/*
 * Lists live plans in a pull-to-refresh screen, one row per plan, each with its own nested match
 * list. initData looks up the refresh layout and the list. initViews wires an adapter over the
 * shared planList and asks the view model for the first load. initListener observes livePlanLive,
 * so each emitted page lands in onPlanChanged. Taps on a nested match come back through onItem and
 * route to a football or basketball detail screen by game id.
 */
package com.prinorix.bola.module_favorites.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.anim.ColorIds
import com.tellavan.bola.R.layout as LayoutRes
import com.tellavan.bola.R.id as ViewIds
import app.response.bean.KeyListBean
import app.util.DensityUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.prinorix.bola.lib_tools.recycler.SpaceItemDecoration
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_favorites.view.adapter.LivePlanAdapter
import com.prinorix.bola.module_favorites.vm.LivePlanViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import live.bean.LivePlanBean
import live.bean.LivePlanDetailBean
import app.ui.click.IndexedCallback

class LivePlanActivity:ViewModelActivity<LivePlanViewModel>(),IndexedCallback<LivePlanDetailBean> {

    @JvmField
    var title :String? = null

    /**
     * lateinit: assigned in initData and read in initViews, so initData must run first or the
     * access throws.
     */
    private lateinit var recyclerView : RecyclerView

    /**
     * Owned by this activity and handed by reference to LivePlanAdapter, so whatever is added or
     * cleared here is what the adapter shows after a notify.
     */
    private val planList : ArrayList<LivePlanBean> = ArrayList()

    private lateinit var adapter : LivePlanAdapter

    public override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int
        = LayoutRes.activity_live_plan

    override fun hasTitleBar(): Boolean = true

    override fun getToolbarLayoutId(): Int?
        = LayoutRes.app_toolbar_white

    override fun initViews() {
        setStatusBarColor2(ColorIds.white)
        showTitle(title ?: "")

        // showAll set to true makes every row list all of its matches instead of collapsing to the
        // first.
        adapter = LivePlanAdapter(planList,this,true)

        val space = DensityUtils.dpToPx(requireContext(), 5f)
        val decoration = SpaceItemDecoration(
            space,
            0,
            space,
            0
        )
        recyclerView.addItemDecoration(decoration)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        // Starts loading; results arrive only through livePlanLive, observed in initListener.
        viewModel?.loadLivePlan(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setRefreshLayout(findViewById<SmartRefreshLayout>(ViewIds.swipe_refresh))
        recyclerView = findViewById(ViewIds.plan_rv)
    }

    override fun initListener() {
        viewModel?.livePlanLive?.observe(this) {
            onPlanChanged(it)
        }
    }

    private fun onPlanChanged(it: KeyListBean<LivePlanBean>?) {
        // A first page replaces the list, so a refresh does not stack on old rows, while later
        // pages append; with a null view model nothing is cleared.
        if(null != viewModel && viewModel!!.isFirstPage()) planList.clear()
        // Null entries are dropped. Null or empty content adds nothing, but the adapter is still
        // notified, so an empty first page shows an empty list.
        if (null != it?.content && it.content!!.isNotEmpty()) {
            planList.addAll(it.content!!.filterNotNull())
        }
        adapter.notifyDataSetChanged()
    }

    override fun onItem(index: Int, data: LivePlanDetailBean) {
        // Only gameId 101 goes to football detail; any other id, null included, goes to
        // basketball. A null seriesId is sent as 0.
        if (data.gameId == 101) {
            val build = ARouter.getInstance().build("/matches/football/detail")
            build.withLong("seriesId",data.seriesId ?: 0L)
            build.navigation(requireContext())
        } else {
            val build = ARouter.getInstance().build("/matches/basketball/detail")
            build.withLong("seriesId",data.seriesId ?: 0L)
            build.navigation(requireContext())
        }
    }
}
