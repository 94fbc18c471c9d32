/*
 * Shows a football match's lineups as a pitch header, with each starting player placed from
 * percentage coordinates, and as a two-tab player list per team. fetchData reads matchId and
 * seriesStatus from the arguments, initialises the view model, and either posts a loading message
 * or requests statistics. statisticsLiveData drives bindTeamInfo, which sizes the header, binds
 * both sides and builds the tabs once. playersByTeam and groupedPlayers fill homePlayers and
 * awayPlayers, and the selected tab copies one of them into currentItems, the list behind the
 * adapter. Taps on the pitch or on a list row open the player window route with the player and
 * matchId.
 */
package com.prinorix.bola.module_matches.view.fragment.match.football

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prinorix.bola.lib_tools.tablayout.LTabLayout
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.prinorix.bola.module_matches.view.FootballTeamView
import com.prinorix.bola.module_matches.view.adapter.FootballTeamAdapter
import com.prinorix.bola.module_matches.view.adapter.FootballTeamBinder
import com.prinorix.bola.module_matches.vm.match.football.FootballTeamViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import com.alibaba.android.arouter.launcher.ARouter
import app.response.bean.ListResponse
import app.basketball.bean.FootballLineUpBean
import app.basketball.bean.FootballLineupTeamBean
import app.basketball.bean.FootballTeamPlayerBean
import app.ui.click.IndexedCallback
import app.util.ImageLoader
import app.util.DensityUtils
import app.res.drawable.ColorRes
import app.res.drawable.DrawableIds
import app.res.IconIds
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import com.tellavan.bola.R.anim as LegacyAnimIds

import me.drakeet.multitype.MultiTypeAdapter

/**
 * Implements IndexedCallback so the registered item binders report row taps back through onItem.
 */
