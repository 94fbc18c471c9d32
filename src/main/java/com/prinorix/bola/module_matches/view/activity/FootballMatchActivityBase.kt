/*
 * Builds the football match detail screen on top of MatchDetailActivity. Once the base class
 * reports that the match has loaded, it fills the header with the league, both teams, the follow
 * button and the start time, then builds five tab pages and shows a score line that depends on the
 * series status. The match id arrives as the "id" intent extra and is stored in seriesId before
 * the base onCreate runs. Live updates arrive through onScoreUpdated, which reuses
 * showScoreAndTime, and through onEventReceived, which asks the team tab to refresh. References to
 * the chat and team fragments are kept so that later callbacks can reach them.
 */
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
import com.blankj.utilcode.util.LogUtils

open class FootballMatchActivityBase<VM> : MatchDetailActivity<MatchDetailViewModel>() {

    /**
     * Set in setupViewPager and null until the match has loaded, so onEventReceived does nothing
     * before then.
     */
    var teamFragment: FootballTeamFragment? = null
    /**
     * Kept so onEnterLandscape can close the keyboard on its input field; it is null before
     * setupViewPager runs.
     */
    var chatRoomFragment: ChatRoomFragment? = null

    override fun onMatchLoaded() {
        // Without match info nothing is built, not even the tabs.
        val matchInfo = matchInfo ?: return
        setupViewPager()
        bindPlayerListeners()
        titleView.text = matchInfo.league?.leagueName
        val matchTeams = matchInfo.seriesTeam
        // Team pictures, names, the follow button, the start time and the status are filled only
        // when there are at least two series teams; index 0 goes to the first team views and index
        // 1 to the second.
        if ((matchTeams?.size ?: 0) >= 2) {
            ImageLoader.loadRoundedCover(
                requireContext(), matchTeams?.get(0)?.team?.teamPic,
                teamIcon1View, DrawableIds2.ic_team_default, null
            )
            ImageLoader.loadRoundedCover(
                requireContext(),
                matchTeams?.get(1)?.team?.teamPic,
                teamIcon2View,
                DrawableIds2.ic_team_default,
                null
            )
            teamName1View.text = matchTeams?.get(0)?.team?.teamName
            teamName2View.text = matchTeams?.get(1)?.team?.teamName
            // Visible only when attentionStatus equals 1; INVISIBLE rather than GONE keeps its
            // space in the layout.
            followButton.visibility = if (matchInfo.attentionStatus == 1) View.VISIBLE else View.INVISIBLE
            timeView.text = matchInfo.startTimeStr
            updateMatchStatus()
        }
    }

    override fun onEventReceived() {
        teamFragment?.refreshIfNeeded()
    }

    /**
     * Sends a WsGame score and stage straight to the header and skips the seriesStatus branching
     * in updateMatchStatus.
     */
    override fun onScoreUpdated(bean: WsGame) {
        showScoreAndTime(bean.homeScore, bean.awayScore, bean.stage, bean.time)
    }

    open fun setupViewPager() {
        backButton.visibility = View.VISIBLE
        // Cleared first so that a second load does not append another five pages.
        listeners.clear()

        listeners.add(TabPage("", MatchAnchorListFragment().also { it.arguments = getGameBundle(101) }))
        chatRoomFragment = ChatRoomFragment().also { it.arguments = getGameBundle(101) }
        listeners.add(TabPage("", chatRoomFragment!!))

        listeners.add(TabPage("", FootballDataFragment().also { it.arguments = getMatchInfoBundle() }))
        teamFragment = FootballTeamFragment().also { it.arguments = getMatchBundle() }
        listeners.add(TabPage("", teamFragment!!))

        listeners.add(TabPage("", MarkWebFragment().also { it.arguments = getGameBundle(101) }))
        // The order of the adds above fixes tab positions 0 to 4, which the icons below are bound
        // to; reordering the pages without moving the icons mismatches them.
        viewPagerAdapter = ViewPagerAdapter(listeners, supportFragmentManager)
        viewPager?.adapter = viewPagerAdapter
        tabLayout?.setupWithViewPager(viewPager)

        // Custom tab icons for football
        tabLayout?.getTabAt(0)?.customView = createTabView(DrawableIds.selector_match_zhubo_icon)
        tabLayout?.getTabAt(1)?.customView = createTabView(DrawableIds.selector_match_xinxi_icon)
        tabLayout?.getTabAt(2)?.customView = createTabView(DrawableIds.selector_match_football_icon)
        tabLayout?.getTabAt(3)?.customView = createTabView(DrawableIds.selector_match_zhenrong_f_icon)
        tabLayout?.getTabAt(4)?.customView = createTabView(DrawableIds.selector_match_shuju_icon)
        // Keeps all five pages alive off screen, so the held chat and team fragments stay created
        // while the user switches tabs.
        viewPager?.offscreenPageLimit = listeners.size

        // Called last, once the adapter and the tabs exist.
        selectDefaultTab()
    }

    /**
     * Reads seriesTeam entries 0 and 1, which onMatchLoaded confirms exist before it calls this
     * method.
     */
    fun updateMatchStatus() {
        val matchInfo = matchInfo ?: return
        if (matchInfo.match.isNullOrEmpty()) return
        // Both time views are hidden first; only statuses 2 and 1 show one again, so any other
        // value leaves them hidden.
        timeSubView.visibility = View.GONE
        timeView.visibility = View.GONE

        val seriesTeams = matchInfo.seriesTeam
        when (matchInfo.seriesStatus) {
            0 -> {
                scoreView.text = "${seriesTeams?.get(0)?.score} : ${seriesTeams?.get(1)?.score}"
            }

            // Status 2 shows the live score with period detail; for example, scores 2 and 1 give
            // "2 : 1".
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
                scoreView.text = "${seriesTeams?.get(0)?.score} : ${seriesTeams?.get(1)?.score}"
            }

            // Status 4 ignores the team scores.
            4 -> {
                scoreView.text = "0 : 0"
            }

            1 -> {
                // Status 1 starts the view model countdown from startTime and shows the start time
                // in the sub view.
                viewModel?.startCountdown(matchInfo.startTime, matchInfo.startDateStr)
                onPlayerStateChanged(matchInfo.hasVideoLive, matchInfo.hasAnimationData)
                timeSubView.visibility = View.VISIBLE
                timeSubView.text = matchInfo.startTimeStr
            }
        }
    }

    /**
     * Makes timeView visible again after updateMatchStatus hid it, and formats the period text
     * from stage and time.
     */
    fun showScoreAndTime(home: Int?, away: Int?, stage: Int?, time: String?) {
        scoreView.text = "$home : $away"
        timeView.visibility = View.VISIBLE
        timeView.text = MatchStatusText.getLocalizedPeriodDetail(requireContext(), stage, time)
    }

    override fun initViews() {
        // Runs before super.initViews, as does setting the background image.
        onEmptyEvent(101)
        videoBgView.setImageResource(DrawableIds2.ic_football_match_bg)
        LogUtils.d("testtayout", "size---  ${tabLayout?.tabCount}   --  ${tabLayout?.childCount}")
        super.initViews()
    }

    override fun onFloatEmpty() {}

    override fun onEnterLandscape() {
        // If the chat fragment was never built, a null view is passed.
        closeKeyBord(chatRoomFragment?.getInputEditText())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that seriesId holds the intent id while the base class
        // creates the screen; a non-numeric id makes toLong throw NumberFormatException.
        intent?.extras?.getString("id")?.let { seriesId = it.toLong() }
        super.onCreate(savedInstanceState)
    }
}
