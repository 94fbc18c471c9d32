/*
 * Loads a football match's intelligence screen from MatchDetailApiServiceImpl on the IO dispatcher
 * and posts each section through LiveData: statistics progress bars, recent records, and either
 * knockout rounds or a point rank. getListData(bean) sets the ids and the two-team filter list,
 * then getListData() runs the three loaders in turn. Each loader sets an empty flag, and the three
 * flags decide whether message gets "not_data" or "hide_view". Filter setters re-run only their
 * own loader. Recent records are flattened into recentRecords and paged out by recordLoadMore, and
 * both paths hold recordsMutex.
 */
package com.prinorix.bola.module_matches.vm.match.football

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.sports.bean.LeagueBean
import app.basketball.bean.KnockoutBeanShow
import app.basketball.bean.KnockoutTypeBean
import app.basketball.bean.MatchInfoBean
import app.basketball.bean.ProgressDataBean as ProgressData
import app.basketball.bean.RecentRecordsBean as RecentRecord
import app.basketball.bean.StatisticsBean
import app.basketball.bean.TeamHomeBean
import app.basketball.bean.TeamOutBean
import app.ranking.bean.FootballPointBean as FootballPoint
import api.service.impl.MatchDetailApiServiceImpl
import app.crypto.NameFormatter
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FootballIntelligenceViewModel : BaseViewModel() {

    var seriesId: Long = 0
    var seasonId: Long = 0
    var leagueId: Long = 0
    /**
     * Request flags here and below are 1 when the matching checkbox is checked, else 0.
     */
    var homeAwayFlag: Int = 0
    var raceFlag: Int = 0
    var scoreFilter: Int = 0
    var raceFilter: Int = 0
    /**
     * Number of flattened recentRecords items currently shown; 0 makes the next page the first one
     * of 4 items, and later pages add 5.
     */
    var loadedCount: Int = 0
    /**
     * Sent as the page size of the recent-records request.
     */
    private var pageSize = 4

    val statisticsData = MutableLiveData<StatisticsBean?>()
    val progressBarsLive = MutableLiveData<ArrayList<ProgressData>>()
    val recentRecordsLive = MutableLiveData<ArrayList<Any>?>()
    val pointRankLive = MutableLiveData<TeamOutBean?>()
    val pointRankListLive = MutableLiveData<List<FootballPoint>?>()
    val hasRecordsLive = MutableLiveData<Boolean>()
    val recordsAvailableLive = MutableLiveData<Boolean>()
    val recordTypeLive = MutableLiveData<Int?>()
    val emptyStateLive = MutableLiveData<Boolean>()
    val knockoutRoundsLive = MutableLiveData<List<KnockoutBeanShow>?>()

    /** Competition metadata. */
    val competitionLive = MutableLiveData<LeagueBean?>()

    val statisticsExpandedLive = MutableLiveData<Boolean>()
    /**
     * Reset to false by every statistics load, so a reload always starts collapsed.
     */
    var statisticsExpanded = false
        private set

    val hasMoreLive = MutableLiveData<Boolean>()
    /**
     * True once every flattened record is shown; the next recordLoadMore then goes back to the
     * first page instead of adding more.
     */
    private var hasMore = false

    val progressBarItems = ArrayList<ProgressData>()
    /**
     * Holds top-level record items, each followed by its own sub-items, in the order they are
     * shown.
     */
    val recentRecords = ArrayList<Any>()
    private val recordsMutex = Mutex()
    val teamFilters = ArrayList<TeamHomeBean>()
    /**
     * All three flags start true and stay unchanged when a request fails.
     */
    private var progressEmpty = true
    private var recordsEmpty = true
    private var pointRankEmpty = true

    /**
     * Does nothing before statistics with progress bars have loaded.
     */
    fun toggleStatisticsExpanded() {
        // Collapsed state shows only the first progress bar
        if (progressBarItems.isNotEmpty()) {
            statisticsExpanded = !statisticsExpanded
            if (statisticsExpanded) {
                progressBarsLive.postValue(progressBarItems)
            } else {
                progressBarsLive.postValue(arrayListOf(progressBarItems[0]))
            }
            statisticsExpandedLive.postValue(statisticsExpanded)
        }
    }

    fun setScoreFilter(checked: Boolean) {
        scoreFilter = if (checked) 1 else 0
        getFootballRecentRecords()
    }

    fun setRaceFilter(checked: Boolean) {
        raceFilter = if (checked) 1 else 0
        getFootballRecentRecords()
    }

    /**
     * Changing the page size also clears both record filters before reloading.
     */
    fun setPageSize(size: Int) {
        pageSize = size
        scoreFilter = 0
        raceFilter = 0
        getFootballRecentRecords()
    }

    /**
     * Reloads only the statistics section.
     */
    fun checkStatisticsSameHomeAndAway(checked: Boolean) {
        homeAwayFlag = if (checked) 1 else 0
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            getStatisticsList(false)
            hideLoading()
        }
    }

    fun checkStatisticsSameRace(checked: Boolean) {
        raceFlag = if (checked) 1 else 0
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            getStatisticsList(false)
            hideLoading()
        }
    }

    suspend fun getFootballIntelligencePointRank() {
        // The run block lets return@run skip the point-rank request once a knockout competition is
        // found.
        run {
            val api = MatchDetailApiServiceImpl.getInstance()

            val competition = api.getCompetition(leagueId, seasonId)
            // A competition with content takes precedence, and the point rank is then never
            // requested; the section counts as not empty.
            if (competition != null && competition.code == 0 && competition.data?.content != null) {
                setKnockoutRounds(competition.data)
                competitionLive.postValue(competition.data?.competition)
                pointRankEmpty = false
                return@run
            }

            // If this request fails or its type is neither 1 nor 2, pointRankEmpty and both
            // point-rank LiveData keep their previous values.
            val result = api.getPointRank(leagueId, seasonId)
            if (result != null && result.code == 0 &&
                (result.data?.type == 1 || result.data?.type == 2)
            ) {
                if (result.data?.list?.isEmpty() == true) {
                    pointRankEmpty = true
                    pointRankLive.postValue(null)
                } else {
                    pointRankEmpty = false
                    pointRankLive.postValue(result.data)
                }
                // The list is posted even when empty, after team marking by filterTeams.
                pointRankListLive.postValue(filterTeams(result.data?.list))
            }
        }
    }

    suspend fun getFootballRecentRecords(isEmptyData: Boolean) {
        val api = MatchDetailApiServiceImpl.getInstance()
        val result = api.getRecentRecords(
            scoreFilter, leagueId, seriesId, raceFilter, pageSize, teamFilters
        )
        // A failed request leaves recentRecords and recordsEmpty untouched.
        if (result != null && result.code == 0) recordsMutex.withLock {
            recentRecords.clear()
            // Type 4 hides the records section and counts it as empty.
            if (result.data?.type == 4) {
                recordsAvailableLive.postValue(false)
                recordsEmpty = true
            } else {
                recordTypeLive.postValue(result.data?.type)
                recordsAvailableLive.postValue(true)

                if (result.data?.content?.isNotEmpty() == true) {
                    result.data?.content?.forEach { item ->
                        recentRecords.add(item ?: return@forEach)
                        item.content?.forEach { subItem -> recentRecords.add(subItem) }
                    }
                    loadedCount = 0
                    hasMore = false
                    // The launched paging coroutine waits for recordsMutex, which is still held
                    // here, so it sees the finished list.
                    recordLoadMore()
                } else {
                    recentRecordsLive.postValue(null)
                }
                // Counts flattened items, so one group with two sub-items already reaches 3.
                hasRecordsLive.postValue(recentRecords.size >= 3)
                recordsEmpty = false
            }
        }
    }

    fun getFootballRecentRecords() {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            getFootballRecentRecords(false)
            hideLoading()
        }
    }

    /**
     * The loaders run one after another, so all three empty flags are set before they are checked.
     */
    suspend fun getListData() {
        getStatisticsList(true)
        getFootballRecentRecords(true)
        getFootballIntelligencePointRank()
        if (progressEmpty && recordsEmpty && pointRankEmpty) {
            message.postValue("not_data")
        } else {
            message.postValue("hide_view")
        }
    }

    fun getListData(bean: MatchInfoBean?) {
        if (bean == null) return
        val match = bean.match!![0]
        val matchId = match.matchId
        seriesId = bean.seriesId ?: 0
        seasonId = bean.seasonId ?: 0
        leagueId = bean.league?.leagueId ?: 0

        // Index 0 is treated as the home team and index 1 as the away team, matching the order of
        // teamFilters.
        val homeTeam = bean.seriesTeam?.get(0)
        val awayTeam = bean.seriesTeam?.get(1)

        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // Filters are rebuilt before any loader runs; a missing team is sent with id 0 and
            // home flag 0.
            teamFilters.clear()
            teamFilters.add(
                TeamHomeBean(homeTeam?.team?.teamId ?: 0, homeTeam?.isHome ?: 0)
            )
            teamFilters.add(
                TeamHomeBean(awayTeam?.team?.teamId ?: 0, awayTeam?.isHome ?: 0)
            )
            getListData()
            hideLoading()
        }
    }

    private suspend fun getStatisticsList(isEmptyData: Boolean) {
        statisticsExpanded = false
        statisticsExpandedLive.postValue(false)
        val api = MatchDetailApiServiceImpl.getInstance()
        val result = api.getStatistics(
            101,
            homeAwayFlag,
            leagueId,
            seriesId,
            raceFlag,
            teamFilters
        )
        if (result != null && result.code == 0) {
            // Items are replaced only on success, so after a failure progressEmpty reflects the
            // previous items.
            progressBarItems.clear()
            result.data?.progressBar?.let { progressBarItems.addAll(it) }
            statisticsData.postValue(result.data)
        }
        progressEmpty = progressBarItems.isEmpty()
        if (isEmptyData) {
            // Posts true when there are progress bars, and only during the full load.
            emptyStateLive.postValue(progressBarItems.size > 0)
        }
        // The result code, including null on no response, goes to the base class's handleResult.
        handleResult(result?.code, 1, null)
    }

    private fun setKnockoutRounds(competition: KnockoutTypeBean?) {
        val rounds = ArrayList<KnockoutBeanShow>()
        if (competition != null) {
            // Converts the 1-based round to an index: round 3 marks knockout index 2 as current; a
            // null round gives -1 and marks none.
            val currentRound = (competition.round ?: 0) - 1
            competition.content?.knockout?.forEachIndexed { index, knockout ->
                rounds.add(
                    KnockoutBeanShow(knockout, competition.content?.third, currentRound == index)
                )
            }
        }
        // An empty list is posted when there is no competition data.
        knockoutRoundsLive.postValue(rounds)
    }

    fun recordLoadMore() {
        // Holding the mutex keeps paging from reading recentRecords while a reload is clearing and
        // refilling it.
        viewModelScope.launch(Dispatchers.IO) { recordsMutex.withLock {
            if (recentRecords.isEmpty()) return@launch
            // Resets the paging and launches a new call, which waits for this lock and then posts
            // the first 4 items.
            if (hasMore) {
                hasMore = false
                loadedCount = 0
                recordLoadMore()
            } else {
                val list = ArrayList<Any>()
                // With 10 items the calls show 4, 9 and then 10 (loadedCount 14); the fourth call
                // goes back to 4.
                loadedCount = if (loadedCount == 0) 4 else loadedCount + 5

                var i = 0
                var isNew = false
                while (i < recentRecords.size && i < loadedCount) {
                    val item = recentRecords[i++]
                    if (item is RecentRecord) {
                        // Only the first RecentRecord after a non-RecentRecord item gets isLast
                        // set to true.
                        item.isLast = isNew
                        isNew = false
                    } else {
                        isNew = true
                    }
                    list.add(item)
                }

                // Becomes true when this page reaches the end of the list.
                hasMore = loadedCount >= recentRecords.size
                recentRecordsLive.postValue(list)
            }
            hasMoreLive.postValue(hasMore)
        } }
    }

    /**
     * Marks the teams in place: teamIsHome becomes 2 for the home filter's team id and 3 for the
     * away one, with the home match checked first.
     */
    private fun filterTeams(list: List<FootballPoint>?): List<FootballPoint>? {
        if (list == null) return null
        try {
            // With fewer than two filters both ids are 0.
            val homeTeamId = if (teamFilters.size >= 2) teamFilters[0].teamId else 0L
            val awayTeamId = if (teamFilters.size >= 2) teamFilters[1].teamId else 0L

            list.forEach { footballPoint ->
                footballPoint.teams?.forEach { side ->
                    NameFormatter.localizeTeamName(side.team)
                    when {
                        side.team?.teamId == homeTeamId -> side.team?.teamIsHome = 2
                        side.team?.teamId == awayTeamId -> side.team?.teamIsHome = 3
                    }
                }
            }
            return list
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Reloads every section using the ids and team filters already set.
     */
    override fun loadData() {
        super.loadData()
        viewModelScope.launch(Dispatchers.IO) {
            getListData()
        }
    }
}
