package com.prinorix.bola.modelu_mian.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prinorix.bola.module_base.vm.BaseViewModel
import api.service.impl.LiveVideoApi
import app.sports.bean.LiveVideoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeBallLisViewModel : BaseViewModel() {

    private var gameId = 101
    private var tagId: Int = 0

    var videoList = MutableLiveData<ArrayList<LiveVideoBean>>()

    override fun resetPage() {
        super.resetPage()
        getLiveVideo(gameId, tagId)
    }

    override fun nextPage() {
        super.nextPage()
        getLiveVideo(gameId, tagId)
    }


    /**
     * Stores gameId and tagId so resetPage and nextPage request the same filter at the new page.
     */
    fun getLiveVideo(gameId: Int, tagId: Int) {
        this.gameId = gameId
        this.tagId = tagId
        viewModelScope.launch(Dispatchers.IO) {
            LiveVideoApi.getInstance().getHomeMatch(gameId, tagId, page)?.apply {
                // A null response does nothing. A non-zero code leaves videoList unchanged but
                // still goes to handleResult.
                if (code == 0) {
                    videoList.postValue(data)
                }
                handleResult(code, data?.size, message)
            }
        }
    }
}
