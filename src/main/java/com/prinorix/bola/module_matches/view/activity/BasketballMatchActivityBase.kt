/*
 * Shows the details of one basketball match on top of MatchDetailActivity. The series id is read
 * from the launch intent before the base onCreate runs. When the match info arrives, onMatchLoaded
 * builds a five-tab pager, fills in the team icons and names, and draws the score or start time
 * according to seriesStatus. Live score pushes come in through onScoreUpdated and use the same
 * showScore rendering as the loaded data. The chat room fragment is kept so that entering
 * landscape can close the keyboard from its input field.
 */
package com.prinorix.bola.module_matches.view.activity

import android.os.Bundle
import android.view.View
import com.prinorix.bola.module_base.view.adapter.ViewPagerAdapter
import com.prinorix.bola.module_matches.view.fragment.match.ChatRoomFragment
import com.prinorix.bola.module_matches.view.fragment.match.MarkWebFragment
import com.prinorix.bola.module_matches.view.fragment.match.MatchAnchorListFragment
import com.prinorix.bola.module_matches.view.fragment.match.basketball.BasketballDataFragment
import com.prinorix.bola.module_matches.view.fragment.match.basketball.BasketballTeamFragment
import com.prinorix.bola.module_matches.vm.MatchDetailViewModel
import app.sport.ws.WsGame
import com.prinorix.bola.module_base.bean.TabPage
import app.util.ImageLoader
import com.tellavan.bola.R
import app.ui.matchstatus.MatchStatusText

/**
 * 篮球比赛详情页 - 基类
 */
open class BasketballMatchActivityBase<VM> : MatchDetailActivity<MatchDetailViewModel>() {

    /**
     * Set by initViewPager, so it is null before the match loads, and onEnterLandscape then passes
     * a null input to closeKeyBord.
     */
    private var chatRoomFragment: ChatRoomFragment? = null

    override fun initViews() {
        onEmptyEvent(102)
        videoBgView.setImageResource(R.mipmap.ic_basketball_match_bg)
        super.initViews()
    }

    override fun onEventReceived() {

    }

    override fun onFloatEmpty() {

    }

    /**
     * Returns without building the pager while matchInfo is null. Team views and the score are
     * filled only when seriesTeam has at least two entries; entry 0 goes to the first team slot
     * and entry 1 to the second.
     */
    override fun onMatchLoaded() {
        val info = matchInfo ?: return
        initViewPager()
        bindPlayerListeners()
        titleView.text = info.league?.leagueName

        info.seriesTeam?.let {
            if (it.size >= 2) {
                ImageLoader.loadRoundedCover(
                    requireContext(),
                    info.seriesTeam?.get(0)?.team?.teamPic,
                    teamIcon1View,
                    R.mipmap.ic_team_default,
                    null
                )
                ImageLoader.loadRoundedCover(
                    requireContext(),
                    info.seriesTeam?.get(1)?.team?.teamPic,
                    teamIcon2View,
                    R.mipmap.ic_team_default,
                    null
                )
                teamName1View.text = info.seriesTeam?.get(0)?.team?.teamName
                teamName2View.text = info.seriesTeam?.get(1)?.team?.teamName
                timeView.text = info.startTimeStr
                updateScoreStatus()
            }
        }
    }

