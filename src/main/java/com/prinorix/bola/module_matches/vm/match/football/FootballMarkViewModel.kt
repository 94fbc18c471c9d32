/*
 * Loads the mark titles for one football match. resetPage calls getMarkTitle, which fetches on the
 * IO dispatcher with the current matchId, posts the list to marks when code is 0, and then reports
 * the code and list size to handleResult. Set matchId before resetPage.
 */
package com.prinorix.bola.module_matches.vm.match.football

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.basketball.bean.ExponTitleBean
import api.service.impl.MatchDetailApiServiceImpl
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FootballMarkViewModel : BaseViewModel() {
    var matchId = 0L
    val marks = MutableLiveData<ArrayList<ExponTitleBean>>()
    override fun resetPage() {
        super.resetPage()
        getMarkTitle()
    }
    fun getMarkTitle() {
        viewModelScope.launch(Dispatchers.IO) {
            val res = MatchDetailApiServiceImpl.getInstance().getMatchMarks(matchId)
            // A null response skips both the post and handleResult.
            res?.apply {
                if (code == 0) {
                    marks.postValue(data)
                }
                handleResult(code, data?.size, null)
            }
        }
    }
}
