/*
 * Loads the user's followed matches in pages in two directions and prepares them for display.
 * nextPage fetches later pages and appends them; resetPage fetches earlier pages and puts them in
 * front. requestMatches calls the API on the IO dispatcher. handleResponse then runs on the main
 * thread, fills each MatchBean's display fields and marks date-title rows before posting the list
 * and a scroll position. The page counters, requestType, matches and dateTitleMap are shared
 * state, so each request reads whatever direction was set last. setContext must be called before
 * any response arrives.
 */
package com.prinorix.bola.module_matches.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.service.impl.MatchApiServiceImpl
import app.crypto.NameFormatter
import app.data.session.AccountManager
import app.response.bean.PagedResponse
import app.sports.bean.MatchBean
import app.ui.matchstatus.MatchStatusText
import app.util.DateFormatter
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.TimeZone

class MatchesFollowViewModel : BaseViewModel() {

    var followState = MutableLiveData<Boolean>()

    var matchesLiveData = MutableLiveData<ArrayList<MatchBean>>()

    var scrollPositionLiveData = MutableLiveData<Int>()
    var totalCountLiveData = MutableLiveData<Int>()

    /**
     * Holds the dates that already have a title row in the append direction, so a date that
     * continues from an earlier page gets no second title.
     */
    private var dateTitleMap = HashMap<String, String>()

    private var matches = ArrayList<MatchBean>()

    val isFirstPage2: Boolean get() = isFirstPage
    val isLoadingMore: Boolean get() = requestType == 2

    /**
     * 1 asks for later pages using refreshPage and appends them; 2 asks for earlier pages using
     * loadMorePage and puts them in front. The value is sent to the API as is.
     */
    private var requestType = 1
    private var refreshPage = 1
    private var loadMorePage = 0

    private var isFirstPage = true

    //手动添加上下文
    private lateinit var mContext: Context
    /**
     * If no Context is set before a response arrives, reading mContext throws; handleResponse
     * catches that and drops the whole page.
     */
    fun setContext(context: Context){
        mContext = context
    }

    /**
     * 重新加载
     */
    fun resetAndLoad() {
        // Sets every counter and cached list back to its start before requesting the first page
        // with the loading indicator.
        super.resetPage()
        isFirstPage = true
        matches.clear()
        dateTitleMap.clear()
        refreshPage = 1
        loadMorePage = 0
        requestType = 1
        requestMatches(true)
    }

    fun refresh() {
        resetAndLoad()
    }

    /**
     * Unlike its name suggests, this steps one page further back in the prepend direction rather
     * than resetting anything.
     */
    override fun resetPage() {
        super.resetPage()
        isFirstPage = false
        loadMorePage++
        requestType = 2
        dateTitleMap.clear()
        requestMatches(false)
    }

    override fun nextPage() {
        super.nextPage()
        isFirstPage = false
        refreshPage++
        requestType = 1
        requestMatches(false)
    }

    private fun requestMatches(isLoading: Boolean) {

        val accountManager = AccountManager
        // A guest with the guide on gets a "login" message and no request is made.
        if (!accountManager.isLoggedIn() && accountManager.isGuideEnabled()) {
            message.postValue("login")
            return
        }

        if (isLoading) {
            showLoading()
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Holds the page number for the current direction, not a page size.
            val pageSize = if (isLoadingMore) loadMorePage else refreshPage
            val response = MatchApiServiceImpl.getInstance().getFollowMatchList(
                requestType,
                pageSize
            )

            if (response != null) {
                if (response.code == 0) {
                    // Data is applied only when code is 0, but handleResult below runs for any
                    // non-null response.
                    withContext(Dispatchers.Main) { handleResponse(response.data) }
                }
                // Only the first page in the append direction passes the real item count; every
                // other page passes 1.
                if (refreshPage == 1 && requestType == 1) {
                    handleResult(
                        response.code,
                        response.data?.listData?.size,
                        response.message
                    )
                } else {
                    page = if (isLoadingMore) 1 else 2
                    handleResult(
                        response.code,
                        1,
                        response.message
                    )
                }
            }

            if (isLoading) {
                hideLoading()
            }
        }
    }