class FootballTeamFragment : ViewModelFragment<FootballTeamViewModel>(),
    IndexedCallback<FootballTeamPlayerBean> {

    override fun getLayoutId(): Int {
        return LayoutRes.fragment_football_team
    }

    override fun fetchData() {
        // A missing argument leaves matchId at 0, and that value is still forwarded by both
        // player-click paths.
        matchId = arguments?.getLong("matchId") ?: 0L
        val status = arguments?.getInt("seriesStatus") ?: 0
        viewModel?.initialize(contextOrThrow, matchId)
        // Status 1 only posts a message and never calls loadStatistics, so this fragment does not
        // request the lineup in that case.
        when (status) {
            1 -> viewModel?.message?.postValue("match_loading")
            else -> viewModel?.loadStatistics(true)
        }
    }

    private var recyclerView: RecyclerView? = null
    private var adapter: MultiTypeAdapter? = null
    private var matchId = 0L
    private var iconSize = 0
    override fun initView() {
        setRefreshEnabled(false)
        // The adapter wraps the currentItems instance itself, so showTeamPlayers can refill that
        // list in place and only needs notifyDataSetChanged.
        adapter = MultiTypeAdapter(currentItems)
        adapter?.register(FootballTeamPlayerBean::class.java, FootballTeamAdapter(this))
        adapter?.register(ListResponse<FootballTeamPlayerBean>()::class.java, FootballTeamBinder(this))
        // If recyclerView has not been found yet by initData, the safe calls skip both assignments
        // and the list stays unattached.
        recyclerView?.layoutManager = LinearLayoutManager(contextOrThrow)
        recyclerView?.adapter = adapter
    }

    private var tabLayout: LTabLayout? = null
    private var matchBgLayout: ConstraintLayout? = null
    private var homeNameView: TextView? = null
    private var awayNameView: TextView? = null
    private var homeIconView: ImageView? = null
    private var awayIconView: ImageView? = null
    private var homeFormationView: TextView? = null
    private var awayFormationView: TextView? = null
    private var matchBgHeightView: View? = null
    private var playerView: FootballTeamView? = null
    override fun initData(bundle: Bundle?) {
        setRefreshLayout(rootView?.findViewById(IdRes.swipe_refresh))
        tabLayout = rootView?.findViewById(IdRes.match_team_tab)
        recyclerView = rootView?.findViewById(IdRes.match_team_rv)
        setStateLayout(rootView?.findViewById(IdRes.error_layout))
        matchBgLayout = rootView?.findViewById(IdRes.match_bg_layout)
        homeIconView = rootView?.findViewById(IdRes.team_iv_icon_h)
        awayIconView = rootView?.findViewById(IdRes.team_iv_icon_a)
        homeNameView = rootView?.findViewById(IdRes.team_tv_name_h)
        awayNameView = rootView?.findViewById(IdRes.team_tv_name_a)
        homeFormationView = rootView?.findViewById(IdRes.team_tv_formation_h)
        awayFormationView = rootView?.findViewById(IdRes.team_tv_formation_a)
        playerView = rootView?.findViewById(IdRes.team_player_view)
        matchBgHeightView = rootView?.findViewById(IdRes.match_bg_height_view)
    }

    private val currentItems: ArrayList<Any> = ArrayList()
    private val homePlayers: ArrayList<Any> = ArrayList()
    private val awayPlayers: ArrayList<Any> = ArrayList()
    override fun initListener() {
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                styleSelectedTab(tab, tab?.position ?: 0)
                showTeamPlayers(tab?.position ?: 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                styleUnselectedTab(tab, tab?.position ?: 0)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Null lineup data is ignored, leaving whatever header and tabs were already bound.
        viewModel?.statisticsLiveData?.observe(viewLifecycleOwner) { data ->
            data?.let { bindTeamInfo(it) }
        }
        // Index 0 of the emitted list is treated as the first tab's players and index 1 as the
        // second's; a null list clears both.
        viewModel?.playersByTeam?.observe(viewLifecycleOwner) { players ->
            homePlayers.clear()
            awayPlayers.clear()
            if (!players.isNullOrEmpty()) {
                // The lists are copied into currentItems for the selected tab, if any.
                homePlayers.addAll(players[0])
            }
            if (players != null && players.size >= 2) {
                awayPlayers.addAll(players[1])
            }
            // selectedTabPosition is -1 before any tab exists, so the lists are filled silently
            // and shown once a tab is selected.
            tabLayout?.selectedTabPosition?.takeIf { it >= 0 }?.let { showTeamPlayers(it) }
        }
        // Handled identically to playersByTeam; whichever of the two emits last decides the
        // contents of both lists.
        viewModel?.groupedPlayers?.observe(viewLifecycleOwner) {
            homePlayers.clear()
            awayPlayers.clear()
            if (!it.isNullOrEmpty()) {
                homePlayers.addAll(it[0])
            }
            if (it != null && it.size >= 2) {
                awayPlayers.addAll(it[1])
            }
            tabLayout?.selectedTabPosition?.takeIf { it >= 0 }?.let { showTeamPlayers(it) }
        }
    }

    /**
     * A single LayoutParams object is shared by every player icon, so updateIconSize changes the
     * size of all of them at once.
     */
    private val iconLayoutParams: CoordinatorLayout.LayoutParams = CoordinatorLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    /**
     * Set on playerView for taps on the pitch drawing, and opens the same route with the same
     * extras as onItem.
     */
    private val playerClickListener: FootballTeamView.PlayerClickListener =
        FootballTeamView.PlayerClickListener { bean ->
            val postcard = ARouter.getInstance().build("/matches/window/player")
            postcard.withTransition(LegacyAnimIds.activity_no_anim, LegacyAnimIds.activity_no_anim)
            postcard.withSerializable("players", bean)
            postcard.withLong("matchId", matchId)
            postcard.navigation(contextOrThrow)
        }

    private fun updateIconSize() {
        // iconSize is 30dp in pixels; at a density of 3 that is 90, so half an icon is 45px in the
        // offsets below.
        iconSize = DensityUtils.dpToPx(contextOrThrow, 30f)
        iconLayoutParams.width = iconSize
        iconLayoutParams.height = iconSize
    }

    /**
     * totalWidth receives the pitch height from bindTeamSide, and allowedPos selects the
     * unmirrored home placement.
     */
    private fun addPlayerIcon(
        allowedPos: Boolean,
        totalWidth: Int,
        bean: FootballTeamPlayerBean
    ) {
        val icon = ImageView(contextOrThrow)
        icon.layoutParams = iconLayoutParams
        // Player coordinates are percentages of the pitch; the second team is mirrored
        var px = ((bean.x ?: 0) / 100f * DensityUtils.getScreenWidth(contextOrThrow)).toInt()
        // y is a percentage of half the pitch. With a pitch of 2000 and y = 40, py = 400, so the
        // home top is 400 + 90 - 45 = 445 and the away top is 2000 - 445 + 120 = 1675.
        var py = ((bean.y ?: 0) / 100f * totalWidth / 2).toInt()
        bean.left = if (allowedPos) px - (iconSize / 2) else DensityUtils.getScreenWidth(contextOrThrow) - (px + iconSize / 2)
        bean.top = if (allowedPos) py + (DensityUtils.dpToPx(contextOrThrow, 30f)) - iconSize / 2 else totalWidth - (py + iconSize / 2) + (DensityUtils.dpToPx(
            contextOrThrow,
            40f
        ))
        // The computed left and top stay on the bean, which reaches playerView.bindAvatar together
        // with the bitmap once loading finishes.
        ImageLoader.loadBitmap(contextOrThrow, bean.playerPic, icon, object : ImageLoader.BitmapCallback {
            override fun onBitmapReady(bitmap: Bitmap?) {
                playerView?.bindAvatar(bean, bitmap)
            }

        })
    }

    /**
     * Binds one side's name, formation and rounded crest, falling back to the default team icon,
     * and then places that side's starters on the pitch.
     */
    private fun bindTeamSide(
        homePosition: Boolean,
        totalHeight: Int,
        bean: FootballLineupTeamBean,
        teamName: TextView?,
        formation: TextView?,
        icon: ImageView?
    ) {
        teamName?.text = bean.teamBaseVO?.teamName
        formation?.text = bean.teamBaseVO?.formation
        ImageLoader.loadRoundedCover(
            contextOrThrow,
            bean.teamBaseVO?.teamPic,
            icon,
            IconIds.ic_team_default,
            null
        )
        // Runs for both sides, so the same listener is simply set twice.
        playerView?.setOnClickListener(playerClickListener)
        // Only players whose isStarting equals 2 get a pitch position; a null player list places
        // nobody.
        bean.player?.forEach { player ->
            if (player.isStarting == 2) {
                addPlayerIcon(homePosition, totalHeight, player)
            }
        }
    }

    /**
     * Builds the pitch only when isShowPic is 1, and creates one tab per team entry, named after
     * the team, with the first tab selected.
     */
    private fun bindTeamInfo(data: FootballLineUpBean) {
        data.team?.let { teams ->
            if (data.isShowPic == 1) {
                adjustHeaderLayout(teams)
            }
            // Tabs are only built while the tab bar is still hidden
            if (tabLayout?.visibility == View.GONE) {
                tabLayout?.visibility = View.VISIBLE
                teams.forEachIndexed { index, team ->
                    tabLayout?.apply {
                        val tab = newTab()?.setCustomView(
                            createTabView(
                                team.teamBaseVO?.teamName.orEmpty(),
                                index == 0
                            )
                        )
                        addTab(tab!!, index == 0)
                    }
                }
            }
        }
        // Called even when team is null or the tabs were already built.
        tabLayout?.observeLayoutChanges()
    }

    /**
     * Sizes the header to the screen width at a 375:906 ratio, shows it, and only then binds
     * sides, so fewer than two teams still leaves an empty header visible.
     */
    private fun adjustHeaderLayout(teams: List<FootballLineupTeamBean>) {
        val headerParams = AppBarLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        headerParams.width = DensityUtils.getScreenWidth(contextOrThrow)
        // Integer arithmetic truncates: a 1080px width gives 1080 * 906 / 375 = 2609.
        headerParams.height = headerParams.width * 906 / 375
        matchBgLayout?.layoutParams = headerParams
        matchBgHeightView?.visibility = View.VISIBLE
        matchBgLayout?.visibility = View.VISIBLE
        updateIconSize()
        // Removes 90dp from the header height; at a density of 3, 2609 - 270 = 2339 is the height
        // players are spread over.
        val totalHeight = headerParams.height - DensityUtils.dpToPx(contextOrThrow, 90f)
        if (teams.size < 2) return
        // isHome == 1 on the first entry decides which team fills the home slot, which is drawn
        // unmirrored.
        if (teams[0].isHome == 1) {
            bindTeamSide(true, totalHeight, teams[0], homeNameView, homeFormationView, homeIconView)
            bindTeamSide(false, totalHeight, teams[1], awayNameView, awayFormationView, awayIconView)
        } else {
            bindTeamSide(true, totalHeight, teams[1], homeNameView, homeFormationView, homeIconView)
            bindTeamSide(false, totalHeight, teams[0], awayNameView, awayFormationView, awayIconView)
        }
    }

    override fun onItem(position: Int, data: FootballTeamPlayerBean) {
        val postcard = ARouter.getInstance().build("/matches/window/player")
        postcard.withTransition(LegacyAnimIds.activity_no_anim, LegacyAnimIds.activity_no_anim)
        postcard.withSerializable("players", data)
        postcard.withLong("matchId", matchId)
        postcard.navigation(contextOrThrow)
    }

    /**
     * The view is inflated without a parent; its colours match styleSelectedTab and
     * styleUnselectedTab, but no background is set here, only in those callbacks.
     */
    private fun createTabView(title: String, isSelected: Boolean): View {
        val view = LayoutInflater.from(contextOrThrow).inflate(LayoutRes.view_matcher_detail_tag, null)
        val tabTextView = view.findViewById<TextView>(IdRes.tab_tv)
        if (isSelected) {
            tabTextView.setTextColor(
                ContextCompat.getColor(
                    contextOrThrow!!,
                    ColorRes.white
                )
            )
        } else {
            tabTextView.setTextColor(ContextCompat.getColor(contextOrThrow!!, ColorRes.colorAccent))
        }
        tabTextView.text = title
        return view
    }

    private fun styleSelectedTab(tab: TabLayout.Tab?, position: Int) {
        tab?.customView?.findViewById<TextView>(IdRes.tab_tv)?.setTextColor(
            ContextCompat.getColor(
                contextOrThrow!!,
                ColorRes.white
            )
        )
        // Position 0 gets the left-shaped drawable and every other position gets the right-shaped
        // one, for a two-segment look.
        tab?.view?.background = if (position == 0) contextOrThrow?.getDrawable(DrawableIds.shape_match_team_tab_left_p) else contextOrThrow?.getDrawable(DrawableIds.shape_match_team_tab_right_p)
    }

    private fun styleUnselectedTab(tab: TabLayout.Tab?, position: Int) {
        tab?.customView?.findViewById<TextView>(IdRes.tab_tv)?.setTextColor(
            ContextCompat.getColor(
                contextOrThrow!!,
                ColorRes.colorAccent
            )
        )
        tab?.view?.background = if (position == 0) contextOrThrow?.getDrawable(DrawableIds.shape_match_team_tab_left_n) else contextOrThrow?.getDrawable(DrawableIds.shape_match_team_tab_right_n)
    }

    /**
     * Any index other than 0 shows the away list; the copy replaces the previous contents of
     * currentItems.
     */
    private fun showTeamPlayers(index: Int) {
        currentItems.clear()
        if (index == 0) {
            currentItems.addAll(homePlayers)
        } else {
            currentItems.addAll(awayPlayers)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets playerView release what it holds after the base teardown.
        playerView?.clear()
    }

    fun refreshIfNeeded() {
        // Resets the view model's paging only while the fragment is visible to the user; otherwise
        // the call does nothing.
        if (isUserVisible) {
            viewModel?.resetPage()
        }
    }
}