    /**
     * Only reached after the size >= 2 check in onMatchLoaded, which the get(0) and get(1) calls
     * below rely on. An empty match list returns before any view is hidden. Both time views are
     * hidden first and each branch shows only what it needs: status 1 shows the start time in
     * timeSubView, status 2 shows timeView through showScore, and 0, 3 and 4 leave both hidden.
     */
    private fun updateScoreStatus() {
        val info = matchInfo ?: return
        if (info.match.isNullOrEmpty()) return

        timeSubView.visibility = View.GONE
        timeView.visibility = View.GONE

        when (info.seriesStatus) {
            1 -> {
                viewModel?.startCountdown(info.startTime, info.startDateStr)
                onPlayerStateChanged(info.hasVideoLive, info.hasAnimationData)
                timeSubView.visibility = View.VISIBLE
                timeSubView.text = info.startTimeStr
            }

            0, 3 -> {
                val scoreHome = info.seriesTeam?.get(0)?.score
                val scoreAway = info.seriesTeam?.get(1)?.score
                scoreView.text = "$scoreHome : $scoreAway"
            }

            // Example: scores 45 and 50 give "45 : 50", and timeView shows the localized text for
            // the stage and clock.
            2 -> {
                onPlayerStateChanged(info.hasVideoLive, info.hasAnimationData)
                val scoreHome = info.seriesTeam?.get(0)?.score
                val scoreAway = info.seriesTeam?.get(1)?.score
                showScore(scoreHome, scoreAway, info.basketballStage, info.time)
            }

            4 -> {
                scoreView.text = "0 : 0"
            }
        }
    }

    /**
     * Pushed scores are drawn whatever seriesStatus the loaded match had, and they overwrite the
     * text set by updateScoreStatus.
     */
    override fun onScoreUpdated(bean: WsGame) {
        showScore(bean.homeScore, bean.awayScore, bean.stage, bean.time)
    }

    private fun showScore(
        homeScore: Int?,
        awayScore: Int?,
        stage: Int?,
        time: String?
    ) {
        scoreView.text = "$homeScore : $awayScore"
        timeView.visibility = View.VISIBLE
        timeView.text = MatchStatusText.getLocalizedStatusDetail(
            requireContext(),
            stage,
            time
        )
    }

    /**
     * Tab titles are empty because each tab gets a custom icon view. The icons are set by index 0
     * to 4, so their order must follow the order of the pages added to the list.
     */
    open fun initViewPager() {
        val list = ArrayList<TabPage>()

        list.add(
            TabPage(
                "",
                MatchAnchorListFragment().apply {
                    arguments = getGameBundle(102)
                }
            )
        )

        // Kept in the field so onEnterLandscape can reach the chat input later.
        chatRoomFragment = ChatRoomFragment()
        chatRoomFragment?.arguments = getGameBundle(102)
        list.add(TabPage("", chatRoomFragment!!))
        list.add(
            TabPage(
                "",
                BasketballDataFragment().apply { arguments = getMatchInfoBundle() }
            )
        )
        list.add(
            TabPage(
                "",
                BasketballTeamFragment().apply { arguments = getMatchBundle() })
        )
        list.add(TabPage("", MarkWebFragment().apply { arguments = getGameBundle(102) }))

        viewPagerAdapter = ViewPagerAdapter(list, supportFragmentManager)
        viewPager?.adapter = viewPagerAdapter
        tabLayout?.setupWithViewPager(viewPager)
        tabLayout?.getTabAt(0)?.customView = createTabView(R.drawable.selector_match_zhubo_icon)
        tabLayout?.getTabAt(1)?.customView = createTabView(R.drawable.selector_match_xinxi_icon)
        tabLayout?.getTabAt(2)?.customView = createTabView(R.drawable.selector_match_basketball_icon)
        tabLayout?.getTabAt(3)?.customView = createTabView(R.drawable.selector_match_zhenrong_icon)
        tabLayout?.getTabAt(4)?.customView = createTabView(R.drawable.selector_match_shuju_icon)
        // Keeps all five pages alive, so swiping away does not destroy the chat room or the web
        // page.
        viewPager?.offscreenPageLimit = list.size

        selectDefaultTab()
    }

    /**
     * The id is parsed with toLong before super.onCreate, so seriesId is already set when the base
     * setup runs; a non-numeric id throws NumberFormatException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        intent?.extras?.getString("id")?.let { seriesId = it.toLong() }
        super.onCreate(savedInstanceState)
    }

    override fun onEnterLandscape() {
        closeKeyBord(chatRoomFragment?.getInputEditText())
    }
}
