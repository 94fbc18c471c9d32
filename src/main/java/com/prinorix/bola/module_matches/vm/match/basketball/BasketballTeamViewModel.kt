/*
 * Loads basketball statistics for one team id and publishes them through LiveData for the UI.
 * Callers set the id and status with setTeamIdAndStatus before loading, because the request reads
 * both fields. getTeamAndPlayerDataStatistics fetches on the IO dispatcher, and parseTeamData
 * turns each team's player lists into a left-hand name list plus stat rows, then posts them to
 * teamList. getPlayerLeftList and getPlayerList separately decode JSON strings into their own
 * LiveData.
 */
package com.prinorix.bola.module_matches.vm.match.basketball

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.service.impl.MatchDetailApiServiceImpl
import app.basketball.bean.BasketballPlayersDataBean as BasketballPlayersData
import app.basketball.bean.BasketballTeamBean
import app.basketball.bean.PlayersNameBean as PlayerName
import app.util.JsonUtil
import com.prinorix.bola.module_base.vm.BaseViewModel
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 篮球球队数据ViewModel
 */
class BasketballTeamViewModel : BaseViewModel() {
    /**
     * Stays 0 until setTeamIdAndStatus runs, so an earlier load requests team 0.
     */
    private var teamId: Long = 0
    /**
     * Only the value 1 matters: with status 1 and an empty first team, a loading message is shown
     * instead of the normal result.
     */
    private var status: Int = 0
    
    // 球队数据列表
    val teamList = MutableLiveData<ArrayList<BasketballPlayersData>>()
    val playerLeftList = MutableLiveData<List<PlayerName>>()
    val playerList = MutableLiveData<ArrayList<List<String>>>()
    
    /**
     * 解析球队数据
     */
    private fun parseTeamData(data: BasketballTeamBean?) {
        if (data != null) {
            val dataList = ArrayList<BasketballPlayersData>()
            
            // When players is null or empty, an empty list is still posted, which clears the
            // previous data.
            if (!data.players.isNullOrEmpty()) {
                for (item in data.players!!) {
                    val teamName = item?.teamName ?: ""
                    
                    // 构建左侧列表
                    val playerLeftList = ArrayList<PlayerName>()
                    // The title list is used both ways: its first two entries form a header name
                    // pair, and entries from index 2 on label the stat columns.
                    val title = data.title
                    
                    // 添加标题项
                    addStatPair(playerLeftList, title)
                    
                    // A null team entry adds nothing, so dataList can be shorter than players.
                    item?.let { playerBean ->
                        // 添加首发球员
                        playerBean.start?.forEach { player ->
                            addStatPair(playerLeftList, player)
                        }
                        
                        // 添加未首发球员
                        playerBean.unStart?.forEach { player ->
                            addStatPair(playerLeftList, player)
                        }
                        
                        // 添加在场球员
                        playerBean.isPlaying?.forEach { player ->
                            addStatPair(playerLeftList, player)
                        }
                        
                        // 构建数据行
                        val playerListItem = ArrayList<List<String>>()
                        // Turns columns into rows: each stat column becomes one row holding its
                        // label, one value per player in start, unStart and isPlaying order, then
                        // the team total.
                        buildPlayerStatRows(
                            playerListItem,
                            title,
                            playerBean.start,
                            playerBean.unStart,
                            playerBean.isPlaying,
                            playerBean.total
                        )
                        
                        // 添加到主列表
                        dataList.add(BasketballPlayersData(teamName, playerLeftList, playerListItem))
                    }
                }
            }
            
            teamList.postValue(dataList)
        }
    }
    
    /**
     * 添加统计数据
     */
    private fun addStatPair(dstList: ArrayList<PlayerName>, srcList: List<String>?) {
        // A list with fewer than two entries is skipped, so the left list can have fewer names
        // than the rows have player values.
        if ((srcList?.size ?: 0) >= 2) {
            dstList.add(PlayerName(srcList?.get(0), srcList?.get(1)))
        }
    }

