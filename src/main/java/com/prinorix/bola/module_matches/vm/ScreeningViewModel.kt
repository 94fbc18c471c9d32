/*
 * Fetches league categories for a game id on the IO dispatcher and localizes each continent name
 * and league abbreviation in place. It then posts the list to screeningLiveData, or posts the
 * server message to errorMessage.
 */
package com.prinorix.bola.module_matches.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.service.impl.MatchSortApiServiceImpl
import app.ranking.bean.LeagueCategoryBean
import app.crypto.NameFormatter
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ScreeningViewModel : BaseViewModel() {
    val screeningLiveData = MutableLiveData<ArrayList<LeagueCategoryBean>>()
    fun getScreeningList(gameId: Int) {
        showLoading()
        // postValue is used because the work runs on the IO dispatcher; a null result posts
        // nothing, but hideLoading still runs.
        viewModelScope.launch(Dispatchers.IO) {
            val result = MatchSortApiServiceImpl.getInstance().getLeagueCategories(gameId)
            result?.run {
                if (code == 0) {
                    data?.forEach {
                        NameFormatter.localizeContinentName(it)
                        it.leagues.forEach { league ->
                            NameFormatter.localizeLeagueAbbr(league)
                        }
                    }
                    screeningLiveData.postValue(data)
                } else {
                    errorMessage.postValue(message)
                }
            }
            hideLoading()
        }
    }
}
