/*
 * Backs the favorites screen. A full load fetches the favorites list, splits off its first entry
 * as the single favorite and posts the non-empty rest as groups. It then chains a ten-item
 * live-plan fetch and a paged anchor fetch. Each result goes to its own LiveData. nextPage fetches
 * only more anchors, while resetPage repeats the whole chain without a loading indicator.
 */
package com.prinorix.bola.module_favorites.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.service.impl.AnchorApiServiceImpl
import api.service.impl.LiveVideoApi
import app.data.session.AccountManager
import app.response.bean.KeyListBean
import app.sports.bean.LiveVideoBean
import app.util.DateFormatter
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import live.bean.LivePlanBean

class FavoritesViewModel : BaseViewModel() {
    private val favoriteGroupsLive = MutableLiveData<ArrayList<KeyListBean<LiveVideoBean>>>()
    private val livePlanLive = MutableLiveData<KeyListBean<LivePlanBean>>()
    private val favoriteLive = MutableLiveData<KeyListBean<LiveVideoBean>>()

    private val anchorLive = MutableLiveData<KeyListBean<LiveVideoBean>>()
    val subscribedLive = MutableLiveData<Boolean>()
    /**
     * Posts true only when the response code is 0; a failed or null response posts nothing, so
     * observers see no change.
     */
    fun subscribeAnchor(streamerId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val liveVideoApi =
                AnchorApiServiceImpl.getInstance().subscribeAnchor(streamerId)
            if (liveVideoApi?.code == 0) {
                subscribedLive.postValue(true)
            }
        }
    }

    override fun resetPage() {
        super.resetPage()
        loadDataList(false)
    }

    override fun nextPage() {
        super.nextPage()
        loadAnchor()
    }

    /**
     * Runs on the scope's default dispatcher, not IO. Logged-out users get a null anchor page and
     * a result of code 0 with size 1. A non-zero code also reports size 1, while success reports
     * the page's content size.
     */
    private fun loadAnchor() {
        viewModelScope.launch {
            if (!AccountManager.isLoggedIn()) {
                anchorLive.postValue(null)
                handleResult(0, 1, null)
                return@launch
            }
            val anchorApi =
                AnchorApiServiceImpl.getInstance().getAnchorFavoriteAndUnLive(currentPage)

            if (anchorApi?.code == 0) {
                anchorLive.postValue(anchorApi.data)
                handleResult(statusCode = anchorApi.code, size = anchorApi.data?.content?.size, null)
            } else {
                handleResult(statusCode = anchorApi?.code, size = 1, null)
            }
        }
    }

    fun getAnchorLive(): MutableLiveData<KeyListBean<LiveVideoBean>> {
        return anchorLive
    }

    fun getLivePlanLive(): MutableLiveData<KeyListBean<LivePlanBean>> {
        return livePlanLive
    }

    fun getFavoriteLive(): MutableLiveData<KeyListBean<LiveVideoBean>> {
        return favoriteLive
    }

    fun getFavoriteGroupsLive(): MutableLiveData<ArrayList<KeyListBean<LiveVideoBean>>> {
        return favoriteGroupsLive
    }

    fun loadDataList(isLoading: Boolean) {
        if (isLoading) {
            // An explicit load restarts paging at page 1; resetPage passes false and leaves the
            // page as the base implementation set it.
            page = 1
            showLoading()
        }
        viewModelScope.launch(Dispatchers.IO) {
            val liveVideoApi =
                LiveVideoApi.getInstance().getFavoritesList()

            if (liveVideoApi?.code == 0 && !liveVideoApi.data.isNullOrEmpty()) {
                // 最喜欢的
                favoriteLive.postValue(liveVideoApi.data!![0])
                // The first list entry is the favorite, and removing it leaves only the groups.
                // For example, five entries give one favorite and up to four groups once empty
                // ones are dropped.
                liveVideoApi.data?.removeAt(0)
                // 分组
                val groups = ArrayList<KeyListBean<LiveVideoBean>>()
                for (group in liveVideoApi.data.orEmpty()) {
                    if (!group.content.isNullOrEmpty()) {
                        groups.add(group)
                    }
                }

                favoriteGroupsLive.postValue(groups)
            }
            // Status is reported as 0 even when the call failed. After a success, size counts the
            // entries left after the removal, empty groups included.
            handleResult(statusCode = 0, size = liveVideoApi?.data?.size, null)
            if (isLoading) {
                // Keeps the loading indicator up for 200 ms before dismissing it.
                delay(200)
                dismissLoading()
            }
            // Both follow-up loads start only after the favorites call returns, and each launches
            // its own coroutine, so they finish independently.
            loadLivePlan()
            loadAnchor()
        }
    }

    fun loadLivePlan() {
        viewModelScope.launch(Dispatchers.IO) {
            val livePlanApi =
                LiveVideoApi.getInstance().getLivePlan(1, 10)
            if (livePlanApi?.code == 0) {
                livePlanApi.data?.content?.forEach { livePlan ->
                    livePlan?.matchList?.forEach {
                        // Dates are written into each match before the page is posted; "hh:mm a"
                        // gives a 12-hour time with an AM/PM marker.
                        it.startDateStr = DateFormatter.format(it.startTime, "MM-dd")
                        it.startTimeStr = DateFormatter.format(it.startTime, "hh:mm a")
                    }
                }
                livePlanLive.postValue(livePlanApi.data)
            }
        }
    }
}
