/*
 * Shows the user's followed content as four lists: a horizontal row of recommended users, grouped
 * favourite matches, anchors who are not live, and a live plan of upcoming series, each fed by a
 * LiveData from FavoritesViewModel. initData looks up the views from the root, initView builds an
 * adapter over each backing ArrayList, and initListener wires clicks and starts the observers, so
 * the view fields must be filled before the other two run or their safe calls do nothing. Each
 * observer edits its backing list in place and then notifies the adapter that shares that same
 * list instance. Taps open other screens through ARouter paths, and login or sign-up events on
 * TLiveData reset the view model's paging.
 */
package com.prinorix.bola.module_favorites.view.fragment

import com.alibaba.android.arouter.launcher.ARouter
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinorix.bola.lib_tools.recycler.SpaceItemDecoration
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.prinorix.bola.module_favorites.view.adapter.LiveMatchBinder
import com.prinorix.bola.module_favorites.view.adapter.LivePlanAdapter
import com.prinorix.bola.module_favorites.view.adapter.NotLiveAdapter
import com.prinorix.bola.module_favorites.view.adapter.UserRecommendedAdapter
import com.prinorix.bola.module_favorites.vm.FavoritesViewModel
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tellavan.bola.R
import app.data.session.AccountManager
import app.response.bean.KeyListBean
import app.sports.bean.LiveVideoBean
import live.bean.LivePlanBean
import live.bean.LivePlanDetailBean
import app.ui.click.DebouncedClickListener
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import app.util.ImageLoader
import me.drakeet.multitype.MultiTypeAdapter

/**
 * The fragment itself is the IndexedCallback handed to UserRecommendedAdapter and NotLiveAdapter,
 * so taps in those rows reach onItem below.
 */
class FavoritesFragment : ViewModelFragment<FavoritesViewModel>(), IndexedCallback<LiveVideoBean> {
    /**
     * Only the first fetchData call passes true to loadDataList; every later call passes false.
     */
    private var isFirstLoad: Boolean = true
    private var nameText: TextView? = null
    private var headImage: ImageView? = null

    private var favoritesRecyclerView: RecyclerView? = null
    private var recommendRecyclerView: RecyclerView? = null
    private var ballTitleText: TextView? = null
    private var notLiveTitleText: TextView? = null
    private var notLiveRecyclerView: RecyclerView? = null
    private var livePlanTitleLayout: FrameLayout? = null
    private var livePlanTitleText: TextView? = null
    private var livePlanMoreButton: ImageButton? = null
    private var livePlanRecyclerView: RecyclerView? = null

    /**
     * The adapters are built over these exact instances, so they must be cleared and refilled,
     * never reassigned, or the adapters would keep showing the old lists.
     */
    private val favoritesItems = ArrayList<Any>()
    private val recommendedUsers = ArrayList<LiveVideoBean>()
    private val notLiveUsers = ArrayList<LiveVideoBean>()
    private val livePlanItems = ArrayList<LivePlanBean>()

    private var favoritesAdapter: MultiTypeAdapter? = null
    private var recommendedAdapter: MultiTypeAdapter? = null
    private var notLiveAdapter: MultiTypeAdapter? = null
    private var livePlanAdapter: LivePlanAdapter? = null

    private val anchorClickListener = object : IndexedCallback<LiveVideoBean> {
        override fun onItem(index: Int, item: LiveVideoBean) {
            // A missing groupId is sent as 0 rather than leaving the extra out.
            val postcard = ARouter.getInstance().build("/matches/anchor/live")
            postcard.withLong("groupId", item.groupId ?: 0L)
            postcard.navigation(contextOrThrow)
        }
    }

    /**
     * When logged in, calls subscribeAnchor with the item's userId (0 if null) and drops the row
     * locally without waiting for a reply; when logged out, opens the welcome screen sliding up
     * from below. Any exception thrown inside is caught and dropped.
     */
    private var unfollowListener = object : IndexedCallback<LiveVideoBean> {
        override fun onItem(index: Int, item: LiveVideoBean) {
            try {
                if (AccountManager.isLoggedIn()) {
                    val userId = item.userId ?: 0L
                    viewModel?.subscribeAnchor(userId)
                    // The size check keeps removeAt from throwing: with 3 items, index 3 skips the
                    // removal.
                    if (index < recommendedUsers.size) {
                        recommendedUsers.removeAt(index)
                    }

                    recommendedAdapter?.notifyItemRemoved(index)
                } else {
                    val postcard = ARouter.getInstance().build("/user/welcome")
                    postcard.withTransition(R.anim.view_in_from_down, R.anim.activity_no_anim)
                    postcard.navigation(contextOrThrow)
                }
            } catch (e: Exception) {
            }
        }
    }

