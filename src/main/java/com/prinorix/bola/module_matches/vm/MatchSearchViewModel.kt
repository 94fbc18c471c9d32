/*
 * Searches leagues by keyword for one sport, a page at a time, and posts each page to leagueList.
 * resetPage and nextPage let BaseViewModel move the page counter, then fetch with the current
 * keyword and sportId.
 */
package com.prinorix.bola.module_matches.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ranking.bean.LeagueSearchBean
import api.service.impl.MatchSortApiServiceImpl
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MatchSearchViewModel : BaseViewModel() {

    // 默认运动类型
    var sportId = 102

    var keyword = ""

    /**
     * 联赛数据列表
     */
    val leagueList = MutableLiveData<ArrayList<LeagueSearchBean>?>()


    override fun resetPage() {
        super.resetPage()
        searchLeagues()
    }

    override fun nextPage() {
        super.nextPage()
        searchLeagues()
    }

    fun searchLeagues() {
        // An empty keyword posts an empty list at once and makes no request.
        if (TextUtils.isEmpty(keyword)) {
            leagueList.postValue(arrayListOf())
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            MatchSortApiServiceImpl.getInstance()
                .getLeagueListByKeyword(sportId, keyword, page)?.let {
                    if (it.code == 0) {
                        leagueList.postValue(it.data?.listData)
                    }
                    // handleResult runs for any non-null response, success or not, and gets the
                    // code, item count and message.
                    handleResult(it.code, it.data?.listData?.size, it.message)
                }
        }
    }
}
