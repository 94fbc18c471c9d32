/*
 * Loads one match's team lineup data on an IO coroutine and publishes it through LiveData in one
 * of two shapes. initialize must run before loadStatistics, because the request uses the stored
 * match id and the grouped branch reads the stored context for group titles. When the response's
 * isShowPic is 1, each team's players other than those with isStarting 2 go to playersByTeam.
 * Otherwise each team is split into a starting group and a bench group in groupedPlayers. Both
 * branches tag each kept player with an event list, and then the whole response is posted to
 * statisticsLiveData.
 */
package com.prinorix.bola.module_matches.vm.match.football

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.service.impl.MatchDetailApiServiceImpl
import app.basketball.bean.FootballLineUpBean
import app.basketball.bean.FootballTeamPlayerBean
import app.crypto.NameFormatter
import com.tellavan.bola.R
import app.response.bean.ListResponse
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FootballTeamViewModel : BaseViewModel() {
    private var matchId: Long = 0
    /**
     * Only buildTeamGroups reads this, so a grouped response that arrives before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    val statisticsLiveData = MutableLiveData<FootballLineUpBean>()

    // 每支球队的队员列表
    private val _playersByTeam = MutableLiveData<List<ArrayList<FootballTeamPlayerBean>>>()
    val playersByTeam: MutableLiveData<List<ArrayList<FootballTeamPlayerBean>>> get() = _playersByTeam

    /**
     * Holds one entry per team: the starting group first, then the bench group, or an empty list
     * for a team with no players.
     */
    val groupedPlayers = MutableLiveData<List<ArrayList<ListResponse<FootballTeamPlayerBean>>>>()

    fun initialize(context: Context, matchId: Long) {
        this.matchId = matchId
        this.context = context
    }

    /**
     * Reloads without the loading indicator.
     */
    override fun resetPage() {
        super.resetPage()
        loadStatistics(false)
    }

    /**
     * The isLoading flag decides both the showLoading call here and the hideLoading call at the
     * end of the coroutine, so the two stay paired.
     */
    fun loadStatistics(isLoading: Boolean) {
        if (isLoading)
            showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = MatchDetailApiServiceImpl.getInstance().getTeamStatistics(matchId)

            result?.let {
                // Only code 0 posts any data; other codes still reach handleResult below.
                if (it.code == 0) {
                    NameFormatter.localizeTeams(it.data)
                    // A null isShowPic counts as not 1, so it falls to the grouped branch.
                    val isShowPic = it.data?.isShowPic == 1

                    if (isShowPic) {
                        val playersByTeam = ArrayList<ArrayList<FootballTeamPlayerBean>>()
                        result.data?.team?.forEach { teamBean ->
                            val substitutes = collectSubstitutes(teamBean.player)
                            playersByTeam.add(substitutes)
                        }
                        _playersByTeam.postValue(playersByTeam)
                    } else {
                        val groupedPlayers = arrayListOf<ArrayList<ListResponse<FootballTeamPlayerBean>>>()
                        result.data?.team?.forEach {
                            val groups = buildTeamGroups(it.player)
                            groupedPlayers.add(groups)
                        }
                        this@FootballTeamViewModel.groupedPlayers.postValue(groupedPlayers)
                    }
                    statisticsLiveData.postValue(it.data)
                }
                // This runs for every non-null result, whether it succeeded or not; the count is
                // null when data or team is missing.
                handleResult(it.code, it.data?.team?.size, null)
            }
            if (isLoading)
                hideLoading()
        }
    }

    // 提取 isStarting 不为 2 的球员，并生成各自的事件列表
    private fun collectSubstitutes(players: List<FootballTeamPlayerBean>?): ArrayList<FootballTeamPlayerBean> {
        val substitutes = arrayListOf<FootballTeamPlayerBean>()

        players?.let {
            it.forEach { p ->
                // 跳过 isStarting == 2 的球员
                if (p.isStarting != 2) {
                    val eventList = arrayListOf<String>()
                    // Tags keep a fixed order: goals, penalty goals, own goals, yellow, red. For
                    // example, goal 2, penaltyGoal 1 and yellow 1 give [GOAL, GOAL, PENALTY_GOAL,
                    // YELLOW]. Only a card value of exactly 1 adds a tag.
                    p.goal?.let { g -> if (g > 0) (1..g).forEach { eventList.add("GOAL") } }
                    p.penaltyGoal?.let { pg -> if (pg > 0) (1..pg).forEach { eventList.add("PENALTY_GOAL") } }
                    p.ownGoal?.let { og -> if (og > 0) (1..og).forEach { eventList.add("OWN_GOAL") } }
                    if (p.yellow == 1) eventList.add("YELLOW")
                    if (p.red == 1) eventList.add("RED")
                    // The bean is changed in place, and it is the same object inside it.data, so
                    // statisticsLiveData also sees the tags.
                    p.mEventList = eventList

                    substitutes.add(p)
                }
            }
        }
        return substitutes
    }

    private fun buildTeamGroups(teamPlayers: List<FootballTeamPlayerBean>?): ArrayList<ListResponse<FootballTeamPlayerBean>> {
        val groups = arrayListOf<ListResponse<FootballTeamPlayerBean>>()
        // A null or empty player list leaves groups empty, so that team adds no starting or bench
        // group at all.
        teamPlayers?.takeIf { it.isNotEmpty() }?.let { players ->
            val starting = arrayListOf<FootballTeamPlayerBean>()
            val bench = arrayListOf<FootballTeamPlayerBean>()
            players.forEach { p ->
                val eventList = arrayListOf<String>()
                p.goal?.let { g ->
                    if (g > 0) {
                        for (i in 1..g) eventList.add("GOAL")
                    }
                }
                p.penaltyGoal?.let { pg ->
                    if (pg > 0) {
                        for (i in 1..pg) eventList.add("PENALTY_GOAL")
                    }
                }
                p.ownGoal?.let { og ->
                    if (og > 0) {
                        for (i in 1..og) eventList.add("OWN_GOAL")
                    }
                }
                if (p.yellow == 1) eventList.add("YELLOW")
                if (p.red == 1) eventList.add("RED")
                p.mEventList = eventList
                // Split into starting lineup and bench groups
                if (p.isStarting == 2) starting.add(p) else bench.add(p)
            }
            val startingRes = ListResponse(
                0,
                context.getString(R.string.starting_lineup),
                starting,
                null,
                null,
                null
            )
            val benchRes = ListResponse(
                0,
                context.getString(R.string.bench),
                bench,
                null,
                null,
                null
            )
            groups.add(startingRes)
            groups.add(benchRes)
        }
        return groups
    }

}
