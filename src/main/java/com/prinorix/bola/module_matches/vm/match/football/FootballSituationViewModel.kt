/*
 * Supplies a football match's situation data: a fixed legend of key-event icons, the match event
 * list with a one-item collapsed view, and per-team key events. setMatchData should run first,
 * because matchId and teamInfos feed both requests. resetPage and refresh both call
 * getFootballMatchData, which loads events into allEvents, posts the first one, and then awaits
 * getKeyEvents in the same coroutine. nextPage then toggles the shown list between that first
 * event and all of allEvents. eventCount passes the events size on to getKeyEvents for
 * handleResult.
 */
package com.prinorix.bola.module_matches.vm.match.football

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.basketball.bean.FootballKeyEventBean
import app.basketball.bean.MatchTeamBean
import app.basketball.bean.ProgressDataBean as ProgressData
import app.basketball.bean.TeamHomeBean
import api.service.impl.MatchDetailApiServiceImpl
import com.tellavan.bola.R
import h.f.a.j.o.model.ImageItem
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FootballSituationViewModel : BaseViewModel() {
    private val keyList = MutableLiveData<List<ImageItem>>()

    private var matchId = 0L
    val events = MutableLiveData<List<ProgressData>>()
    val keyListLiveData:MutableLiveData<List<ImageItem>> get() = keyList
    val keyEventsLiveData = MutableLiveData<List<FootballKeyEventBean>>()
    val expandedLiveData = MutableLiveData<Boolean>()

    private val allEvents = ArrayList<ProgressData>()
    private val teamInfos = ArrayList<TeamHomeBean>()

    /**
     * This is null until an events response arrives, and also when that response has no data. It
     * is 0 when the data list is empty, which lets getKeyEvents replace it.
     */
    private var eventCount: Int? = null
    fun loadKeyList(context:Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val tempList = mutableListOf<ImageItem>()
            tempList.add(ImageItem(R.drawable.ic_key_event_goal,context.getString(R.string.goal_1)))
            tempList.add(ImageItem(R.drawable.ic_key_event_penalty,context.getString(R.string.penalty_goal)))
            tempList.add(ImageItem(R.drawable.ic_key_event_penalty_no_goal,context.getString(R.string.penalty_missed)))
            tempList.add(ImageItem(R.drawable.ic_key_event_own_goal,context.getString(R.string.own_goal)))
            tempList.add(ImageItem(R.drawable.ic_key_event_yellow,context.getString(R.string.yellow_card)))
            tempList.add(ImageItem(R.drawable.ic_key_event_red,context.getString(R.string.red_card)))
            tempList.add(ImageItem(R.drawable.ic_key_event_replacement,context.getString(R.string.substitution)))
            tempList.add(ImageItem(R.drawable.ic_key_event_injury,context.getString(R.string.injury_time)))

            keyListLiveData.postValue(tempList)
        }
    }
    // 设置比赛ID和队伍信息
    fun setMatchData(matchId: Long, contrastList: List<MatchTeamBean>?) {
        this.matchId = matchId
        // Clearing first stops repeated calls from stacking teams. A null contrastList leaves the
        // list empty, and a team with no teamId is sent as 0L.
        teamInfos.clear()
        contrastList?.forEach {
            teamInfos.add(TeamHomeBean(teamId = it.team?.teamId?:0L,isHome = it.isHome))
        }
    }
    fun refresh() {
        getFootballMatchData()
    }

    override fun resetPage() {
        super.resetPage()
        getFootballMatchData()
    }

    private var expanded = false

    override fun nextPage() {
        // The guard keeps an empty list from being shown. Each call flips between copies of the
        // first event only and of all events.
        if (allEvents.isNotEmpty()) {
            expanded = !expanded
            val res = if (expanded) {
                // 展开状态：显示allEvents中的全部数据
                allEvents.toList()
            } else {
                // 收回状态：显示allEvents中的前1条数据
                allEvents.take(1)
            }

            // 更新LiveData
            events.postValue(res)
            expandedLiveData.postValue(expanded)
        }
    }
    fun getFootballMatchData() {
        viewModelScope.launch(Dispatchers.IO) {
            // A reload always starts collapsed, so the next nextPage call expands.
            expanded = false
            val res = MatchDetailApiServiceImpl.getInstance().fetchMatchEvents(matchId)
            res?.apply {

                if (code == 0){
                    // 检查data是否为空
                    if (data.isNullOrEmpty()) {
                        // 如果为空，直接置空
                        events.postValue(null)
                    } else {
                        // 不为空，保存全部事件
                        allEvents.clear()
                        allEvents.addAll(data!!)

                        // 默认收回状态，只显示前1条
                        val displayData = allEvents.take(1)
                        // Example: with 5 events, events receives 1 item. The first nextPage posts
                        // all 5, and the second posts 1 again.
                        events.postValue(displayData)
                    }
                }


                // This is set whatever the code is, so a failed response with no data makes it
                // null.
                eventCount = data?.size
                // 更新展开状态标识
                expandedLiveData.postValue(expanded)
            }
            // This runs even when the events response is null, so key events always load after the
            // events request finishes.
            getKeyEvents()
        }
    }
    /**
     * The call sends teamInfos from setMatchData along with matchId. Key events are posted only
     * when the code is 0.
     */
    suspend fun getKeyEvents() {
        // 请求
        val res = MatchDetailApiServiceImpl.getInstance().fetchKeyEventData(matchId,teamInfos)

        if (res != null && res.code == 0) {
            keyEventsLiveData.postValue(res.data)
        }

        // When the events list was empty, the key-event count takes its place. The page then
        // counts as having content whenever there are key events. A null eventCount stays null.
        if(eventCount == 0){
            eventCount = res?.data?.size
        }
        // A null response passes a null code here.
        handleResult(res?.code,eventCount, null)
    }
}
