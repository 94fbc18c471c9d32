package com.prinorix.bola.modelu_mian.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prinorix.bola.module_base.vm.BaseViewModel
import api.service.impl.MatchersApiServiceImpl
import api.service.impl.SystemApiServiceImpl
import anchor.tag.BallTagBean
import app.model.config.PageBannerBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeBallViewModel : BaseViewModel() {

    var tagLiveData = MutableLiveData<ArrayList<BallTagBean>>()
    var bannerLiveData = MutableLiveData<ArrayList<PageBannerBean>>()

    /**
     * Stays true until the first tag request finishes, so the loading indicator belongs only to
     * the initial load.
     */
    private var pendingTagLoad = true
    private var gameId: Int = 101

    public override fun resetPage() {
        super.resetPage()
        this.getBannerList()
        getTagList()
    }


    /**
     * Changing the game id reloads both banners and tags.
     */
    fun setGameId(id: Int) {
        this.gameId = id
        resetPage()

    }

    fun getGameId(): Int = gameId

    fun getBannerList() {
        if (pendingTagLoad) {
            showLoading()
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Game 101 requests banner location 2; any other id requests 3.
            var loca = if (gameId == 101) 2 else 3
            SystemApiServiceImpl.getInstance().getBanner(loca)?.apply {
                if (code == 0) {
                    bannerLiveData.postValue(data)
                } else {
                    // Posts null on failure so observers can clear old banners; a null response
                    // posts nothing.
                    bannerLiveData.postValue(null)
                }
            }
        }
    }

    private fun getTagList() {
        viewModelScope.launch(Dispatchers.IO) {
            MatchersApiServiceImpl.getInstance().getTags()?.apply {
                if (code == 0) {
                    var list = ArrayList<BallTagBean>()
                    data?.let {
                        // A null or empty tag list posts nothing, so observers keep the previous
                        // tags.
                        if (it.isNotEmpty()) {
                            list.addAll(data!!)
                            tagLiveData.postValue(list)
                        }
                    }

                }
                handleResult(code, data?.size, null)
            }
            // 首次加载结束后关闭加载状态
            delay(100)
            if (pendingTagLoad) {
                hideLoading()
            }
            pendingTagLoad = false

        }
    }

}
