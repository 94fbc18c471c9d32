/*
 * Loads the title list for the match given by setMatchId and posts it when the code is 0.
 * resetPage resets the inherited paging and then reloads.
 */
package com.prinorix.bola.module_matches.vm.match.basketball

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.basketball.bean.ExponTitleBean
import api.service.impl.MatchDetailApiServiceImpl
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BasketballMarkViewModel:BaseViewModel(){

	// fields
	private var matchId:Long = 0
	private val titleLiveData = MutableLiveData<ArrayList<ExponTitleBean>?>()
	// getter/setter
	fun getTitleLiveData(): MutableLiveData<ArrayList<ExponTitleBean>?> = titleLiveData
	fun setMatchId(matchId: Long) {
		// Must be set before resetPage or loadMarkTitle, or the request is made for match 0.
		this.matchId = matchId
	}



	// functions
	override fun resetPage() {
		super.resetPage()
		loadMarkTitle()
	}
	fun loadMarkTitle() {
		viewModelScope.launch(Dispatchers.IO) {
			val data = MatchDetailApiServiceImpl.getInstance().getMarkTitle(matchId)
			if(data!=null){
				if(data.code==0)
					titleLiveData.postValue(data.data)
				// Reports the code and the list size, or null when there is no data; a null
				// response reports nothing and posts nothing.
				handleResult(data.code,data.data?.size,null)
			}
		}
	}



}