    private val livePlanClickListener = object : IndexedCallback<LivePlanDetailBean> {
        override fun onItem(index: Int, item: LivePlanDetailBean) {
            // 101 opens the football detail, any other game the basketball detail
            if (item.gameId == 101) {
                val postcard = ARouter.getInstance().build("/matches/football/detail")
                postcard.withLong("seriesId", item.seriesId ?: 0L)
                postcard.navigation(contextOrThrow)
            } else {
                val postcard = ARouter.getInstance().build("/matches/basketball/detail")
                postcard.withLong("seriesId", item.seriesId ?: 0L)
                postcard.navigation(contextOrThrow)
            }
        }
    }

    override fun fetchData() {
        viewModel?.loadDataList(isFirstLoad)
        isFirstLoad = false
    }

    /**
     * Public entry that runs the same path as fetchData, so a call from outside also turns
     * isFirstLoad off.
     */
    fun tryLoad() {
        fetchData()
    }

    override fun getLayoutId(): Int = R.layout.fragment_favorites

    override fun initView() {
        nameText?.setText(getText(R.string.follow))

        recommendedAdapter = MultiTypeAdapter(recommendedUsers)

        val mLayoutManager = LinearLayoutManager(contextOrThrow)
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        recommendRecyclerView?.setLayoutManager(mLayoutManager)

        // The four spacing values are given in dp and converted to pixels for this context's
        // screen density.
        recommendRecyclerView?.addItemDecoration(
            SpaceItemDecoration(
                DensityUtils.dpToPx(
                    contextOrThrow,
                    5f
                ),
                DensityUtils.dpToPx(
                    contextOrThrow,
                    10f
                ),
                DensityUtils.dpToPx(
                    contextOrThrow,
                    5f
                ), DensityUtils.dpToPx(contextOrThrow, 2f)
            )
        )
        recommendedAdapter?.register(
            LiveVideoBean::class.java, UserRecommendedAdapter(
                this, unfollowListener
            )
        )
        recommendRecyclerView?.setAdapter(recommendedAdapter)

        favoritesAdapter = MultiTypeAdapter(favoritesItems)
        favoritesRecyclerView?.setLayoutManager(
            LinearLayoutManager(
                contextOrThrow
            )
        )
        // An empty KeyListBean is built only to read its runtime class; because of type erasure,
        // every KeyListBean in favoritesItems is bound by LiveMatchBinder, whatever its element
        // type.
        favoritesAdapter?.register(
            KeyListBean<LiveVideoBean>()::class.java,
            LiveMatchBinder(anchorClickListener)
        )
        favoritesRecyclerView?.setAdapter(favoritesAdapter)

        notLiveRecyclerView?.addItemDecoration(
            SpaceItemDecoration(
                DensityUtils.dpToPx(
                    contextOrThrow,
                    5f
                )
            )
        )
        notLiveRecyclerView?.setLayoutManager(LinearLayoutManager(contextOrThrow))
        notLiveAdapter = MultiTypeAdapter(notLiveUsers)
        notLiveAdapter?.register(LiveVideoBean::class.java, NotLiveAdapter(this))
        notLiveRecyclerView?.setAdapter(notLiveAdapter)

        livePlanAdapter =
            LivePlanAdapter(livePlanItems, livePlanClickListener, false)
        // Only the third spacing argument is non-zero here, at 10 dp.
        livePlanRecyclerView?.addItemDecoration(
            SpaceItemDecoration(
                0, 0,
                DensityUtils.dpToPx(
                    contextOrThrow,
                    10f
                ), 0
            )
        )
        livePlanRecyclerView?.setLayoutManager(LinearLayoutManager(contextOrThrow))
        livePlanRecyclerView?.setAdapter(livePlanAdapter)
    }

    override fun initData(bundle: Bundle?) {
        // If the root is null, every lookup below leaves its field null, and the later safe calls
        // skip those views.
        val root = getRootView()

        (root?.findViewById<TabLayout>(R.id.home_tab))?.setVisibility(View.GONE)
        (root?.findViewById<View?>(R.id.home_space))?.setVisibility(View.VISIBLE)
        // Hands the pull-to-refresh layout to the base class, which handles it from there.
        setRefreshLayout(root?.findViewById<SmartRefreshLayout?>(R.id.swipe_refresh))

        nameText = root?.findViewById<TextView?>(R.id.home_tv_name)
        headImage = root?.findViewById<ImageView?>(R.id.home_iv_head)
        favoritesRecyclerView = root?.findViewById(R.id.favorites_rv)
        recommendRecyclerView = root?.findViewById(R.id.recommend_rv)
        ballTitleText = root?.findViewById<TextView?>(R.id.ball_tv_title)
        notLiveTitleText = root?.findViewById<TextView?>(R.id.not_live_tv_title)
        notLiveRecyclerView = root?.findViewById(R.id.not_live_rv)
        livePlanTitleLayout = root?.findViewById(R.id.live_plan_title_layout)
        livePlanTitleText = root?.findViewById<TextView?>(R.id.live_plan_tv_title)
        livePlanMoreButton = root?.findViewById<ImageButton?>(R.id.live_plan_ib_more)
        livePlanRecyclerView = root?.findViewById(R.id.live_plan_rv)
    }

