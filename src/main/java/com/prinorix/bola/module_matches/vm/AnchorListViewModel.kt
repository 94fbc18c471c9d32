/*
 * Follows a streamer on an IO coroutine tied to the view model and reports the outcome through
 * LiveData. The id is posted when the response code is 0, and the server message is posted for
 * every non-null response.
 */
package com.prinorix.bola.module_matches.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prinorix.bola.module_base.vm.BaseViewModel
import api.service.impl.AnchorApiServiceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnchorListViewModel : BaseViewModel() {

    private val _subscribedId = MutableLiveData<Long>()

    /**
     * 关注主播成功后提交对应的主播id
     */
    val subscribedId: MutableLiveData<Long>
        get() = _subscribedId

    fun subscribeAnchor(streamerId: Long) {
        //开启子协程
        viewModelScope.launch(Dispatchers.IO) {
            //请求网络
            val requestResult = AnchorApiServiceImpl.getInstance().subscribeAnchor(streamerId)
            requestResult?.run {
                if (code == 0) {
                    subscribedId.postValue(streamerId)
                }
                // Posted even on success; a null response posts nothing.
                errorMessage.postValue(message)
            }
        }
    }
}
