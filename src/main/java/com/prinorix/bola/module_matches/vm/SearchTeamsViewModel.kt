/*
 * Runs a team search and follow or unfollow requests on a background dispatcher and reports
 * results through LiveData. searchTeams posts each successful result list to searchResults, and
 * followTeam appends every team whose request succeeds to followedTeams. When the view model is
 * cleared, that accumulated list is posted to the shared "team_search_follow" TLiveData channel.
 */
package com.prinorix.bola.module_matches.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.sports.bean.FollowTeamsBean as FollowTeamBean
import api.service.impl.MatchDetailApiServiceImpl
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class SearchTeamsViewModel : BaseViewModel() {
    
    /**
     * Written only via postValue from a background coroutine; a null response or a non-zero code
     * leaves the previous list in place.
     */
    private val searchResults = MutableLiveData<List<FollowTeamBean>>()
    public val followedTeams = ArrayList<FollowTeamBean>()
    
    public fun getSearchResults(): MutableLiveData<List<FollowTeamBean>> {
        return searchResults
    }
    
    public fun searchTeams(str: String?) {
        when (val searchQuery = str) {
            "", null -> {
                // Do nothing for empty or null query
            }
            else -> {
                // Each query starts its own coroutine and none cancels an earlier one, so
                // whichever response arrives last is what observers see.
                viewModelScope.launch(Dispatchers.IO) {
                    val sortService = MatchDetailApiServiceImpl.getInstance()
                    val response = sortService.searchTeams(searchQuery)
                    response?.let { result ->
                        if (result.code == 0) {
                            searchResults.postValue(result.data)
                        }
                    }
                }
            }
        }
    }
    
    public fun followTeam(team: FollowTeamBean) {
        viewModelScope.launch(Dispatchers.IO) {
            // The request body is a list of [id, sportType] pairs with a single pair here; for
            // example, id 42 with no sport type becomes [[42, 101]].
            val params = ArrayList<List<Any>>()
            val teamParams = ArrayList<Any>()
            teamParams.add(team.id)
            // Sport type defaults to 101 and is sent as a long
            teamParams.add((team.sportType ?: 101).toLong())
            params.add(teamParams)
            
            // An isFollow of 1 selects addFollowTeams, and any other value selects
            // deleteFollowTeams.
            val isFollow = team.isFollow == 1
            val matchDetailService = MatchDetailApiServiceImpl.getInstance()
            val followResponse = if (isFollow) {
                matchDetailService.addFollowTeams(params)
            } else {
                matchDetailService.deleteFollowTeams(params)
            }
            
            // A null response changes nothing. On code 0 the team is flagged isAdd and appended
            // whichever call was made, and any server message is posted to errorMessage even on
            // success.
            followResponse?.let { response ->
                if (response.code == 0) {
                    team.isAdd = true
                    followedTeams.add(team)
                }
                response.message?.let { msg ->
                    errorMessage.postValue(msg)
                }
            }
        }
    }
    
    public override fun onCleared() {
        // The same followedTeams list is handed to the shared channel before super.onCleared runs.
        val liveData = com.prinorix.bola.module_base.livedata.TLiveData.getOrCreate<List<FollowTeamBean>?>("team_search_follow")
        liveData.postValue(followedTeams)
        super.onCleared()
    }
}
