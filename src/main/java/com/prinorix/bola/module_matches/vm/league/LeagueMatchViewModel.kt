/*
 * Loads a game's league list, localizes each entry and turns every league into a TabPage with a
 * fragment chosen by gameId. Leagues at indices 0 to 10 go to tabs at once, and the rest go to
 * extraTabs one second later. The outcome is reported through message as "hide_view", "not_data"
 * or "not_network". A null response posts no message. selectTab turns a league id into the index
 * of that league.
 */
package com.prinorix.bola.module_matches.vm.league

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.service.impl.MatchSortApiServiceImpl
import app.crypto.NameFormatter
import app.ranking.bean.LeagueTabBean
import com.prinorix.bola.module_base.bean.TabPage
import com.prinorix.bola.module_base.vm.BaseViewModel
import com.prinorix.bola.module_matches.view.fragment.league.bastketball.BLeagueFragment
import com.prinorix.bola.module_matches.view.fragment.league.football.FLeagueFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LeagueMatchViewModel : BaseViewModel() {
    //-----------------联赛集合------------
    val leagues = MutableLiveData<ArrayList<LeagueTabBean>>()
    val tabs = MutableLiveData<ArrayList<TabPage>>()
    val extraTabs = MutableLiveData<ArrayList<TabPage>>()
    val selectedTab = MutableLiveData<Int>()


    /**
     * 获取联赛tab
     */
    fun loadTabList(gameId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading()
            val response =
                MatchSortApiServiceImpl.getInstance().getLeagueTab(gameId)
            response?.let {
                when (it.code) {
                    0 -> {
                        // A null or empty list posts "not_data", and any nonzero code posts
                        // "not_network".
                        if (it.data != null && it.data!!.isNotEmpty()) {
                            it.data?.map { item ->
                                NameFormatter.localizeLeagueAbbr(item)
                            }
                            leagues.postValue(it.data)

                            // buildTabs gets the same list that was posted to leagues, so tab
                            // positions match league indices.
                            buildTabs(gameId, it.data)
                            message.postValue("hide_view")
                        } else {
                            message.postValue("not_data")
                        }
                    }

                    else -> {
                        message.postValue("not_network")
                    }
                }
            }
            // This runs for every outcome, including a null response.
            hideLoading()

        }
    }


    fun selectTab(leagueId: Long, list: ArrayList<LeagueTabBean>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each index whose leagueId matches is posted. If the id appears more than once, the
            // last match is the observed value. If nothing matches, nothing is posted.
            list.forEachIndexed { index, it ->
                if (leagueId == it.leagueId) {
                    selectedTab.postValue(index)
                }
            }
        }
    }

    fun createTab(gameId: Int, league: LeagueTabBean): TabPage {
        // gameId 101 gets FLeagueFragment, and every other id gets BLeagueFragment.
        val fragment: Fragment = if (gameId == 101) {
            FLeagueFragment()
        } else {
            BLeagueFragment()
        }
        val bundle = Bundle()
        // The fragment gets its league only through this argument key.
        bundle.putLong("league_id", league.leagueId)
        fragment.arguments = bundle
        return TabPage(league.leagueName, fragment)
    }

    fun buildTabs(gameId: Int, list: ArrayList<LeagueTabBean>?) {
        val list1 = ArrayList<TabPage>()
        list?.forEachIndexed { index, league ->
            if (index <= 10) {
                list1.add(createTab(gameId, league))
            }
        }
        tabs.postValue(list1)
        addTabsLater(gameId, list)
    }


    // 1 秒后加载后面的 Tab
    fun addTabsLater(gameId: Int, list: ArrayList<LeagueTabBean>?) {
        viewModelScope.launch(Dispatchers.IO) {
            delay(1000) // 延迟 1 秒
            val tabList = ArrayList<TabPage>()
            list?.forEachIndexed { index, league ->
                if (index > 10) {
                    tabList.add(createTab(gameId, league))
                }
            }
            extraTabs.postValue(tabList)
        }
    }

    /**
     * 判断球类型
     */
    fun checkBallType(gameId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading()
            // Loading is shown before the 400 ms wait. loadTabList starts its own coroutine and
            // calls hideLoading when it finishes.
            delay(400)
            loadTabList(gameId)
        }
    }
}
