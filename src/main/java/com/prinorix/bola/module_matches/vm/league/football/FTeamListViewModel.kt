/*
 * Holds the query state for a football team ranking table and turns network results into two
 * LiveData streams. fetchTeamList stores the team and season ids and loads the status fields.
 * loadTeamDataList requests ranking rows using those ids and the stored sort state. Each sort
 * method changes that state and reloads, so fetchTeamList must run first or the ids stay 0.
 */
package com.prinorix.bola.module_matches.vm.league.football

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.service.impl.MatchSortApiServiceImpl
import app.crypto.NameFormatter
import app.ranking.bean.BallStatusFieldBean
import app.ranking.bean.TeamRankBean
import app.response.bean.ListResponse
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FTeamListViewModel : BaseViewModel() {

    private var teamId: Long = 0
    private var seasonId: Long = 0
    private var sortColumn: String = ""
    private var sortKey: String = "match_count"
    private var sortType = 2
    /**
     * Column and count directions are kept apart, so switching between them restores each one's
     * last direction.
     */
    private var columnSortOrder = 2
    private var countSortOrder = 2

    val teamList = MutableLiveData<ArrayList<TeamRankBean>>()
    val teamDataList = MutableLiveData<ArrayList<BallStatusFieldBean>>()

    fun fetchTeamList(teamId: Long, seasonId: Long) {
        this.teamId = teamId
        this.seasonId = seasonId
        viewModelScope.launch(Dispatchers.IO) {
            // The stored ids are not sent with this request; only loadTeamDataList uses them.
            handleTeamList(MatchSortApiServiceImpl.getInstance().getFootballTeamStatusField())
        }
    }

    private fun handleTeamList(body: ListResponse<BallStatusFieldBean>?) {
        // A non-zero code, null data or an empty list leaves teamDataList unchanged.
        body?.takeIf { it.code == 0 }
            ?.data
            ?.takeIf { it.isNotEmpty() }
            ?.let { teamDataList.postValue(it) }
    }

    fun loadTeamDataList() {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            MatchSortApiServiceImpl.getInstance()
                .getFootballTeamRank(
                    teamId,
                    seasonId,
                    sortColumn,
                    sortKey,
                    sortType,
                    page
                )
                ?.let { body ->
                    val data = body.data
                    // Names are localized in place before posting, so observers get the formatted
                    // rows.
                    data?.listData?.forEach { team ->
                        NameFormatter.localizeTeamNameShort(team)
                    }
                    // This is posted even on an error code, so observers may receive null.
                    teamList.postValue(data?.listData)
                    handleResult(body.code, data?.listData?.size, body.message)
                }
            // This also runs when the response is null, so the loader is closed in that case too.
            hideLoading()
        }
    }

    fun sortBy(column: String) {
        sortColumn = column
        sortKey = column
        // A new column resets every direction to 2, so the first toggleColumnSort switches it to
        // 1.
        columnSortOrder = 2
        countSortOrder = 2
        sortType = 2
        loadTeamDataList()
    }

    fun toggleCountSort() {
        // This flips between 1 and 2: starting at 2, the first call sends 1 and the next sends 2.
        countSortOrder = if (countSortOrder == 1) 2 else 1
        sortType = countSortOrder
        sortKey = "match_count"
        loadTeamDataList()
    }

    fun toggleColumnSort() {
        columnSortOrder = if (columnSortOrder == 1) 2 else 1
        sortType = columnSortOrder
        // This stays empty until sortBy has run, and in that case an empty key is sent.
        sortKey = sortColumn
        loadTeamDataList()
    }
}
