/*
 * Builds one list for a basketball match: a title-and-score entry first, then the team data's show
 * items, and posts a copy to showLiveData. The entry points updateTitleAndScore, resetPage and
 * loadDataList each run loadTitleAndScore under loadMutex, and that method in turn calls
 * loadTeamData, so loads sharing dataList never interleave. Only the first two clear dataList
 * beforehand. loadDataList appends to whatever is already there. init has to set the match id
 * before any load.
 */
package com.prinorix.bola.module_matches.vm.match.basketball

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.service.impl.MatchDetailApiServiceImpl
import app.crypto.NameFormatter
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BasketballSituationViewModel :BaseViewModel() {
    // fields
    // 赛事Id
    private var matchId: Long = 0
    // 可选项
    private var extraId: Long? = 0

    // 过程数据
    private val noticeLiveData = MutableLiveData<Any>()
    // 数据展示列表
    private val showLiveData = MutableLiveData<ArrayList<Any>>()
    private val teamLiveData = MutableLiveData<ArrayList<Any>>()

    //列表
    private val dataListLiveData = MutableLiveData<ArrayList<Any>>()
    // 状态
    private val statusLiveData = MutableLiveData<String>()
    // 数据列表
    private val dataList = ArrayList<Any>()
    // 串行化对 dataList 的加载
    private val loadMutex = Mutex()

    // getter/setter
    open fun getDataList() = dataList
    open fun getStatusLiveData() = statusLiveData
    open fun getTeamLiveData() = teamLiveData
    open fun getDataListLiveData() = dataListLiveData
    open fun getShowLiveData() = showLiveData

    // functions
    //========================================更新数据========================================
    open fun init(
        context: Context,
        matchId: Long,
        matchOddId: Long?
    ) {
        this.matchId = matchId
        this.extraId = matchOddId
    }

    // 更新标题及比分
    fun updateTitleAndScore() {
        viewModelScope.launch(Dispatchers.IO) {
            loadMutex.withLock {
                // Clearing inside the lock lets a running load finish before its entries are
                // removed.
                dataList.clear()
                loadTitleAndScore()
            }
        }
    }

    // 分页重置
    override fun resetPage() {
        super.resetPage()
        viewModelScope.launch(Dispatchers.IO) {
            loadMutex.withLock {
                dataList.clear()
                loadTitleAndScore()
            }
        }
    }

    /**
     * Only moves the inherited page; no load starts here.
     */
    override fun nextPage() {
        super.nextPage()
    }

    // 加载球队数据并通知展示列表
    private suspend fun loadTeamData() {
		val data = MatchDetailApiServiceImpl.getInstance().getBasketballTeamData(matchId)
        if (data != null && data.code == 0 && data.data != null) {
            data.data?.show?.let { dataList.addAll(it) }
        }
        // A copy is posted, even when the team request fails, so observers still get whatever the
        // title step added and never see the next load clear it.
        showLiveData.postValue(ArrayList(dataList))
        // The code is null when the request failed. The size counts the title entry too: one title
        // entry plus 5 show items gives 6.
        handleResult(data?.code, dataList.size, null)
    }

    // 加载标题与比分，有参赛队伍时加入列表，随后加载球队数据
    private suspend fun loadTitleAndScore() {
		val data = MatchDetailApiServiceImpl.getInstance().getBasketballTitleAndScore(matchId)
        if (data != null && data.code == 0 && data.data != null) {
            // The title entry is added only when teams is non-empty; otherwise the list holds only
            // the team show items.
            if (!data.data!!.teams.isNullOrEmpty()) {
				data.data!!.teams?.map { teamBean ->
					NameFormatter.localizeTeamName(
						teamBean.teamBaseVO,
					)
				}
                dataList.add(data.data!!)
            }
        }
        loadTeamData()
    }

    // 加载数据
    open fun loadDataList() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading()
            // The loading state covers the whole locked load, including any wait for another load
            // to release the mutex.
            loadMutex.withLock { loadTitleAndScore() }
            hideLoading()
        }
    }

}
