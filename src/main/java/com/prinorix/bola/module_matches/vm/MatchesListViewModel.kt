/*
 * Loads pages of matches for a list screen, either for one filter id or for the hot list, and
 * keeps them in matchList with date title rows marked. getMatchesList fetches on the IO dispatcher
 * under loadMutex, processMatches localizes and formats each match and then appends forward pages
 * or prepends earlier ones, and scrollToToday posts where today's title row sits. nextPage and
 * resetPage move the forward and backward page counters, and reloadMatches resets all list state.
 * The alert methods report follow changes through a shared event channel. initialize must run
 * first because processing reads mContext.
 */
package com.prinorix.bola.module_matches.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.service.impl.MatchApiServiceImpl
import app.response.bean.PagedResponse
import app.sports.bean.MatchBean
import app.crypto.NameFormatter
import app.ui.matchstatus.MatchStatusText
import app.util.DateFormatter
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class MatchesListViewModel : BaseViewModel() {
    /**
     * Set by initialize; processMatches reads it for status text, so a load before initialize
     * throws once its first page is processed.
     */
    lateinit var mContext: Context
    /**
     * When null, getMatchesList requests the hot list instead of the filtered list.
     */
    private var filterId: Int? = null
    val matchesLiveData = MutableLiveData<ArrayList<MatchBean>>()
    val scrollPositionLiveData = MutableLiveData<Int>()
    val listSizeLiveData = MutableLiveData<Int>()

    /**
     * Dates that already have a title row from forward loads; it is kept across pages so a date
     * that spills onto the next page gets no second title.
     */
    private val dateTitles: HashMap<String, String> = HashMap()
    private val matchList: ArrayList<MatchBean> = ArrayList()
    private val loadMutex = Mutex()

    // 1 loads the next pages, 2 loads earlier pages in front of the list
    private var loadMode = 1
    /**
     * refreshPage counts forward pages from 1; morePage counts earlier pages from 0, so the first
     * resetPage asks for page 1.
     */
    private var refreshPage = 1
    private var morePage = 0

    fun initialize(context: Context, filterId: Int?) {
        this.mContext = context
        this.filterId = filterId
    }

    fun getMatchesList(isShowLoading: Boolean) {
        if (isShowLoading) {
            showLoading()
        }
        // Mode and page are read before the coroutine starts, so a later nextPage or resetPage
        // cannot change what this request fetches.
        val mode = loadMode
        val page = if (isLoadingMore()) morePage else refreshPage
        // loadMutex runs one load at a time, so two responses are not processed into matchList at
        // once.
        viewModelScope.launch { loadMutex.withLock {
            val result = withContext(Dispatchers.IO) { if (filterId != null) {
                MatchApiServiceImpl.getInstance().getMatchList(mode, filterId!!, page)
            } else {
                MatchApiServiceImpl.getInstance().getHotMatchList(mode, page)
            } }
            // Restores this request's mode, because another call may have changed loadMode while
            // this one waited, and processMatches chooses append or prepend from it.
            loadMode = mode
            result?.let {
                if (it.code == 0) {
                    processMatches(it.data)
                }
                // Only the first forward page reports its real item count; every other response
                // reports 1 after setting the base page to 1 for earlier loads or 2 otherwise.
                if (page == 1 && loadMode == 1) handleResult(
                    it.code,
                    it.data?.listData?.size, it.message
                )
                else {
                    this@MatchesListViewModel.page = if (isLoadingMore()) 1 else 2
                    handleResult(it.code, 1, it.message)
                }
            }
            if (isShowLoading) {
                hideLoading()
            }
        } }
    }

    private fun processMatches(data: PagedResponse<MatchBean>?) {
        try {
            val processedList = ArrayList<MatchBean>()
            data?.listData?.forEach { item ->
                item.isSubscribed = (item.userMatchSubscribed?.size ?: 0) > 0
                // gameId 102 takes its status text from basketballStage; any other id uses
                // footballStage.
                item.stageTimeStr = if (item.gameId == 102) MatchStatusText.getLocalizedStatusDetail(
                    mContext,
                    item.basketballStage, item.time
                ) else MatchStatusText.getLocalizedPeriodDetail(
                    mContext,
                    item.footballStage, item.time
                )
                NameFormatter.localizeLeagueName(item.league)
                item.team.forEach { team ->
                    NameFormatter.localizeTeamName(team.team)
                }
                item.startDateStr = DateFormatter.formatDate(item.startTime)
                item.startTimeStr = DateFormatter.format(item.startTime, "hh:mm a")
                // Forward loads mark the first match of each date not yet seen as a title row.
                if (!isLoadingMore() && dateTitles[item.startDateStr] == null) {
                    dateTitles[item.startDateStr] = item.startDateStr
                    item.isTitle = true
                }
                processedList.add(item)
            }
            if (processedList.size > 0) {
                if (isLoadingMore()) {
                    val dateCounts = hashMapOf<String, Boolean>()
                    // Earlier pages are reversed, inserted at the front, and then titles are
                    // redone by first appearance: prepending X(Mon) to A(Mon), B(Tue) makes X and
                    // B titles and A not.
                    processedList.reverse()
                    val totalCount = processedList.size + 2
                    listSizeLiveData.postValue(totalCount)
                    matchList.addAll(0, processedList)
                    // Earlier matches were prepended, so date titles are recomputed over the whole list
                    matchList.forEach { match ->
                        if (dateCounts[match.startDateStr] == null) {
                            dateCounts[match.startDateStr] = true
                            match.isTitle = true
                        } else {
                            match.isTitle = false
                        }
                    }
                    dateCounts.clear()
                    matchesLiveData.postValue(matchList)
                } else {
                    matchList.addAll(processedList)
                    // Forward loads post only the new items, while prepends post the whole list.
                    matchesLiveData.postValue(processedList)
                }
                scrollToToday()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun scrollToToday() {
        // Milliseconds are divided by 1000, so the match with startDateStr only works if startTime
        // is also in seconds; nothing is posted when today has no title row.
        val today = DateFormatter.formatDate(System.currentTimeMillis() / 1000)
        for ((index, item) in matchList.withIndex()) {
            if (item.isTitle && today == item.startDateStr) {
                scrollPositionLiveData.postValue(index)
                break
            }
        }
    }

    override fun nextPage() {
        super.nextPage()
        refreshPage++
        loadMode = 1
        getMatchesList(false)
    }

    override fun resetPage() {
        super.resetPage()
        morePage++
        loadMode = 2
        getMatchesList(false)
    }

    fun reloadMatches() {
        matchList.clear()
        dateTitles.clear()
        refreshPage = 1
        morePage = 0
        loadMode = 1
        getMatchesList(true)
    }

    fun isLoadingMore() = loadMode == 2
    /**
     * Success posts seriesId on the same match_detail_follow channel that deleteMatchAlert uses; a
     * null result posts nothing but still hides loading.
     */
    fun addMatchAlert(seriesId: Long) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = MatchApiServiceImpl.getInstance().addMatchAlert(seriesId)
            result?.run {
                if (code != 0) {
                    errorMessage.postValue(message)
                } else {
                    TLiveData.getOrCreate<Long>("match_detail_follow").postValue(seriesId)
                }
            }
            hideLoading()
        }
    }

    fun deleteMatchAlert(seriesId: Long) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = MatchApiServiceImpl.getInstance().deleteMatchAlert(seriesId)
            result?.run {
                if (code != 0) {
                    errorMessage.postValue(message)
                } else {
                    TLiveData.getOrCreate<Long>("match_detail_follow").postValue(seriesId)
                }
            }
            hideLoading()
        }
    }

    override fun onCleared() {
        matchList.clear()
        dateTitles.clear()
        super.onCleared()
    }
}
