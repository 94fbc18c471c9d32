/*
 * Hosts a four-page tab screen of match lists and the header avatar that opens the user centre.
 * initData binds the header, pager and tab views from the root view, and initView then builds the
 * pages, wires them to the pager and tabs, and selects index 1. Live game updates and refresh
 * requests from outside go through this fragment to the child pages; the follow page gets score
 * updates, and the other three get match updates and staleness refreshes. The avatar reloads on
 * every resume and whenever the "login_success" channel emits false.
 */
package com.prinorix.bola.module_matches.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.data.session.AccountManager
import app.sport.ws.WsGame
import app.ui.click.DebouncedClickListener
import app.util.ImageLoader
import com.prinorix.bola.module_base.bean.TabPage
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.adapter.ViewPagerAdapter
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.tellavan.bola.R
import com.prinorix.bola.module_matches.vm.MatchesViewModel
import com.google.android.material.tabs.TabLayout

/**
 * Matches Fragment
 * Display sports matches
 */
class MatchesFragment : ViewModelFragment<MatchesViewModel>() {

    /**
     * Filled in initView, so selectTab and anything else reading it before then throws because the
     * property is still uninitialized.
     */
    private lateinit var tabTitles: List<String>
    /**
     * Order is follow, popular, football, basketball, and the tab indices 0–3 used for custom
     * views and selectTab rely on it.
     */
    private val pages = ArrayList<TabPage>()
    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null
    private var followFragment: MatchesFollowFragment? = null
    private var basketballFragment: MatchesListFragment? = null
    private var footballFragment: MatchesListFragment? = null
    private var popularFragment: MatchesListFragment? = null
    private var viewPagerAdapter: ViewPagerAdapter? = null
    private var avatarView: ImageView? = null
    private var titleTextView: TextView? = null

    override fun getLayoutId(): Int = R.layout.fragment_matches

    /**
     * Only the football and basketball pages get a "game_id" argument; the popular page is created
     * with no arguments.
     */
    private fun createArguments(gameId: Int) = Bundle().apply {
        putInt("game_id", gameId)
    }

    /**
     * The follow page is not refreshed here; before initView all three fields are null and this
     * does nothing.
     */
    fun refreshLists() {
        popularFragment?.refreshIfStale()
        basketballFragment?.refreshIfStale()
        footballFragment?.refreshIfStale()
    }

    /**
     * Uses views bound in initData; if any lookup returned null, the safe calls skip that step
     * silently.
     */
    override fun initView() {
        titleTextView?.text = getText(R.string.matches)

        // Initialize tab titles
        tabTitles = listOf(
            getString(R.string.follow),
            getString(R.string.hot),
            getString(R.string.football),
            getString(R.string.basketball)
        )

        // Initialize fragments
        followFragment = MatchesFollowFragment().also { fragment: MatchesFollowFragment ->
            pages.add(TabPage(getString(R.string.follow), fragment))
        }

        popularFragment = MatchesListFragment().also { fragment: MatchesListFragment ->
            pages.add(TabPage(getString(R.string.popular), fragment))
        }

        footballFragment = MatchesListFragment().also { fragment: MatchesListFragment ->
            fragment.arguments = createArguments(101)
            pages.add(TabPage(getString(R.string.football), fragment))
        }

        basketballFragment = MatchesListFragment().also { fragment: MatchesListFragment ->
            fragment.arguments = createArguments(102)
            pages.add(TabPage(getString(R.string.basketball), fragment))
        }

        // Set up ViewPager
        viewPagerAdapter = ViewPagerAdapter(pages, childFragmentManager)
        viewPager?.setAdapter(viewPagerAdapter)
        tabLayout?.setupWithViewPager(viewPager)

        // With a limit equal to the page count (4), every page stays created, so updateMatches and
        // refreshLists reach live fragments, not just the visible ones.
        viewPager?.offscreenPageLimit = pages.size

        // Set up tabs with icons
        tabLayout?.getTabAt(0)?.customView =
            createTabView(tabTitles[0], R.drawable.selector_matches_tab_follow_icon)
        tabLayout?.getTabAt(1)?.customView =
            createTabView(tabTitles[1], R.drawable.selector_matches_tab_hot_icon)
        tabLayout?.getTabAt(2)?.customView =
            createTabView(tabTitles[2], R.drawable.selector_matches_tab_football_icon)
        tabLayout?.getTabAt(3)?.customView =
            createTabView(tabTitles[3], R.drawable.selector_matches_tab_basketball_icon)

        // Select popular tab by default
        selectTab(1)
    }

    /**
     * Inflated with no parent, so the tab layout supplies the layout params when the view becomes
     * a tab's custom view.
     */
    private fun createTabView(title: String, iconRes: Int): View {
        val view = LayoutInflater.from(contextOrThrow)
            .inflate(R.layout.view_tab_item, null)
        val icon = view.findViewById<ImageView>(R.id.tab_iv)
        val text = view.findViewById<TextView>(R.id.tab_tv)
        icon.setImageResource(iconRes)
        text.text = title
        text.visibility = View.VISIBLE
        return view
    }

    override fun initData(bundle: Bundle?) {
        titleTextView = rootView?.findViewById(R.id.home_tv_name)
        viewPager = rootView?.findViewById(R.id.matches_vp)
        tabLayout = rootView?.findViewById(R.id.home_tab)
        avatarView = rootView?.findViewById(R.id.home_iv_head)
    }

    /**
     * The same list goes to all four pages, each filtering or applying it in its own way.
     */
    fun updateMatches(list: List<WsGame>) {
        followFragment?.updateScores(list)
        popularFragment?.applyMatchUpdates(list)
        footballFragment?.applyMatchUpdates(list)
        basketballFragment?.applyMatchUpdates(list)
    }

    override fun initListener() {
        avatarView?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(view: View?) {
                val postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/user/center")
                postcard.withTransition(R.anim.view_in_from_left, R.anim.activity_no_anim)
                postcard.navigation(contextOrThrow)
            }
        })

        // Only a false value reloads the avatar here; a true value does nothing in this observer,
        // and onResume reloads the avatar on every return to the screen anyway.
        TLiveData.getOrCreate<Boolean>("login_success").observe(viewLifecycleOwner) { isLogin ->
            if (!isLogin) {
                loadUserAvatar()
            }
        }
    }

    override fun fetchData() {
    }

    fun selectTab(index: Int) {
        // Indices at or beyond the title count (4) are ignored; negative ones are passed to
        // getTabAt unchecked.
        if (index < tabTitles.size) {
            tabLayout?.selectTab(tabLayout?.getTabAt(index))
        }
    }

    private fun loadUserAvatar() {
        // When no user info is stored, a null image reference is passed and the loader decides
        // what to show.
        ImageLoader.loadAvatar(
            contextOrThrow,
            AccountManager.getUserInfo()?.userImage,
            avatarView
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Update user avatar
        loadUserAvatar()
    }
}