    /**
     * 加载统计值子项
     */
    private fun addStatValue(dstList: ArrayList<String>, srcList: List<String>?, pos: Int) {
        // Short lists are padded with "0" so every row has the same length. For example, asking
        // for index 4 from a list of 3 values adds "0", and a null value at a valid index adds "".
        if ((srcList?.size ?: 0) > pos) {
            dstList.add(srcList?.get(pos) ?: "")
        } else {
            dstList.add("0")
        }
    }
    
    /**
     * 构建数据行
     */
    private fun buildPlayerStatRows(
        dstList: ArrayList<List<String>>,
        title: List<String>?,
        start: List<List<String>>?,
        unStart: List<List<String>>?,
        isPlaying: List<List<String>>?,
        total: List<String>?
    ) {
        // Indices 0 and 1 hold names, not stats. A title of 6 entries therefore gives 4 rows.
        title?.forEachIndexed { index, _ ->
            if (index < 2) return@forEachIndexed
            
            val row = ArrayList<String>()
            row.add(title!![index])
            
            // 添加首发球员数据
            start?.forEach { playerData ->
                addStatValue(row, playerData, index)
            }
            
            // 添加未首发球员数据
            unStart?.forEach { playerData ->
                addStatValue(row, playerData, index)
            }
            
            // 添加在场球员数据
            isPlaying?.forEach { playerData ->
                addStatValue(row, playerData, index)
            }
            
            // 添加总计数据
            addStatValue(row, total, index)
            
            dstList.add(row)
        }
    }
    
    /**
     * 加载左侧球员列表
     */
    fun getPlayerLeftList(players: String?) {
        if (players != null) {
            viewModelScope.launch(Dispatchers.IO) {
                // The anonymous TypeToken subclass keeps the generic element type when the JSON is
                // parsed.
                val type = object : TypeToken<List<PlayerName>>() {}.type
                val list: List<PlayerName>? = JsonUtil.fromJsonType(players, type)
                // The parse result is posted as it is, so observers can receive null.
                playerLeftList.postValue(list)
            }
        }
    }
    
    /**
     * 加载球员列表
     */
    fun getPlayerList(players: String?) {
        if (players != null) {
            viewModelScope.launch(Dispatchers.IO) {
                val type = object : TypeToken<ArrayList<List<String>>>() {}.type
                val list: ArrayList<List<String>>? = JsonUtil.fromJsonType(players, type)
                playerList.postValue(list)
            }
        }
    }
    
    /**
     * 加载球队和球员统计数据
     */
    fun getTeamAndPlayerDataStatistics(isLoading: Boolean) {
        if (isLoading) showLoading()
        
        viewModelScope.launch(Dispatchers.IO) {
            val response = MatchDetailApiServiceImpl.getInstance().getBasketballTeam(teamId)
            
            if (response != null) {
                // Parsing runs only when the code is 0, but the check below runs for any response.
                if (response.code == 0) {
                    parseTeamData(response.data)
                }

                // 数据有效性检查
                var length: Int? = 0
                if (response.data?.players?.isNotEmpty() == true) {
                    length = response.data?.players?.get(0)?.start?.size
                    if (length == 0) length = response.data?.players?.get(0)?.unStart?.size
                }
                
                if (length != null && length == 0 && status == 1) {
                    // 无数据且状态为1时，显示加载状态
                    message?.postValue("match_loading")
                } else {
                    // For any other case, handleResult receives the response code and the computed
                    // length.
                    handleResult(response.code, length, null)
                }
                
                // Placed inside the non-null check, so this runs only when a response arrives.
                if (isLoading) hideLoading()
            }
        }
    }
    
    /**
     * 设置ID和状态
     */
    fun setTeamIdAndStatus(teamId: Long, status: Int) {
        this.teamId = teamId
        this.status = status
    }

    /**
     * Reloads the data without showing the loading indicator.
     */
    override fun resetPage() {
        super.resetPage()
        getTeamAndPlayerDataStatistics(false)
    }
}
