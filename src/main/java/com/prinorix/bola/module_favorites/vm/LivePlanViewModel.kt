/*
 * Loads live plans twenty per page for the current page, formats each match's start date and time
 * in place, and posts the page to livePlanLive. Both resetPage and nextPage call the base
 * implementation first, then reload without the loading indicator.
 */
package com.prinorix.bola.module_favorites.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.service.impl.LiveVideoApi
import app.response.bean.KeyListBean
import app.util.DateFormatter
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.bean.LivePlanBean

class LivePlanViewModel : BaseViewModel() {
    val livePlanLive = MutableLiveData<KeyListBean<LivePlanBean>>()

    override fun resetPage() {
        super.resetPage()
        loadLivePlan(false)
    }

    override fun nextPage() {
        super.nextPage()
        loadLivePlan(false)
    }

    fun loadLivePlan(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        }
        viewModelScope.launch(Dispatchers.IO) {
            val livePlanApi =
                LiveVideoApi.getInstance().getLivePlan(currentPage, 20)
            // A non-zero code posts nothing, so observers keep the previous page, but the loading
            // indicator is still dismissed below.
            if (livePlanApi?.code == 0) {
                livePlanApi.data?.content?.forEach { livePlan ->
                    livePlan?.matchList?.forEach {
                        // Uses the same formatting as the favorites screen: "MM-dd" for the date
                        // and a 12-hour "hh:mm a" time.
                        it.startDateStr = DateFormatter.format(it.startTime, "MM-dd")
                        it.startTimeStr = DateFormatter.format(it.startTime, "hh:mm a")
                    }
                }
                livePlanLive.postValue(livePlanApi.data)
            }
            if (isLoading) {
                dismissLoading()
            }
        }
    }
}
