/*
 * Loads a league's match schedule page by page and keeps one merged list in which the first match
 * of each day is flagged as a date header. loadMatches chooses a page counter from loadMode, sends
 * the query stored by setQueryParams or resetQuery, and passes successful data to handleMatches.
 * handleMatches formats each match and either prepends the batch (refresh) or appends it (next
 * page) before posting. resetPage and nextPage switch the mode before loading, and addMatchAlert
 * and deleteMatchAlert toggle an alert and broadcast the match id on a shared TLiveData channel.
 */
package com.prinorix.bola.module_matches.vm.league

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.crypto.NameFormatter
import app.response.bean.PagedResponse
import app.sports.bean.MatchBean
import api.service.impl.MatchApiServiceImpl
import api.service.impl.MatchSortApiServiceImpl
import app.util.DateFormatter
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class LeagueMatchListViewModel : BaseViewModel() {
    /**
     * 0 marks the first load after resetQuery, nextPage sets 1 and resetPage sets 3. After a
     * non-empty first load it takes the first match's status instead, and any value other than 1
     * counts as a refresh.
     */
    public var loadMode: Int = 0
    
    /**
     * Set when the first load returns no matches. The next load then passes its real list size to
     * handleResult instead of 1, and every load that reaches the counter step clears it.
     */
    private var noData = false
    
    private var startTime = 0L
    
    private var endTime = 0L
    
    private var leagueId: Long? = null
    
    public val matchesLiveData = MutableLiveData<ArrayList<MatchBean>>()
    
    /**
     * Holds the formatted start dates that already have a header. It persists across appended
     * pages, so a day continuing from an earlier page gets no second header, and only resetQuery
     * and onCleared empty it.
     */
    public val dateTitleMap = HashMap<String, String>()
    
    /**
     * The full accumulated list: refresh batches go in at the front and appended batches at the
     * end.
     */
    private val matches = ArrayList<MatchBean>()
    
    /**
     * Page number sent whenever isRefresh() is true; it advances only after a load in mode 3.
     */
    private var listPage = 1
    
    private var sportType = 101
    
    /**
     * Page number sent for mode-1 loads; it advances after each one.
     */
    private var dayPage = 1
    
    public val totalCountLiveData = MutableLiveData<Int>()
    
    /**
     * Loading is shown before the request and hidden after any response, null included. Success
     * broadcasts the id on "match_detail_follow", and a non-zero code posts the server message.
     */
    public fun addMatchAlert(id: Long) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = MatchApiServiceImpl.getInstance().addMatchAlert(id)
            if (response != null) {
                if (response.code != 0) {
                    errorMessage.postValue(response.message)
                } else {
                    TLiveData.getOrCreate<Long>("match_detail_follow").postValue(id)
                }
            }
            hideLoading()
        }
    }
    
    /**
     * Same flow as addMatchAlert, but calls the delete endpoint.
     */
    public fun deleteMatchAlert(id: Long) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = MatchApiServiceImpl.getInstance().deleteMatchAlert(id)
            if (response != null) {
                if (response.code != 0) {
                    errorMessage.postValue(response.message)
                } else {
                    TLiveData.getOrCreate<Long>("match_detail_follow").postValue(id)
                }
            }
            hideLoading()
        }
    }
    
    public fun isRefresh(): Boolean {
        return loadMode != 1
    }
    
    public fun loadMatches() {
        // A null response changes nothing, not even the page counters. handleMatches runs only for
        // code 0, but the mode, result and counter updates below run for any code.
        viewModelScope.launch(Dispatchers.IO) {
            val pageNum = if (isRefresh()) listPage else dayPage
            val matchResponse = MatchSortApiServiceImpl.getInstance().getLeagueSchedule(
                sportType,
                startTime,
                endTime,
                leagueId,
                loadMode,
                pageNum
            )
            
            if (matchResponse != null) {
                val responseCode = matchResponse.code
                if (responseCode == 0) {
                    val responseData = matchResponse.data
                    handleMatches(responseData)
                }
                
                // On the first load, fewer than 20 matches chains into nextPage, on the main thread
                // once the first page has reached the list, and returns before the page counters
                // move. For example, 5 matches trigger a mode-1 request for dayPage 1.
                if (loadMode == 0) {
                    val responseData = matchResponse.data
                    val listData = responseData?.listData
                    
                    if (!listData.isNullOrEmpty()) {
                        val firstMatch = responseData?.listData?.get(0)
                        val status = firstMatch?.status
                        // When present, the first match's status replaces loadMode, which then
                        // decides isRefresh and which counter moves below.
                        loadMode = status ?: loadMode
                        
                        handleResult(responseCode, 1, matchResponse.message)
                    }
                    
                    val matchCount = responseData?.listData?.size ?: 0
                    
                    if (matchCount == 0) {
                        noData = true
                    }
                    
                    if (matchCount < 20) {
                        launch(Dispatchers.Main) { nextPage() }
                        return@launch
                    }
                } else {
                    // Later loads set page to 1 for a refresh and 2 for an append before reporting
                    // the result.
                    val pageData = if (isRefresh()) 1 else 2
                    page = pageData
                    
                    if (noData) {
                        handleResult(
                            responseCode,
                            matchResponse.data?.listData?.size,
                            matchResponse.message
                        )
                    } else {
                        handleResult(responseCode, 1, matchResponse.message)
                    }
                }
                
                noData = false
                
                // Counters move only after a load is handled, so a mode-3 load sent with listPage
                // 1 leaves listPage at 2. Any other mode, including a status copied in on the
                // first load, moves neither counter.
                when (loadMode) {
                    3 -> listPage++
                    1 -> dayPage++
                    else -> {}
                }
            }
        }
    }
    
    /**
     * Only stores the query; nothing loads until loadMatches or resetQuery runs.
     */
    public fun setQueryParams(sport: Int, start: Long, end: Long, league: Long?) {
        this.sportType = sport
        this.startTime = start
        this.endTime = end
        this.leagueId = league
    }
    
    /**
     * Keeps the sport type and start time from setQueryParams, empties the list and header map,
     * resets both counters and the mode, then starts a first load. matchesLiveData keeps its old
     * value until that load posts.
     */
    public fun resetQuery(end: Long, league: Long?) {
        this.endTime = end
        this.leagueId = league
        matches.clear()
        dateTitleMap.clear()
        dayPage = 1
        listPage = 1
        loadMode = 0
        loadMatches()
    }
    
    private fun handleMatches(matchData: PagedResponse<MatchBean>?) {
        // Any exception is printed and swallowed, and nothing after the failing step runs for that
        // batch.
        try {
            val processedMatches = ArrayList<MatchBean>()
            
            val dataList = matchData?.listData
            dataList?.forEach { match ->
                val subscribedCount = match.userMatchSubscribed?.size ?: 0
                // A match counts as subscribed when userMatchSubscribed has at least one entry.
                match.isSubscribed = subscribedCount > 0
                
                NameFormatter.localizeLeagueName(match.league)
                
                match.team.forEach { team ->
                    NameFormatter.localizeTeamName(team.team)
                }
                
                match.startDateStr = DateFormatter.formatDate(match.startTime)
                match.startTimeStr = DateFormatter.formatTime(match.startTime, "hh:mm a")
                
                // Headers come first from dateTitleMap, so on an append only the first match of a
                // day not seen on earlier pages gets isTitle.
                if (dateTitleMap[match.startDateStr] == null) {
                    dateTitleMap[match.startDateStr!!] = match.startDateStr!!
                    match.isTitle = true
                }
                
                if (!isRefresh() && dateTitleMap[match.startDateStr] == null) {
                    dateTitleMap[match.startDateStr!!] = match.startDateStr!!
                    match.isTitle = true
                }
                
                processedMatches.add(match)
            }
            
            when {
                processedMatches.isNotEmpty() -> {
                    if (isRefresh()) {
                        val dateFlags = HashMap<String?, Boolean>()
                        // The batch is reversed and put at the front, then headers are recomputed
                        // over the whole list. For example, [C1, C2] plus batch [A1, B1] becomes
                        // [B1, A1, C1, C2], with headers on B1, A1 and C1 and none on C2.
                        processedMatches.reverse()
                        // Posts the batch size plus 2, for example 7 for a batch of 5.
                        totalCountLiveData.postValue(processedMatches.size + 2)
                        
                        matches.addAll(0, processedMatches)
                        
                        for (match in matches) {
                            when (dateFlags[match.startDateStr]) {
                                null -> {
                                    dateFlags[match.startDateStr] = true
                                    match.isTitle = true
                                }
                                else -> {
                                    match.isTitle = false
                                }
                            }
                        }
                        dateFlags.clear()
                        // A refresh posts a copy of the whole list, but an append posts only the
                        // new batch.
                        matchesLiveData.postValue(ArrayList(matches))
                    } else {
                        matches.addAll(processedMatches)
                        matchesLiveData.postValue(processedMatches)
                    }
                    
                    // Any non-empty batch ends by posting "hide_view" on message; an empty batch
                    // posts the empty list instead.
                    message.postValue("hide_view")
                }
                else -> {
                    matchesLiveData.postValue(processedMatches)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    override fun resetPage() {
        // Mode 3 makes loadMatches use listPage and prepend the result.
        super.resetPage()
        loadMode = 3
        loadMatches()
    }
    
    override fun nextPage() {
        // Mode 1 makes loadMatches use dayPage and append the result; loadMatches also calls this
        // itself after a short first page.
        super.nextPage()
        loadMode = 1
        loadMatches()
    }
    
    public override fun onCleared() {
        // Drops the accumulated list and header map with the view model.
        matches.clear()
        dateTitleMap.clear()
        super.onCleared()
    }
}
