/*
 * Loads basketball group standings and the list of point scopes for one league and season.
 * getSeasonId stores both ids and fetches the scopes. getBasketballPoint then fetches the
 * standings for one scope, localizes team names, posts the groups and reports through
 * handleResult. Until getSeasonId runs, both ids stay 0.
 */
package com.prinorix.bola.module_matches.vm.league.basketball

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.service.impl.MatchSortApiServiceImpl
import app.crypto.NameFormatter
import app.ranking.bean.BasketballPointListBean
import app.ranking.bean.BasketballPointScopeBean
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BPointsListViewModel : BaseViewModel() {
    private var seasonId: Long = 0
    private var leagueId: Long = 0
    val pointsLiveData = MutableLiveData<ArrayList<BasketballPointListBean>>()
    val pointsDetailLiveData = MutableLiveData<ArrayList<BasketballPointScopeBean>>()


    // 获取篮球小组积分列表
    fun getBasketballPoint(scope: Int?) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // A null scope is sent as 1.
            MatchSortApiServiceImpl.getInstance().getBasketballPoint(leagueId, seasonId, scope ?: 1).also {
                // 有球队数据时为1，否则为0
                var teamFlag = 0
                it?.let {
                    it.data?.forEach {
                        it.teams.forEach { item ->
                            teamFlag = 1
                            NameFormatter.localizeTeamName(item.team)
                        }
                    }
                    pointsLiveData.postValue(it.data)
                    // The code and message come from the response, but the count is teamFlag.
                    handleResult(it.code, teamFlag, it.message)
                }
            }
            hideLoading()
        }
    }

    // 获取篮球积分详情
    fun getBasketballPointScope() {
        viewModelScope.launch(Dispatchers.IO) {
            MatchSortApiServiceImpl.getInstance().getBasketballPointScope(leagueId, seasonId).also {
                // A null response or a nonzero code posts nothing.
                if (it?.code == 0) {
                    pointsDetailLiveData.postValue(it.data)
                }
            }
        }
    }

    fun getSeasonId(seasonId: Long, leagueId: Long) {
        this.seasonId = seasonId
        this.leagueId = leagueId
        // The ids are set before this launch, and getBasketballPointScope starts its own
        // coroutine, so the request reads the new ids.
        viewModelScope.launch(Dispatchers.IO) {
            getBasketballPointScope()
        }
    }


}
