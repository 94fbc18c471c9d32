/*
 * Shows a two-pane league picker: the left list holds category titles and the right list holds
 * each category's leagues, and both adapters read the same list. The view model's screening data
 * fills that list. Scrolling the right pane moves the highlight on the left, and tapping a left
 * title moves the right pane. Picking a league posts its id on the shared "select_league_tab"
 * channel and closes the screen, and the menu icon opens search for the same game.
 */
package com.prinorix.bola.module_matches.view.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import app.ranking.bean.LeagueCategoryBean
import app.ranking.bean.LeagueTabBean
import com.tellavan.bola.R
import app.ui.click.IndexedCallback
import com.prinorix.bola.lib_tools.recycler.TopSmoothScroller
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_matches.view.adapter.ScreeningBinder
import com.prinorix.bola.module_matches.view.adapter.ScreeningTitleBinder
import com.prinorix.bola.module_matches.vm.ScreeningViewModel
import me.drakeet.multitype.MultiTypeAdapter

class ScreeningActivity :
    ViewModelActivity<ScreeningViewModel>(), IndexedCallback<LeagueCategoryBean> {

    private var leftRecyclerView: RecyclerView? = null
    private var rightRecyclerView: RecyclerView? = null
    private var rightAdapter: MultiTypeAdapter? = null
    private var leftAdapter: MultiTypeAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var titleBinder: ScreeningTitleBinder? = null
    private var smoothScroller: TopSmoothScroller? = null

    // Filled in by ScreeningActivity$$ARouter$$Autowired from the "game_id" extra
    @JvmField
    var gameId: Int = 101
    /**
     * Both adapters share this list, so one update refreshes both panes and a category has the
     * same index on the left and on the right.
     */
    private val list = ArrayList<LeagueCategoryBean>()
    /**
     * This is the last first-visible position seen by the scroll listener; -1 means no scroll has
     * been handled yet, so the first onScrolled always updates the highlight.
     */
    private var currentPosition=-1

    /**
     * Handles a league tapped in the right pane by publishing its id on the app-wide
     * "select_league_tab" channel for any observer, then leaving this screen.
     */
    inner class LeagueSelectListener : IndexedCallback<LeagueTabBean> {
        override fun onItem(child: Int, data: LeagueTabBean) {
            TLiveData.getOrCreate<Long>("select_league_tab").postValue(data.leagueId)
            onBackPressed()
        }
    }

    private val itemClickListener = LeagueSelectListener()

    override fun initData(bundle: Bundle?) {
        leftRecyclerView = findViewById(R.id.screening_left_rv)
        rightRecyclerView = findViewById(R.id.screening_right_rv)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so gameId already holds the extra, or 101 if there
        // is none, before the base class does its setup.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_screening
    }

    override fun getToolbarLayoutId(): Int? {
        return R.layout.app_toolbar_white
    }

    override fun initViews() {
        setStatusBarColor2(R.color.white)
        val title = getString(R.string.competition)
        showTitle(title)
        setMenuIcon(R.drawable.ic_search_black)
        rightAdapter = MultiTypeAdapter(list)
        leftAdapter = MultiTypeAdapter(list)
        rightAdapter?.register(
            LeagueCategoryBean::class.java,
            ScreeningBinder(itemClickListener)
        )
        // The title binder sends left-pane taps back to this activity's onItem and holds the index
        // of the highlighted row.
        titleBinder = ScreeningTitleBinder(this@ScreeningActivity)
        leftAdapter?.register(
            LeagueCategoryBean::class.java,
            titleBinder!!
        )
        leftRecyclerView?.adapter = leftAdapter
        // Kept in a field because the scroll listener asks it for the first visible position.
        layoutManager = LinearLayoutManager(requireContext())
        rightRecyclerView?.layoutManager = layoutManager
        rightRecyclerView?.adapter = rightAdapter
        smoothScroller = TopSmoothScroller(requireContext())
        viewModel?.getScreeningList(gameId)
    }

    override fun onMenuClick() {
        ARouter.getInstance().build("/matches/search")
            .withInt("game_id", gameId)
            .navigation(this)
    }

    override fun initListener() {
        viewModel?.screeningLiveData?.observe(this, Observer {
            // An empty result is ignored, so the previous list stays on screen.
            if (it.size > 0) {
                list.clear()
                list.addAll(it)
                leftAdapter?.notifyDataSetChanged()
                rightAdapter?.notifyDataSetChanged()
            }
        })
        rightRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //获取第一个可视的View的位置
                val position = layoutManager?.findFirstVisibleItemPosition()?:0
                // Redraws only when the top item changes: scrolling from category 2 to category 3
                // clears row 2 (the previously highlighted row) and highlights row 3, which is two
                // item updates instead of a full refresh.
                if (currentPosition !=position){
                    val curPosition=titleBinder?.selectedPosition?:0
                    titleBinder?.selectedPosition = position
                    leftAdapter?.notifyItemChanged(curPosition)
                    leftAdapter?.notifyItemChanged(position)
                }
                currentPosition=position
            }
        })
        // Closes this screen whenever any league id is posted on the channel, whatever posted it.
        TLiveData.getOrCreate<Long>("select_league_tab")
            .observe(this, Observer {
                onBackPressed()
            })
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    /**
     * A left title tap highlights that title, jumps the right pane straight to the matching
     * category and sets the smooth scroller's target. The jump can fire onScrolled, which then
     * moves the highlight to whichever row ends up first visible.
     */
    override fun onItem(position: Int, data: LeagueCategoryBean) {
        titleBinder?.selectedPosition = position
        rightRecyclerView?.scrollToPosition(position)
        smoothScroller?.targetPosition = position
        leftAdapter?.notifyDataSetChanged()
    }
}
