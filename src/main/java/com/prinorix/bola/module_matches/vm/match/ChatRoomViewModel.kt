/*
 * Loads chat room info and polls the room's viewer count. loadRoomInfo stores the room number
 * through setRoomId before publishing the info. pollOnlineCount reads that number back through
 * getRoomId, so polling should start after the room info has loaded.
 */
package com.prinorix.bola.module_matches.vm.match

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.service.impl.IMApiServiceImpl
import api.service.impl.LiveStudioApi
import com.prinorix.bola.module_matches.vm.BaseChatRoomViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatRoomViewModel : BaseChatRoomViewModel() {

    val onlineCount = MutableLiveData<Int>()

    fun loadRoomInfo(seriesId: Long) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            IMApiServiceImpl.getInstance()
                .getIMRoomInfo(seriesId)
                ?.takeIf { it.code == 0 }
                ?.data
                ?.let {
                    // A missing room number becomes an empty string.
                    setRoomId(it.chatRoomNo.orEmpty())
                    getInfoLiveData().postValue(it)
                }
            hideLoading()
        }
    }

    fun pollOnlineCount() {
        viewModelScope.launch(Dispatchers.IO) {
            LiveStudioApi.getInstance()
                .getCumulativeNumberOfViewers(getRoomId())
                ?.let { body ->
                    if (body.code == 0) {
                        // A non-zero code skips the update but still schedules the next poll.
                        onlineCount.postValue(body.data?.count)
                    }
                    // Polls again every 10 seconds while a response comes back
                    delay(10_000)
                    // Each round launches a new coroutine. A null response ends the chain, and
                    // cancelling viewModelScope cancels the pending delay.
                    pollOnlineCount()
                }
        }
    }
}
