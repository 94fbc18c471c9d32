/*
 * Fetches one player's data for a match on an IO coroutine and posts the list, which may be null,
 * to playerInfoLiveData. It then sends "hide_view" through message when the list has at least one
 * item, or "not_data" when it is null or empty, and hides the loading indicator.
 */
package com.prinorix.bola.module_matches.vm.match.football

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.service.impl.MatchDetailApiServiceImpl
import app.basketball.bean.ShowDataBean
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayerViewModel : BaseViewModel() {
    val playerInfoLiveData = MutableLiveData<List<ShowDataBean>>()

    fun loadPlayerInfo(matchId: Long,playerId: Long) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = MatchDetailApiServiceImpl.getInstance().getPlayerInfo(matchId,playerId)
            playerInfoLiveData.postValue(result?.data)
            if ((result?.data?.size ?: 0) > 0)
                message.postValue("hide_view")
            else
                message.postValue("not_data")
            hideLoading()
        }
    }
}
