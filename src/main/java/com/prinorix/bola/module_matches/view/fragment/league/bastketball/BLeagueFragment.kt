/*
 * Builds the four-tab page of a league screen and keeps its child fragments in step with the
 * selected season. On the first refreshMatchList call, while tabTitles is still empty, it creates
 * the tab labels and the child fragments together, pairs each label with a fragment by index, and
 * opens the second tab. Later calls ask the view model to reload tab data instead. onFollowChanged
 * pushes the inherited seasonId, and subCupLeagueId for the match list, into whichever children
 * exist.
 */
package com.prinorix.bola.module_matches.view.fragment.league.bastketball

import app.res.drawable.StringIds as Strings
import com.prinorix.bola.module_base.bean.TabPage
import com.prinorix.bola.module_matches.view.fragment.league.LeagueFragment
import com.prinorix.bola.module_matches.view.fragment.league.LeagueMatchListFragment
import com.prinorix.bola.module_matches.vm.league.LeagueMatchTabViewModel
import h.f.a.j.o.model.TabItem

/**
 * 篮球 联赛
 */
class BLeagueFragment : LeagueFragment<LeagueMatchTabViewModel>() {

    /**
     * Stays null until refreshMatchList builds the tabs, so an earlier onFollowChanged updates no
     * child.
     */
    private var matchFragment: LeagueMatchListFragment? = null
    private var pointsFragment: BPointsListFragment? = null
    private var teamFragment: BTeamListFragment? = null
    private var playerFragment: BPlayerListFragment? = null

    override fun getGameType() = 102

    override fun refreshMatchList() {
        if (tabTitles.size == 0) {
            matchItems.add(TabItem(1, getString(Strings.matches)))
            matchItems.add(TabItem(1, getString(Strings.points)))
            matchItems.add(TabItem(1, getString(Strings.team)))
            matchItems.add(TabItem(1, getString(Strings.player)))

            // Each child gets arguments built from the same value that getGameType returns.
            matchFragment = LeagueMatchListFragment().apply {
                arguments = createArguments(102)
            }
            tabTitles.add(TabPage(matchItems[0].tabName, matchFragment!!))

            pointsFragment = BPointsListFragment().apply {
                arguments = createArguments(102)
            }
            tabTitles.add(TabPage(matchItems[1].tabName, pointsFragment!!))

            teamFragment = BTeamListFragment().apply {
                arguments = createArguments(102)
            }
            tabTitles.add(TabPage(matchItems[2].tabName, teamFragment!!))

            playerFragment = BPlayerListFragment().apply {
                arguments = createArguments(102)
            }
            tabTitles.add(TabPage(matchItems[3].tabName, playerFragment!!))
            adapter?.notifyDataSetChanged()
            // Index 1 opens the points tab rather than the first tab.
            viewPager?.currentItem = 1
        } else {
            viewModel?.loadTabData()
        }
        tabLayout?.observeLayoutChanges()
    }

    override fun onFollowChanged() {
        matchFragment?.setSeason(seasonId, subCupLeagueId)
        pointsFragment?.setSeasonId(seasonId)
        teamFragment?.setSeasonId(seasonId)
        playerFragment?.setSeasonId(seasonId)
    }
}
