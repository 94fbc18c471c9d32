/*
 * Requests the season list for a game and league on the IO dispatcher and publishes it through
 * seasonList only when the response code is 0. Separately, loadTabData sets tabVisible to true
 * after a short delay. The two loads do not depend on each other.
 */
package com.prinorix.bola.module_matches.vm.league

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.service.impl.MatchSortApiServiceImpl
import app.ranking.bean.LeagueSeasonBean
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LeagueMatchTabViewModel : BaseViewModel() {

    val seasonList = MutableLiveData<ArrayList<LeagueSeasonBean>>()
    val tabVisible = MutableLiveData<Boolean>()

    /**
     * 获取联赛季节tab
     */
    fun loadSeasonList(gameId: Int, leagueId: Long?) {
        viewModelScope.launch(Dispatchers.IO) {
            val response =
                MatchSortApiServiceImpl.getInstance().getLeagueSeason(gameId, leagueId ?: 0L)
            response?.let {
                if (response.code == 0) {
                    seasonList.postValue(response.data)
                }
            }
        }
    }

    fun loadTabData() {
        viewModelScope.launch(Dispatchers.IO) {
            // The flag is set true 350 ms after the call; nothing in this class sets it back to
            // false.
            delay(350L)
            tabVisible.postValue(true)
        }
    }

}
