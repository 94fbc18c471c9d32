/*
 * Holds the user's followed-team list as LiveData and lets the user unfollow a team. Both requests
 * run on the IO dispatcher in viewModelScope, so results reach the UI through postValue.
 * Unfollowing sends the request, posts any returned message, then refetches the list with loading
 * shown.
 */
package com.prinorix.bola.module_user.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.session.AccountManager
import app.data.session.UserSession
import api.service.impl.MatchDetailApiServiceImpl
import app.sports.bean.FollowTeamsBean as FollowTeamBean
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 我的球队 ViewModel
 */
class MyTeamsViewModel : BaseViewModel() {

    /**
     * Replaced only when the server answers with code 0; on any other code the previous list
     * stays.
     */
    val teams = MutableLiveData<List<FollowTeamBean>>()

    override fun resetPage() {
        super.resetPage()
        // A page reset reloads without the loading indicator.
        getFollowTeams(false)
    }

    /** 取消关注一个球队 */
    fun cancelFollowTeam(data: FollowTeamBean) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // Sends a list of [id, sportType] pairs; a null sportType falls back to 101.
            val result = MatchDetailApiServiceImpl.getInstance()
                .cancelFollowTeams(
                    arrayListOf(arrayListOf(data.id, data.sportType ?: 101))
                )
            // Any non-null message is posted, whether or not the unfollow succeeded.
            result?.message?.also {
                errorMessage.postValue(it)
            }
            getFollowTeams(true)
        }
    }

    /** 获取关注列表 */
    fun getFollowTeams(isLoading: Boolean) {
        if (isLoading) showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = MatchDetailApiServiceImpl.getInstance()
                .fetchFollowTeamList(
                    AccountManager.getUserId().toString(),
                    UserSession.getUserId().toString()
                )
            if (result?.code == 0) {
                teams.postValue(result.data)
            }
            handleResult(result?.code, 1, null)
            // Uses the same flag as the showLoading call at the start, so hiding happens only when
            // loading was shown.
            if (isLoading) hideLoading()
        }
    }
}
