package com.prinorix.bola.modelu_mian.view.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.tellavan.bola.R
import com.prinorix.bola.modelu_mian.vm.HomeViewModel
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.adapter.ViewPagerAdapter
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.google.android.material.tabs.TabLayout
import com.prinorix.bola.module_base.bean.TabPage
import app.sport.ws.WsEventSeries
import app.sport.ws.WsGame
import app.util.ImageLoader
import app.data.session.AccountManager
import app.ui.click.DebouncedClickListener

class HomeFragment : ViewModelFragment<HomeViewModel>() {

    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null
    private var avatarView: ImageView? = null
    private var messageLayout: FrameLayout? = null
    private var messageBadge: TextView? = null

    private lateinit var mTabs: List<String>
    private var pagerAdapter: ViewPagerAdapter? = null
    private val fragmentPages = ArrayList<TabPage>()
    private var hotFragment: HomeHotFragment? = null
    private var followFragment: HomeBallFragment? = null
    private var basketballFragment: HomeBallFragment? = null
    private var headView: ConstraintLayout? = null

    override fun getLayoutId(): Int
        = R.layout.fragment_home

    /**
     * Reaches the views only if initData has already assigned them; otherwise every ?. call here
     * does nothing.
     */
    override fun initView() {
        messageLayout?.visibility = View.VISIBLE
        mTabs = listOf(
            getString(R.string.hot),
            getString(R.string.football),
            getString(R.string.basketball)
        )
        // The order pages are added fixes the tab indices: 0 hot, 1 game 101, 2 game 102.
        // selectTab and the custom tab views below rely on this order.
        hotFragment = HomeHotFragment().also {
            fragmentPages.add(TabPage(getString(R.string.popular), it))
        }
        followFragment = HomeBallFragment().also {
            it.arguments = createArgs(101)
            fragmentPages.add(TabPage(getString(R.string.follow), it))
        }
        basketballFragment = HomeBallFragment().also {
            it.arguments = createArgs(102)
            fragmentPages.add(TabPage(getString(R.string.basketball), it))
        }
        pagerAdapter = ViewPagerAdapter(fragmentPages, childFragmentManager)
        viewPager?.adapter = pagerAdapter
        tabLayout?.setupWithViewPager(viewPager)
        // Custom views are set after setupWithViewPager, which rebuilds the tabs from the adapter
        // and would drop views set earlier. Their labels come from mTabs by index, not from the
        // TabPage titles.
        tabLayout?.getTabAt(0)?.customView =
            createTabView(mTabs[0], R.drawable.selector_home_tab_hot_icon)
        tabLayout?.getTabAt(1)?.customView =
            createTabView(mTabs[1], R.drawable.selector_home_tab_football_icon)
        tabLayout?.getTabAt(2)?.customView =
            createTabView(mTabs[2], R.drawable.selector_home_tab_basketball_icon)
        // With three pages, a limit of 3 keeps every page's fragment alive while switching tabs.
        viewPager?.offscreenPageLimit = fragmentPages.size
        // Posted so the header has been laid out; before layout its height reads 0.
        headView?.post {
            updateHotHeight()
        }


    }

    override fun initData(parameters: Bundle?) {
        viewPager = rootView?.findViewById(R.id.home_vp)
        tabLayout = rootView?.findViewById(R.id.home_tab)
        avatarView = rootView?.findViewById(R.id.home_iv_head)
        messageLayout = rootView?.findViewById(R.id.home_message_layout)
        messageBadge = rootView?.findViewById(R.id.home_tv_message)
        headView = rootView?.findViewById(R.id.home_head_view)
    }

    override fun initListener() {
        avatarView?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                ARouter.getInstance().build("/user/user/center")
                    .withTransition(R.anim.view_in_from_left, R.anim.activity_no_anim)
                    .navigation(contextOrThrow)
            }
        })

        messageLayout?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                ARouter.getInstance().build("/main/message/list")
                    .navigation(contextOrThrow)
            }
        })
        TLiveData.getOrCreate<Boolean>("login_success").observe(viewLifecycleOwner) {
            onLoginStateChanged(it)
        }
        viewModel?.messageNumber?.observe(viewLifecycleOwner) {
            updateMessageBadge(it)
        }
    }

    override fun fetchData() {
        viewModel?.getMessageNumber()
    }

    /**
     * Only an explicit false reloads the avatar; true and null are ignored.
     */
    private fun onLoginStateChanged(loggedIn: Boolean?) {
        if (loggedIn == false) {
            loadAvatar()
        }
    }

    private fun updateMessageBadge(count: Int?) {
        // A null count throws here; zero or a negative count hides the badge.
        messageBadge?.visibility = if (count!! > 0) {
            messageBadge?.text = count.toString()
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun createArgs(value: Int): Bundle {
        return Bundle().apply {
            putInt("game_id", value)
        }
    }

    fun setHotRefreshing() {
        hotFragment?.setFloatEnabled(false)
    }

    private fun createTabView(text: String, iconRes: Int): View {
        val tabView = LayoutInflater.from(contextOrThrow).inflate(R.layout.view_tab_item, null)
        val icon = tabView.findViewById<ImageView>(R.id.tab_iv)
        val label = tabView.findViewById<TextView>(R.id.tab_tv)
        icon.setImageResource(iconRes)
        label.text = text
        label.visibility = View.VISIBLE
        return tabView
    }

    private fun updateHotHeight() {
        hotFragment?.updateTopHeight(headView?.height)
    }

    fun submitHotList(list: List<WsEventSeries>) {
        hotFragment?.updateBanners(list.toMutableList())

    }

    fun submitPopularList(list: List<WsGame>) {
        hotFragment?.updateMatchScores(list.toMutableList())
    }

    /**
     * The floating view is re-enabled after the refresh calls; setHotRefreshing turns it off.
     */
    fun tryLoad() {
        hotFragment?.tryLoad()
        followFragment?.tryLoad()
        basketballFragment?.tryLoad()
        hotFragment?.setFloatEnabled(true)
        fetchData()
    }

    /**
     * Any other id leaves the current page unchanged.
     */
    fun selectTab(gameId: Int) {
        if (gameId == 101) {
            viewPager?.setCurrentItem(1, true)
        } else if (gameId == 102) {
            viewPager?.setCurrentItem(2, true)
        }

    }

    /**
     * The avatar and message count are refreshed on every resume, not just the first.
     */
    override fun onResume() {
        super.onResume()
        loadAvatar()
        fetchData()
    }

    private fun loadAvatar() {
        val user = AccountManager.getUserInfo()
        ImageLoader.loadAvatar(contextOrThrow, user?.userImage, avatarView)
    }
}