    private fun handleResponse(newData: PagedResponse<MatchBean>?) {
        try {
            val newMatches = arrayListOf<MatchBean>()
            newData?.listData?.forEachIndexed { _, matchBean ->
                matchBean.isSubscribed = (matchBean.userMatchSubscribed?.size ?: 0) > 0
                // gameId 102 takes the basketball stage text; any other id takes the football
                // period text.
                val stageTime = if (matchBean.gameId == 102) {
                    MatchStatusText.getLocalizedStatusDetail(
                        mContext,
                        matchBean.basketballStage,
                        matchBean.time
                    )
                } else {
                    MatchStatusText.getLocalizedPeriodDetail(
                        mContext,
                        matchBean.footballStage,
                        matchBean.time
                    )
                }
                matchBean.stageTimeStr = stageTime
                NameFormatter.localizeLeagueName(matchBean.league)
                matchBean.team.forEach {
                    NameFormatter.localizeTeamName(it.team)
                }
                matchBean.startDateStr =
                    DateFormatter.formatDate(matchBean.startTime)
                matchBean.startTimeStr =
                    DateFormatter.formatTime(matchBean.startTime, "hh:mm a")
                // Titles are set here only when appending, because prepended items are titled
                // again below together with the whole list.
                if (!isLoadingMore) {
                    if (dateTitleMap[matchBean.startDateStr] == null) {
                        dateTitleMap[matchBean.startDateStr] = matchBean.startDateStr
                        matchBean.isTitle = true
                    }
                }
                newMatches.add(matchBean)
            }
            if (newMatches.size > 0) {
                // New items go in front, so title flags are recomputed from the top: the first
                // match of each date becomes a title and the rest are cleared.
                if (isLoadingMore) {
                    val dateTempMap = HashMap<String, Boolean>()
                    totalCountLiveData.postValue(newMatches.size + 2)
                    matches.addAll(0, newMatches)
                    matches.forEach {
                        if (dateTempMap[it.startDateStr] == null) {
                            dateTempMap[it.startDateStr] = true
                            it.isTitle = true
                        } else {
                            it.isTitle = false
                        }
                    }
                    dateTempMap.clear()
                    matchesLiveData.postValue(ArrayList(matches))
                } else {
                    matches.addAll(newMatches)
                    // When appending, observers get only the new page; when prepending, they get a
                    // copy of the full list.
                    matchesLiveData.postValue(newMatches)
                }
                scrollToFirstTitle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun scrollToFirstTitle() {
        val offset = TimeZone.getDefault().rawOffset
        val dayMs = 24 * 60 * 60 * 1000
        // Finds local midnight from the raw offset. For example, at 10:00 local time (now +
        // offset) % dayMs is 36,000,000, so todayMs is now minus ten hours.
        val todayMs = System.currentTimeMillis() - ((System.currentTimeMillis() + offset) % dayMs)
        matches.forEachIndexed { index, matchBean ->
            if (matchBean.isTitle && todayMs <= matchBean.startTime * 1000) {
                scrollPositionLiveData.postValue(index)
                return
            }
        }
    }

    override fun onCleared() {
        matches.clear()
        dateTitleMap.clear()
        super.onCleared()
    }

    /**
     * A null response only hides the loading indicator.
     */
    fun deleteMatchAlert(seriesId: Long) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = MatchApiServiceImpl.getInstance().deleteMatchAlert(seriesId)
            if (response != null) {
                if (response.code == 0) {
                    followState.postValue(true)
                    // Sends the seriesId on the shared "match_detail_follow" channel so other
                    // observers can update their follow state.
                    TLiveData.getOrCreate<Long>("match_detail_follow").postValue(seriesId)
                } else {
                    errorMessage.postValue(response.message)
                }
            }
            hideLoading()
        }
    }
}
