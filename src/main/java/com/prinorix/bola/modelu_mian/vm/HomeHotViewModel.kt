package com.prinorix.bola.modelu_mian.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.response.bean.TypedValue2
import app.model.config.PageBannerBean
import live.bean.FloatIconBean
import api.service.impl.LiveVideoApi
import api.service.impl.SystemApiServiceImpl

class HomeHotViewModel : BaseViewModel() {

    val liveItems = MutableLiveData<ArrayList<Any>>()

    val randomMatch = MutableLiveData<FloatIconBean>()

    val liveVideos = MutableLiveData<ArrayList<PageBannerBean>>()

    fun getLiveVideo(isShowLoading: Boolean) {
        if (isShowLoading) showLoading()
        Log.i("testpost", "1111-------------")
        viewModelScope.launch(Dispatchers.IO) {
            val tempList = arrayListOf<Any>()

            //直播banner  首页类型传1
            val bannerJSON = SystemApiServiceImpl.getInstance().getBanner(1)
            if (bannerJSON != null && bannerJSON.code == 0) {
                liveVideos.postValue(bannerJSON.data)
            } else {
                liveVideos.postValue(null)
            }

            //直播进行中
            val matchJSON = LiveVideoApi.getInstance().getHomeLiveMatch()
            if (matchJSON != null && matchJSON.code == 0) {
                matchJSON.data?.let {
                    tempList.add(TypedValue2("live_match", it))
                }
            }
            //是否有直播视频
            val liveJSON = LiveVideoApi.getInstance().getLiveVideo()
            if (liveJSON != null && liveJSON.code == 0) {
                liveJSON.data?.let {
                    it.forEach { e ->
                        tempList.add(e)
                    }
                }
            }
            liveItems.postValue(tempList)
            if (isShowLoading)
                hideLoading()
            handleResult(liveJSON?.code, tempList.size, null)
        }
    }

    fun getRandLiveVideo() {
        viewModelScope.launch(Dispatchers.IO) {
            val randomJSON = LiveVideoApi.getInstance().getRandLiveVideo()
            if (randomJSON != null && randomJSON.code == 0) {
                randomMatch.postValue(randomJSON.data)
            }
        }
    }

    override fun resetPage() {
        super.resetPage()
        getLiveVideo(false)
        getRandLiveVideo()
    }
}
