/*
 * Loads a football player ranking for one league and season, sorted by a chosen stat column or by
 * match count, along with the list of stat columns to pick from. loadPlayers stores the league and
 * season and fetches the columns. setSortColumn and the two toggles then change the sort state and
 * refetch the ranking through loadTeamData, which posts to teamsLiveData from an IO coroutine.
 * loadTeamData reads the stored ids, so until loadPlayers runs, requests go out with 0.
 */
package com.prinorix.bola.module_matches.vm.league.football

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.service.impl.MatchSortApiServiceImpl
import app.crypto.NameFormatter
import app.ranking.bean.BallStatusFieldBean
import app.ranking.bean.PlayerRankBean
import app.response.bean.ListResponse
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FPlayerListViewModel : BaseViewModel() {
    val teamsLiveData = MutableLiveData<ArrayList<PlayerRankBean>>()
    val playersLiveData = MutableLiveData<ArrayList<BallStatusFieldBean>>()
    var leagueId: Long = 0
    var seasonId: Long = 0
    var selectedColumn = ""
    private var sortColumn = "match_count"
    /**
     * Sort direction sent with each request. The toggles flip it between 1 and 2, and
     * setSortColumn resets it to 2.
     */
    var sortMode = 2
    /**
     * Each toggle keeps its own last direction, so switching between match count and the selected
     * column resumes that target's direction.
     */
    var columnOrder = 2
    var matchCountOrder = 2


    private fun loadTeamData() {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val it = MatchSortApiServiceImpl.getInstance()
                .getFootballPlayerRank(leagueId, seasonId, selectedColumn, sortColumn, sortMode, page)
            if (it != null) {
                if (it.code == 0) {
                    // Names are localized in place only on code 0, but the list is posted and
                    // handleResult is called whatever the code.
                    it.data?.listData?.map { item->
                        NameFormatter.localizePlayerName(item)
                    }
                }
                teamsLiveData.postValue(it.data?.listData)
                handleResult(it.code, it.data?.listData?.size, it.message)
            }
            // Runs even when the response is null, so the loading state never stays on.
            hideLoading()
        }
    }

    fun setSortColumn(column: String) {
        selectedColumn = column
        sortColumn = column
        // A new column starts every order back at the default of 2.
        matchCountOrder = 2
        columnOrder = 2
        sortMode = 2
        loadTeamData()
    }

    fun loadPlayers(leagueId: Long, seasonId: Long) {
        this.leagueId = leagueId
        this.seasonId = seasonId
        viewModelScope.launch(Dispatchers.IO) {
            val it = MatchSortApiServiceImpl.getInstance().getFootballPlayerStatusField()
            postPlayersIfNotEmpty(it)
        }
    }

    // 出场点击
    fun toggleMatchCountOrder() {
        // For example, 2 becomes 1, 1 becomes 2, and any other value, such as 0, becomes 1.
        matchCountOrder = if (matchCountOrder != 1) 1 else 2
        sortMode = matchCountOrder
        sortColumn = "match_count"
        loadTeamData()
    }
    fun toggleColumnOrder() {
        columnOrder = if (columnOrder != 1) 1 else 2
        sortMode = columnOrder
        sortColumn = selectedColumn
        loadTeamData()
    }

    private fun postPlayersIfNotEmpty(response: ListResponse<BallStatusFieldBean>?) {
        // Posts only on code 0 with a non-empty list. Otherwise playersLiveData keeps its previous
        // value.
        val data = response?.takeIf { it.code == 0 }
            ?.data
            ?.takeIf { it.isNotEmpty() }
        if (data != null) playersLiveData.postValue(data)
    }

}
