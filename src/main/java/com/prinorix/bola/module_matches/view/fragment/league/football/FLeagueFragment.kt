/*
 * Hosts a football league screen as four tabs (matches, points, team stats and player stats). Each
 * tab is a child fragment whose arguments are built from the same game type. The tabs are built
 * only on the first refreshMatchList call, while tabTitles is empty; later calls just ask the view
 * model to reload. The child fragments are kept in fields so that onFollowChanged can push a new
 * season to each of them without rebuilding the tabs.
 */
package com.prinorix.bola.module_matches.view.fragment.league.football

import app.res.drawable.StringIds
import h.f.a.j.o.model.TabItem
import com.prinorix.bola.module_base.bean.TabPage
import com.prinorix.bola.module_matches.view.fragment.league.LeagueFragment
import com.prinorix.bola.module_matches.view.fragment.league.LeagueMatchListFragment
import com.prinorix.bola.module_matches.vm.league.LeagueMatchTabViewModel

class FLeagueFragment : LeagueFragment<LeagueMatchTabViewModel>() {
    override fun getGameType() = 101

    private var matchesFragment: LeagueMatchListFragment? = null
    private var pointsFragment: FPointsListFragment? = null
    private var teamFragment: FTeamListFragment? = null
    private var playerFragment: FPlayerListFragment? = null

    override fun refreshMatchList() {
        // An empty tabTitles marks the first call, and it keeps later calls from adding duplicate
        // tabs.
        if (tabTitles.size == 0) {
            // matchItems and tabTitles are filled in the same order, so matchItems[i].tabName
            // labels tabTitles[i].
            matchItems.add(TabItem(1, getString(StringIds.matches)))
            matchItems.add(TabItem(1, getString(StringIds.points)))
            matchItems.add(TabItem(1, getString(StringIds.team)))
            matchItems.add(TabItem(1, getString(StringIds.player)))

            matchesFragment = LeagueMatchListFragment().apply {
                arguments = createArguments(getGameType())
            }
            tabTitles.add(TabPage(matchItems[0].tabName, matchesFragment!!))

            pointsFragment = FPointsListFragment().apply {
                arguments = createArguments(getGameType())
            }
            tabTitles.add(TabPage(matchItems[1].tabName, pointsFragment!!))

            // 球队技术统计
            teamFragment = FTeamListFragment().apply {
                arguments = createArguments(getGameType())
            }
            tabTitles.add(TabPage(matchItems[2].tabName, teamFragment!!))

            // 球员技术统计
            playerFragment = FPlayerListFragment().apply {
                arguments = createArguments(getGameType())
            }
            tabTitles.add(TabPage(matchItems[3].tabName, playerFragment!!))
            adapter?.notifyDataSetChanged()
            // Index 1 opens the points tab, not the matches tab.
            viewPager?.currentItem = 1
        } else {
            viewModel?.loadTabData()
        }
        tabLayout?.observeLayoutChanges()
    }

    /**
     * Does nothing before the first refresh, because the fields are still null. Only the match
     * list also receives subCupLeagueId.
     */
    override fun onFollowChanged() {
        matchesFragment?.setSeason(seasonId, subCupLeagueId)
        pointsFragment?.setSeasonId(seasonId)
        teamFragment?.setSeasonId(seasonId)
        playerFragment?.setSeasonId(seasonId)
    }
}
