/*
 * Loads the basketball match intelligence sections and publishes each one through LiveData: event
 * statistics bars, recent records, the team overview, and the points table or knockout bracket.
 * The data comes from MatchDetailApiServiceImpl. getListData(context, matchData) stores the ids
 * and the two-team list, then runs the four fetches in order on the main dispatcher. Each fetch
 * clears its own no* flag, and afterwards either "not_data" or "hide_view" is posted on message.
 * The filter toggles change request fields and refetch a single section. Recent records are
 * flattened into recordsList and revealed page by page through recordLoadMore using pageOffset and
 * refreshing. getListData(context, matchData) must run before loadData, because context is
 * lateinit and teamIdList starts empty.
 */
package com.prinorix.bola.module_matches.vm.match.basketball

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.basketball.bean.BasketballTeamOutListBean as BasketballTeamOutList
import app.basketball.bean.BasketballTeamPointsBean as BasketballTeamPoints
import app.basketball.bean.KnockoutBeanShow
import app.basketball.bean.KnockoutTypeBean
import app.basketball.bean.MatchInfoBean
import app.basketball.bean.OverViewBean
import app.basketball.bean.ProgressDataBean as ProgressData
import app.basketball.bean.RecentRecordsBean as RecentRecord
import app.basketball.bean.StatisticsBean
import app.basketball.bean.TeamDataBean
import app.basketball.bean.TeamDataBean2
import app.basketball.bean.TeamHomeBean
import app.sports.bean.LeagueBean
import app.crypto.NameFormatter
import app.res.drawable.StringIds
import app.util.LanguageManager
import api.service.impl.MatchDetailApiServiceImpl
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BasketballIntelligenceViewModel : BaseViewModel() {

    /**
     * Assigned only in getListData(context, matchData) and read by combinedData for localized
     * labels.
     */
    private lateinit var context: Context
    /**
     * True while the full statistics bar list is shown; getStatisticsList resets it to false on
     * every fetch.
     */
    private var expanded: Boolean = false //ProgressBar展开
    /**
     * Set once pageOffset covers all of recordsList; the next recordLoadMore call starts again
     * from the first page instead of growing.
     */
    private var refreshing: Boolean = false //近期战绩已全部显示
    private var matchId = 0L
    private var leagueId = 0L
    private var seriesId = 0L
    /**
     * These four flags start true, and each section fetch clears its own; getListData posts
     * "not_data" only if all four are still true.
     */
    private var noRecords: Boolean = true
    private var noTeamOverview: Boolean = true
    private var noPointRank: Boolean = true
    private var noRecentRecords: Boolean = true

    private var homeFilter = 0 //历史对战是否同主客场  1.同队主客场  0.所有比赛
    private var filterMode = 0 //主客场
    private var raceFilter = 0 //历史对战是否同赛事  1.同赛事  0.所有比赛
    private var recordType = 0  //0.全部 1.进攻
    private var pageSize = 4 //显示几条近期战绩
    /**
     * Count of flattened items currently revealed: 0 before paging, 4 for the first page, then 5
     * more per call.
     */
    private var pageOffset = 0 //分页  每页显示偏移量

    val overviewLiveData = MutableLiveData<StatisticsBean?>() //赛事统计
    val hasRecordsLiveData = MutableLiveData<Boolean>() //展开隐藏
    val progressBarLiveData = MutableLiveData<ArrayList<ProgressData>>() //赛事统计
    val loadMoreLiveData = MutableLiveData<ArrayList<Any>?>() //近期战绩
    val loadingLiveData = MutableLiveData<Boolean>()
    val pointRankLiveData = MutableLiveData<BasketballTeamOutList?>() //积分排行
    val competitionLiveData = MutableLiveData<LeagueBean?>() //联赛
    val pointRankListLiveData = MutableLiveData<List<BasketballTeamPoints>?>() //积分排行
    val knockoutLiveData = MutableLiveData<List<KnockoutBeanShow?>>() //赛程数据
    val teamOverviewLiveData = MutableLiveData<OverViewBean?>() //球队概述
    val statisticsLiveData = MutableLiveData<Boolean>() //近期战绩是否不少于3条
    val typeLiveData = MutableLiveData<Int?>()  //近期战绩类型
    val hasMoreLiveData = MutableLiveData<Boolean?>()
    val expandedLiveData = MutableLiveData<Boolean>() //扩展按钮
    /**
     * Full statistics bar rows from the last successful fetch; the collapsed view posts only its
     * first element.
     */
    var progressBarList = ArrayList<ProgressData>()
    /**
     * Flattened recent records, each RecentRecord followed by its detail items, which
     * recordLoadMore slices for display.
     */
    var recordsList = ArrayList<Any>()
    /**
     * Home team first, away team second; markTeamsHomeAway relies on this order.
     */
    var teamIdList = ArrayList<TeamHomeBean>()

    //赛事统计：主队-客队进度条展开关闭,否全部展开
    fun expandedProgressBarList() {
        // With no bars the call does nothing and posts nothing; otherwise it toggles between the
        // whole list and a one-item list.
        if (progressBarList.isNotEmpty()) {
            expanded = !expanded
            if (expanded) {
                progressBarLiveData.postValue(progressBarList)
            } else {
                val tempList = ArrayList<ProgressData>()
                tempList.add(progressBarList[0])
                progressBarLiveData.postValue(tempList)
            }
            expandedLiveData.postValue(expanded)
        }
    }

    //历史对战是否同主客场
    fun checkStatisticsSameHomeAndAway(isCheck: Boolean) {
        // The checkbox becomes 1/0 for fetchStatistics; the refetch runs with isInit false, so
        // hasRecordsLiveData is not posted again.
        homeFilter = if (isCheck) 1 else 0
        showLoading()
        viewModelScope.launch(Dispatchers.Main) {
            getStatisticsList(false)
            hideLoading()
        }
    }

    //近期战绩是否同主客场
    fun checkRecordHomeAndAway(isCheck: Boolean) {
        // The record filter is read by fetchRecentRecords; the getRecentRecords() wrapper handles
        // the loading indicator.
        filterMode = if (isCheck) 1 else 0
        getRecentRecords()
    }

    //历史对战是否同赛事
    fun checkStatisticsSameRace(isCheck: Boolean) {
        raceFilter = if (isCheck) 1 else 0
        showLoading()
        viewModelScope.launch(Dispatchers.Main) {
            getStatisticsList(false)
            hideLoading()
        }
    }

    //只看进攻
    fun checkRecordAttack(isCheck: Boolean) {
        recordType = if (isCheck) 1 else 0
        getRecentRecords()
    }

    //切换近期战绩显示场数
    fun changeRecordPageSize(pageSize: Int) {
        // The qualified this is required because the parameter shadows the property.
        this@BasketballIntelligenceViewModel.pageSize = pageSize
        // Both record filters are cleared, so the new page size fetches unfiltered records.
        filterMode = 0 //切换场数时,设置为全部
        recordType = 0
        getRecentRecords()
    }

    //刷新近期战绩
    private fun getRecentRecords() {
        showLoading()
        viewModelScope.launch(Dispatchers.Main) {
            getRecentRecords(false)
            hideLoading()
        }
    }

    //合并球队对比数据
    fun combinedData(
        homeData: TeamDataBean,
        awayData: TeamDataBean,
    ): ArrayList<TeamDataBean2> {
        // Builds six rows in a fixed order: ranking, achievements, win rate, streak, home record,
        // away record, each as (home, label, away); if anything throws, the rows built so far are
        // returned.
        val dataList = ArrayList<TeamDataBean2>()
        try {
            //根据语言设置获取中文的胜负
            var interVictory = "W"
            var interDefeat = "L"
            val lang = LanguageManager.getLanguage()
            // Only these two language codes switch the letters; for example, 10 wins and 5 losses
            // becomes "10W5L" or "10胜5负".
            if (lang == "zh-cn" || lang == "zh-hant") {
                interVictory = "胜"
                interDefeat = "负"
            }

            //球队本地名字替换
            homeData.teamBaseVO?.let { NameFormatter.localizeTeamName(it) }
            awayData.teamBaseVO?.let { NameFormatter.localizeTeamName(it) }

            //排名
            var homeRank = "${homeData.stageName}${homeData.rank}"
            var awayRank = "${awayData.stageName}${awayData.rank}"
            dataList.add(
                TeamDataBean2(
                    homeRank, context.getString(StringIds.ranking), awayRank,
                )
            )

            //成就
            homeRank = "${homeData.winCount}$interVictory${homeData.loseCount}$interDefeat"
            awayRank = "${awayData.winCount}$interVictory${awayData.loseCount}$interDefeat"
            dataList.add(
                TeamDataBean2(
                    homeRank,
                    context.getString(StringIds.achievements),
                    awayRank
                )
            )

            //胜率
            homeRank = "${NameFormatter.roundToTwoDecimals(homeData.winRate)}%"
            awayRank = "${NameFormatter.roundToTwoDecimals(awayData.winRate)}%"
            dataList.add(
                TeamDataBean2(
                    homeRank, context.getString(StringIds.win_rate), awayRank
                )
            )

            //连胜连败
            homeRank = when {
                homeData.winStreak != null && homeData.winStreak != 0 -> "${homeData.winStreak}${context.getString(StringIds.w_1)}"
                homeData.loseStreak != null && homeData.loseStreak != 0 -> "${homeData.loseStreak}${context.getString(StringIds.lose_streak)}"
                else -> "0"
            }
            awayRank = when {
                awayData.winStreak != null && awayData.winStreak != 0 -> "${awayData.winStreak}${context.getString(StringIds.w_1)}"
                awayData.loseStreak != null && awayData.loseStreak != 0 -> "${awayData.loseStreak}${context.getString(StringIds.lose_streak)}"
                else -> "0"
            }
            dataList.add(
                TeamDataBean2(
                    homeRank,
                    context.getString(StringIds.wl),
                    awayRank
                )
            )

            //主场战绩
            homeRank = "${homeData.homeWinCount}$interVictory${homeData.homeLoseCount}$interDefeat"
            awayRank = "${awayData.homeWinCount}$interVictory${awayData.homeLoseCount}$interDefeat"
            dataList.add(
                TeamDataBean2(
                    homeRank,
                    context.getString(StringIds.home_record),
                    awayRank
                )
            )

            //客场战绩
            homeRank = "${homeData.awayWinCount}$interVictory${homeData.awayLoseCount}$interDefeat"
            awayRank = "${awayData.awayWinCount}$interVictory${awayData.awayLoseCount}$interDefeat"
            dataList.add(
                TeamDataBean2(
                    homeRank,
                    context.getString(StringIds.away_record),
                    awayRank
                )
            )

            return dataList
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dataList
    }

    //积分排行
    private suspend fun getBasketballIntelligencePointRank() {
        // getListData waits for it, so noPointRank is set before getListData checks it.
        run {
            // 淘汰赛
            val knockoutTypeBean = MatchDetailApiServiceImpl.getInstance().fetchKnockout(seriesId, leagueId)
            // A knockout result with code 0 and non-null content wins: the bracket and league are
            // posted and return@run skips the points-table request.
            if (knockoutTypeBean != null && knockoutTypeBean.code == 0) {
                knockoutTypeBean.data?.let { data ->
                    data.content?.let { content ->
                        buildKnockout(data)

                        //联赛
                        competitionLiveData.postValue(knockoutTypeBean.data?.competition)

                        noPointRank = false
                        return@run
                    }
                }
            }

            val response = MatchDetailApiServiceImpl.getInstance().fetchPointRank(seriesId)
            if (response != null && response.code == 0) {
                response.data?.let { data ->
                    if (data.format == "0") {
                        // A null list counts as not empty, so data is still posted and noPointRank
                        // becomes false, while markTeamsHomeAway(null) posts null.
                        val isEmpty = data.list?.isEmpty() ?: false
                        pointRankLiveData.postValue(if (isEmpty) null else data)
                        noPointRank = isEmpty
                        pointRankListLiveData.postValue(markTeamsHomeAway(data.list?.filterNotNull()))
                    }
                }
            }
        }
    }

    //球队概述
    private suspend fun getBasketballTeamOverview() {
        val response = MatchDetailApiServiceImpl.getInstance().fetchTeamOverview(matchId, seriesId, leagueId)
        if (response != null && response.code == 0) {
            response.data?.let { data ->
                if (data.hasTeamOverview == 1) {
                    data.team?.let { team ->
                        if (team.size >= 2) {
                            noTeamOverview = false
                            data.dataList = combinedData(team[0], team[1])
                        }

                        // Every team entry, null ones included, is passed to the name localizer
                        // after the rows are built.
                        team.forEach {
                            NameFormatter.localizeTeamName(it?.teamBaseVO)
                        }
                    }
                    teamOverviewLiveData.postValue(response.data)
                }
            }
        }
    }

    //赛况统计
    private suspend fun getStatisticsList(isInit: Boolean) {
        // The collapsed state is posted before the request so the UI folds the bars during a
        // reload.
        expanded = false
        expandedLiveData.postValue(expanded)

        val response = MatchDetailApiServiceImpl.getInstance().fetchStatistics(102, homeFilter, leagueId, seriesId, raceFilter, teamIdList)
        if (response != null && response.code == 0) {
            // The list is replaced only on code 0; a failed request keeps the previous bars, which
            // still decide noRecords below.
            progressBarList.clear()
            response.data?.progressBar?.let { progressBarList.addAll(it) }
            overviewLiveData.postValue(response.data)
        }

        // Only the initial load reports whether any bars exist.
        if (isInit) {
            hasRecordsLiveData.postValue(progressBarList.size > 0)
        }

        noRecords = progressBarList.isEmpty()
        handleResult(response?.code, 1, null)
    }

    //近期战绩
    private suspend fun getRecentRecords(isInit: Boolean) {
        val response = MatchDetailApiServiceImpl.getInstance().fetchRecentRecords(filterMode, leagueId, seriesId, recordType, pageSize, teamIdList)
        if (response != null && response.code == 0) {
            recordsList.clear()
            // Type 4 is treated as no records: the loading flag is posted false, no list or type
            // is posted, and noRecentRecords becomes true.
            if (response.data?.type == 4) {
                loadingLiveData.postValue(false)
                noRecentRecords = true
            } else {
                typeLiveData.postValue(response.data?.type)
                loadingLiveData.postValue(true)
                if (response.data?.content?.isNotEmpty() == true) {
                    //每条战绩分组后紧跟其明细
                    response.data?.content?.forEach { record ->
                        recordsList.add(record ?: return@forEach)
                        record.content?.forEach { recordsList.add(it) }
                    }
                    // Paging is reset so recordLoadMore reveals the first page of the new data.
                    pageOffset = 0
                    refreshing = false
                    recordLoadMore()
                } else {
                    loadMoreLiveData.postValue(null)
                }
                // The threshold counts flattened items, records and details together.
                statisticsLiveData.postValue(recordsList.size >= 3)
                noRecentRecords = false
            }
        }
    }

    /**
     * Reveals growing prefixes of recordsList: 4 items, then 9, 14 and so on; after everything is
     * shown, the next call collapses back to 4. hasMoreLiveData carries refreshing, so it is true
     * when all items are visible; with an empty list nothing is posted.
     */
    fun recordLoadMore() {
        viewModelScope.launch(Dispatchers.Main) {
            if (recordsList.isNotEmpty()) {
                // The recursive call launches a new coroutine that runs the non-refreshing branch
                // with offset 0, giving offset 4.
                if (refreshing) {
                    refreshing = false
                    pageOffset = 0
                    recordLoadMore()
                } else {
                    val list = ArrayList<Any>()
                    pageOffset = if (pageOffset == 0) 4 else pageOffset + 5

                    // A RecentRecord gets isLast true when the item just before it was a detail
                    // item; e.g. [R1, d, d, R2] marks R1 false and R2 true.
                    var last = false
                    recordsList.forEachIndexed { index, item ->
                        if (index < pageOffset) {
                            if (item is RecentRecord) {
                                item.isLast = last
                                last = false
                            } else {
                                last = true
                            }

                            list.add(item)
                        }
                    }

                    // With 10 items, offsets 4 and 9 leave this false and 14 sets it true.
                    refreshing = pageOffset >= recordsList.size
                    loadMoreLiveData.postValue(list)
                }

                hasMoreLiveData.postValue(refreshing)
            }
        }
    }

    /**
     * Entry point: a null matchData does nothing; otherwise match must hold at least one element
     * and seriesTeam at least two, or the indexing throws.
     */
    fun getListData(context: Context, matchData: MatchInfoBean?) {
        this.context = context
        matchData?.let { data ->  //match相关信息
            matchId = data.match!![0].matchId
            seriesId = data.seriesId ?: 0L
            val seasonId = data.seasonId ?: 0L
            leagueId = data.league?.leagueId ?: 0L
            val hTeamBean = data.seriesTeam?.get(0)
            val aTeamBean = data.seriesTeam?.get(1)
            showLoading()
            viewModelScope.launch(Dispatchers.Main) {
                // Rebuilt on each call in home-then-away order; a missing team id or isHome falls
                // back to 0.
                teamIdList.clear()
                teamIdList.add(
                    TeamHomeBean(
                        hTeamBean?.team?.teamId ?: 0, hTeamBean?.isHome ?: 0,
                    )
                )
                teamIdList.add(
                    TeamHomeBean(
                        aTeamBean?.team?.teamId ?: 0, aTeamBean?.isHome ?: 0,
                    )
                )

                getListData()
                hideLoading()
            }
        }
    }

    /**
     * Reloads with the ids, filters and team list already stored by getListData(context,
     * matchData).
     */
    override fun loadData() {
        super.loadData()
        viewModelScope.launch(Dispatchers.Main) {
            getListData()
        }
    }

    /**
     * The fetches run one after another, so every no* flag is final before the check below.
     */
    private suspend fun getListData() {
        getStatisticsList(true)
        getRecentRecords(true)
        getBasketballTeamOverview()
        getBasketballIntelligencePointRank()

        // "not_data" is posted only when all four sections came back empty; any content posts
        // "hide_view".
        if (noRecords && noRecentRecords && noTeamOverview && noPointRank) {
            message.postValue("not_data")
        } else {
            message.postValue("hide_view")
        }
    }

    //标识主客队
    private fun markTeamsHomeAway(
        list: List<BasketballTeamPoints>?
    ): List<BasketballTeamPoints>? {
        // Marks teamIsHome as 2 for the home id and 3 for the guest id and leaves other teams
        // unchanged; returns null for null input or on an exception. With fewer than two stored
        // teams, both ids are 0.
        list?.let { basketballTeamPoint ->
            try {
                var homeTeamId = 0L
                var guestTeamId = 0L
                if (teamIdList.size >= 2) {
                    homeTeamId = teamIdList[0].teamId
                    guestTeamId = teamIdList[1].teamId
                }
                basketballTeamPoint.forEach { teamPoint ->
                    teamPoint.teams?.forEach { team ->
                        NameFormatter.localizeTeamName(team.team)
                        if (team.team?.teamId == homeTeamId) {
                            team.team?.teamIsHome = 2
                        } else if (team.team?.teamId == guestTeamId) {
                            team.team?.teamIsHome = 3
                        }
                    }
                }
                return basketballTeamPoint
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    //赛事轮次
    private fun buildKnockout(data: KnockoutTypeBean?) {
        // The server round is 1-based and is turned into a 0-based index, so round 2 flags the
        // entry at index 1; a null round gives -1 and flags nothing, and null data posts an empty
        // list.
        val knockouts = ArrayList<KnockoutBeanShow>()
        data?.let { bean ->
            val round = (bean.round ?: 0) - 1  //当前轮次
            bean.content?.knockout?.forEachIndexed { index, knockoutBean ->
                val show = KnockoutBeanShow(knockoutBean, bean.content?.third, round == index)
                knockouts.add(show)
            }
        }
        knockoutLiveData.postValue(knockouts)
    }

}
