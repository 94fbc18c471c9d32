/*
 * Loads a basketball player ranking for one league and season, sorted by a chosen column, and
 * publishes it through LiveData. loadTeamList stores the season and league ids sent by every
 * ranking request; until it runs both stay 0. It also fetches the sortable status fields into
 * teamListLiveData. setSortColumn, toggleMatchCountSort and toggleColumnSort each change sortField
 * and sortOrder, then call refreshPlayerData. refreshPlayerData fetches on the IO dispatcher,
 * localizes player names and reports the result through handleResult.
 */
package com.prinorix.bola.module_matches.vm.league.basketball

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

class BPlayerListViewModel : BaseViewModel() {
    private var seasonId: Long = 0
    private var leagueId: Long = 0
    private var sortColumn: String = ""


    // 当前排序字段（默认为match_count表示赛数排序）
    private var sortField = "match_count"

    // 当前排序方式（1或2）
    private var sortOrder = 2

    // 其他列排序状态（用于判断下一次切换）
    private var columnSortState = 2

    // 赛数列排序状态（用于统一管理赛数排序）
    private var matchCountSortState = 2

    val playerListLiveData = MutableLiveData<ArrayList<PlayerRankBean>>()
    val teamListLiveData = MutableLiveData<ArrayList<BallStatusFieldBean>>()


    /**
     * 更新球员排名数据
     */
    fun refreshPlayerData() {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // sortColumn and sortField are sent separately because they can differ: after
            // toggleMatchCountSort, sortField is match_count while sortColumn keeps the last
            // chosen column.
            MatchSortApiServiceImpl.getInstance().getBasketballPlayerRank(leagueId, seasonId, sortColumn, sortField, sortOrder, page).also {
                it?.let {
                    it.data?.listData?.forEach { player ->
                        NameFormatter.localizePlayerName(player)
                    }
                    // Names are localized before postValue, so observers receive them already
                    // localized.
                    playerListLiveData.postValue(it.data?.listData)
                    // The row count goes to handleResult and is null when data or listData is
                    // null.
                    handleResult(it.code, it.data?.listData?.size, it.message)
                }
            }
            // Runs after the request, including when the response is null.
            hideLoading()
        }
    }

    /**
     * 设置排序列（API参数用）
     * @param column 排序列的API参数名
     */
    fun setSortColumn(column: String) {
        // 保存API参数名用于排序
        this.sortColumn = column
        // 同步更新sortField为相同值
        this.sortField = column
        // 重置排序状态
        this.columnSortState = 2
        // Resetting both states to 2 makes the next toggle of either column give order 1.
        this.matchCountSortState = 2
        this.sortOrder = 2

        refreshPlayerData() // 刷新数据
    }


    /**
     * 保存赛季与联赛并加载球员状态字段
     */
    fun loadTeamList(seasonId: Long, leagueId: Long) {
        this.seasonId = seasonId
        this.leagueId = leagueId
        viewModelScope.launch(Dispatchers.IO) {
            MatchSortApiServiceImpl.getInstance().getBasketballPlayerStatusField().also {
                updateTeamList(it)
            }
        }
    }


    /**
     * 切换赛数列排序（单独处理赛数）
     */
    fun toggleMatchCountSort() {
        // 切换逻辑：当前为1则切换为2，否则切换为1
        matchCountSortState = if (matchCountSortState == 1) 2 else 1
        // Each column keeps its own state. For example, after toggleColumnSort sets order 1,
        // toggleMatchCountSort gives order 1 for match_count, not the reverse of the shared order.
        sortOrder = matchCountSortState
        sortField = "match_count" // 切换到赛数排序
        refreshPlayerData()
    }

    /**
     * 切换列排序（处理其他列）
     */
    fun toggleColumnSort() {
        // 切换逻辑：当前为1则切换为2，否则切换为1
        columnSortState = if (columnSortState == 1) 2 else 1
        sortOrder = columnSortState  // 更新排序顺序
        // With no setSortColumn call yet, sortColumn is empty and becomes the sort field.
        sortField = sortColumn // 切换到该列排序
        refreshPlayerData()
    }


    /**
     * 更新球员状态字段
     */
    private fun updateTeamList(listResponse: ListResponse<BallStatusFieldBean>?) {
        listResponse?.let {
            // A nonzero code or an empty list posts nothing, so observers keep the previous value.
            if (it.code == 0) {
                if (!it.data.isNullOrEmpty()) {
                    teamListLiveData.postValue(it.data)
                }
            }
        }
    }

}
