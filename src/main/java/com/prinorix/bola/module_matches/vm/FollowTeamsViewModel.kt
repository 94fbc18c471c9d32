/*
 * Loads the list of teams a user can follow and submits the user's chosen follows, reporting both
 * through LiveData. The load path makes sure a user session exists first: if none is stored, it
 * requests guest info, saves it, and only then fetches the teams. resetPage runs that same path
 * without the loading indicator. All network work runs in viewModelScope coroutines on the IO
 * dispatcher, so results are delivered with postValue.
 */
package com.prinorix.bola.module_matches.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.service.impl.IMApiServiceImpl
import api.service.impl.MatchDetailApiServiceImpl
import app.data.session.UserSession
import app.sports.bean.FollowTeamsBean as FollowTeamBean
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FollowTeamsViewModel : BaseViewModel() {
    val teams = MutableLiveData<List<FollowTeamBean>?>()
    val addSuccess = MutableLiveData<Boolean>()

    /**
     * On a page reset the guest-check-then-fetch sequence runs again, with the loading indicator
     * left hidden.
     */
    override fun resetPage() {
        super.resetPage()
        getGuestInfo(false)
    }

    fun addFollowTeams(list: List<FollowTeamBean>) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val params = ArrayList<List<Long>>()
            list.forEach {
                // each entry is [team id, sport type], sport type falls back to 101
                if (!it.isAdd)
                    params.add(arrayListOf(it.id, (it.sportType ?: 101).toLong()))
            }
            // If every entry is already added, no request is sent and success is posted at once,
            // so the caller continues just as after a real request.
            if (params.size <= 0) {
                addSuccess.postValue(true)
                hideLoading()
                return@launch
            }
            val result = MatchDetailApiServiceImpl.getInstance().addFollowTeams(params)
            result?.message?.let { errorMessage.postValue(it) }
            // Success needs response code 0. A null result, meaning no response, posts false.
            addSuccess.postValue(result?.code == 0)
            hideLoading()
        }
    }

    fun getGuestInfo(isLoading: Boolean) {
        if (isLoading)
            showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            if (UserSession.getCurrentUser() == null) {
                val result = IMApiServiceImpl.getInstance().getIMGuestInfo()
                if (result?.code == 0 && result.data != null)
                    UserSession.saveUser(result.data!!)
            }
            // getNormalTeams starts its own coroutine, so the hideLoading below can run before the
            // team list arrives.
            getNormalTeams()
            if (isLoading)
                hideLoading()
        }
    }

    fun getNormalTeams() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = MatchDetailApiServiceImpl.getInstance().fetchNormalTeams()
            if (result?.code == 0)
                teams.postValue(result.data)
            // handleResult is called on every outcome, including a null code when the request
            // returned nothing.
            handleResult(result?.code, 1, null)
        }
    }
}