    override fun initListener() {
        headImage?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                val postcard = ARouter.getInstance().build("/user/user/center")
                postcard.withTransition(R.anim.view_in_from_left, R.anim.activity_no_anim)
                postcard.navigation(contextOrThrow)
            }
        })

        livePlanMoreButton?.setOnClickListener {
            val postcard = ARouter.getInstance().build("/favorites/live/plan")
            // Passes the section title currently on screen, which is null if the title view was
            // not found.
            postcard.withString("title", livePlanTitleText?.getText()?.toString())
            postcard.navigation(contextOrThrow)
        }
        observeLiveData()
    }

    private fun observeLiveData() {
        // A non-empty list replaces recommendedUsers and shows the row; a null or empty list only
        // hides the row and title, so the old items stay in the list.
        viewModel?.getFavoriteLive()?.observe(
            this
        ) { keyList: KeyListBean<LiveVideoBean>? ->
            val content = keyList?.content
            if (content != null && !content.isEmpty()) {
                recommendRecyclerView?.setVisibility(View.VISIBLE)
                ballTitleText?.setVisibility(View.VISIBLE)

                ballTitleText?.setText(keyList?.key)

                recommendedUsers.clear()
                recommendedUsers.addAll(content.filterNotNull())

                recommendedAdapter?.notifyDataSetChanged()
            } else {
                recommendRecyclerView?.setVisibility(View.GONE)
                ballTitleText?.setVisibility(View.GONE)
            }
        }

        viewModel?.getFavoriteGroupsLive()?.observe(
            this
        ) { list: ArrayList<KeyListBean<LiveVideoBean>>? ->
            favoritesItems.clear()
            if (list != null && !list.isEmpty()) {
                favoritesItems.addAll(list)
            }

            favoritesAdapter?.notifyDataSetChanged()
        }
        viewModel?.getAnchorLive()?.observe(
            this
        ) { keyList: KeyListBean<LiveVideoBean>? ->
            if (viewModel != null && viewModel!!.isFirstPage()) {
                notLiveUsers.clear()
                val count = keyList?.content?.size ?: 0
                if (count == 0) {
                    notLiveTitleText?.setVisibility(View.GONE)
                    notLiveRecyclerView?.setVisibility(View.GONE)
                }
            }

            val content = keyList?.content
            if (content != null && !content.isEmpty()) {
                notLiveTitleText?.setVisibility(View.VISIBLE)
                notLiveRecyclerView?.setVisibility(View.VISIBLE)

                // A null key shows an empty title rather than keeping the previous text.
                notLiveTitleText?.setText(keyList?.key ?: "")

                notLiveUsers.addAll(content.filterNotNull())
            }

            notLiveAdapter?.notifyDataSetChanged()
        }
        // This observer has an empty body and is tied to viewLifecycleOwner, unlike the observers
        // above, which use the fragment.
        viewModel?.subscribedLive?.observe(viewLifecycleOwner) { o: Boolean? -> }

        viewModel?.getLivePlanLive()?.observe(
            this
        ) { keyList: KeyListBean<LivePlanBean>? ->
            livePlanItems.clear()

            val content = keyList?.content
            // the list is only filled while the title layout exists
            livePlanTitleLayout?.setVisibility(
                if (content != null && !content.isEmpty()) {
                    livePlanRecyclerView?.setVisibility(View.VISIBLE)

                    livePlanTitleText?.setText(keyList?.key ?: "")
                    livePlanItems.addAll(content.filterNotNull())
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )

            livePlanAdapter?.notifyDataSetChanged()
            // The More button depends only on the item count: 9 items hide it and 10 show it.
            livePlanMoreButton?.setVisibility(
                if (livePlanItems.size >= 10) View.VISIBLE else View.GONE
            )
        }

        // A false value reloads the avatar. The page is reset for both true and false.
        TLiveData.getOrCreate<Boolean>("login_success")
            .observe(viewLifecycleOwner) { login ->
                if (!login) {
                    refreshUserHead()
                }
                viewModel?.resetPage()
            }
        // Unlike login_success, only a true value resets the page.
        TLiveData.getOrCreate<Boolean>("sign_up_success")
            .observe(
                this
            ) { login ->
                if (login) {
                    viewModel?.resetPage()
                }
            }
    }

    /**
     * Uses the same route and groupId default as anchorClickListener, so taps from either path
     * open the same anchor live screen.
     */
    override fun onItem(index: Int, item: LiveVideoBean) {
        val postcard = ARouter.getInstance().build("/matches/anchor/live")
        postcard.withLong("groupId", item.groupId ?: 0L)
        postcard.navigation(contextOrThrow)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the avatar each time the fragment resumes, so a change made on another screen
        // shows when the user comes back.
        refreshUserHead()
    }

    fun refreshUserHead() {
        // Takes the image from the current AccountManager user info and loads it into headImage,
        // which may still be null if initData found no view.
        ImageLoader
            .loadAvatar(
                contextOrThrow,
                AccountManager.getUserInfo()?.userImage,
                headImage
            )
    }
}
