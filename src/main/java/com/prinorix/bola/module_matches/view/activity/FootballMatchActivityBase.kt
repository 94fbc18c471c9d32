package com.prinorix.bola.module_matches.view.activity

import android.os.Bundle
import android.view.View
import com.prinorix.bola.module_base.bean.TabPage
import app.res.drawable.DrawableIds
import app.res.drawable.DrawableIds2
import app.ui.matchstatus.MatchStatusText
import app.sport.ws.WsGame
import app.util.ImageLoader
import com.prinorix.bola.module_base.view.adapter.ViewPagerAdapter
import com.prinorix.bola.module_matches.view.fragment.match.ChatRoomFragment
import com.prinorix.bola.module_matches.view.fragment.match.MarkWebFragment
import com.prinorix.bola.module_matches.view.fragment.match.MatchAnchorListFragment
import com.prinorix.bola.module_matches.view.fragment.match.football.FootballDataFragment
import com.prinorix.bola.module_matches.view.fragment.match.football.FootballTeamFragment
import com.prinorix.bola.module_matches.vm.MatchDetailViewModel
import h.e.a.a.m_2

/**
 * Football match detail screen: team header, five tabs, and score or countdown chosen by
 * seriesStatus.
 */
open class FootballMatchActivityBase<VM> : MatchDetailActivity<MatchDetailViewModel>() {

    var teamFragment: FootballTeamFragment? = null
    var chatRoomFragment: ChatRoomFragment? = null

    override fun onMatchLoaded() {
        val matchInfo = getMatchInfo() ?: return
        setupViewPager()
        bindPlayerListeners()
        getTitleView().text = matchInfo.league?.leagueName
        val matchTeams = matchInfo.seriesTeam
        // The header needs two teams; with fewer, it stays unchanged and updateMatchStatus is not
        // called.
        if ((matchTeams?.size ?: 0) >= 2) {
            ImageLoader.loadRoundedCover(
                requireContext(), matchTeams?.get(0)?.team?.teamPic,
                getTeamIcon1View(), DrawableIds2.ic_team_default, null
            )
            ImageLoader.loadRoundedCover(
                requireContext(),
                matchTeams?.get(1)?.team?.teamPic,
                getTeamIcon2View(),
                DrawableIds2.ic_team_default,
                null
            )
            getTeamName1View().text = matchTeams?.get(0)?.team?.teamName
            getTeamName2View().text = matchTeams?.get(1)?.team?.teamName
            // Only attentionStatus 1 shows the button; INVISIBLE keeps its layout space.
            getFollowButton().visibility = if (matchInfo.attentionStatus == 1) View.VISIBLE else View.INVISIBLE
            getTimeView().text = matchInfo.startTimeStr
            updateMatchStatus()
        }
    }

    override fun onEventReceived() {
        // Null until setupViewPager has run.
        teamFragment?.refreshIfNeeded()
    }

    override fun onScoreUpdated(bean: WsGame) {
        showScoreAndTime(bean.homeScore, bean.awayScore, bean.stage, bean.time)
    }

    open fun setupViewPager() {
        getBackButton().visibility = View.VISIBLE
        // Clearing first stops a repeated match load from appending a second set of tabs.
        listeners.clear()

        listeners.add(TabPage("", MatchAnchorListFragment().also { it.arguments = getGameBundle(101) }))
        chatRoomFragment = ChatRoomFragment().also { it.arguments = getGameBundle(101) }
        listeners.add(TabPage("", chatRoomFragment!!))

        listeners.add(TabPage("", FootballDataFragment().also { it.arguments = getMatchInfoBundle() }))
        teamFragment = FootballTeamFragment().also { it.arguments = getMatchBundle() }
        listeners.add(TabPage("", teamFragment!!))

        listeners.add(TabPage("", MarkWebFragment().also { it.arguments = getGameBundle(101) }))
        viewPagerAdapter = ViewPagerAdapter(listeners, supportFragmentManager)
        viewPager?.adapter = viewPagerAdapter
        tabLayout?.setupWithViewPager(viewPager)

        // Custom tab icons for football
        tabLayout?.getTabAt(0)?.customView = createTabView(DrawableIds.selector_match_zhubo_icon)
        tabLayout?.getTabAt(1)?.customView = createTabView(DrawableIds.selector_match_xinxi_icon)
        tabLayout?.getTabAt(2)?.customView = createTabView(DrawableIds.selector_match_football_icon)
        tabLayout?.getTabAt(3)?.customView = createTabView(DrawableIds.selector_match_zhenrong_f_icon)
        tabLayout?.getTabAt(4)?.customView = createTabView(DrawableIds.selector_match_shuju_icon)
        // Keeps all pages alive, so switching tabs does not recreate them.
        viewPager?.offscreenPageLimit = listeners.size

        selectDefaultTab()
    }

    fun updateMatchStatus() {
        val matchInfo = getMatchInfo() ?: return
        if (matchInfo.match.isNullOrEmpty()) return
        // Both time views start hidden; each status branch shows only what it needs. An unlisted
        // status leaves them hidden.
        getTimeSubView().visibility = View.GONE
        getTimeView().visibility = View.GONE

        val seriesTeams = matchInfo.seriesTeam
        when (matchInfo.seriesStatus) {
            0 -> {
                getScoreView().text = "${seriesTeams?.get(0)?.score} : ${seriesTeams?.get(1)?.score}"
            }

            2 -> {
                onPlayerStateChanged(matchInfo.hasVideoLive, matchInfo.hasAnimationData)
                showScoreAndTime(
                    seriesTeams?.get(0)?.score,
                    seriesTeams?.get(1)?.score,
                    matchInfo.footballStage,
                    matchInfo.time
                )
            }

            3 -> {
                getScoreView().text = "${seriesTeams?.get(0)?.score} : ${seriesTeams?.get(1)?.score}"
            }

            4 -> {
                getScoreView().text = "0 : 0"
            }

            1 -> {
                // Status 1 shows a countdown and the start time instead of a score.
                viewModel?.startCountdown(matchInfo.startTime, matchInfo.startDateStr)
                onPlayerStateChanged(matchInfo.hasVideoLive, matchInfo.hasAnimationData)
                getTimeSubView().visibility = View.VISIBLE
                getTimeSubView().text = matchInfo.startTimeStr
            }
        }
    }

    fun showScoreAndTime(home: Int?, away: Int?, stage: Int?, time: String?) {
        getScoreView().text = "$home : $away"
        getTimeView().visibility = View.VISIBLE
        getTimeView().text = MatchStatusText.getLocalizedPeriodDetail(requireContext(), stage, time)
    }

    override fun initViews() {
        // Subclass setup runs before the base initViews.
        onEmptyEvent(101)
        getVideoBgView().setImageResource(DrawableIds2.ic_football_match_bg)
        m_2.t("testtayout", "size---  ${tabLayout?.tabCount}   --  ${tabLayout?.childCount}")
        super.initViews()
    }

    override fun initData() {}

    override fun onEnterLandscape() {
        closeKeyBord(chatRoomFragment?.getInputEditText())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before the base onCreate runs. A non-numeric "id" throws NumberFormatException.
        intent?.extras?.getString("id")?.let { seriesId = it.toLong() }
        super.onCreate(savedInstanceState)
    }
}
