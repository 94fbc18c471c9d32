/*
 * Loads one page of messages off the main thread and publishes it through messageList. resetPage
 * and nextPage first let the base class change the inherited page, then reload with no loading
 * indicator.
 */
package com.prinorix.bola.modelu_mian.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.config.MessageBean as MessageInfo
import api.service.impl.SystemApiServiceImpl
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessageListViewModel : BaseViewModel() {

    var messageList = MutableLiveData<List<MessageInfo>>()

    /**
     * 请求消息列表
     */
    fun loadMessageList(showLoad: Boolean) {
        if (showLoad) {
            showLoading()
        }
        viewModelScope.launch(Dispatchers.IO) {
            val result = SystemApiServiceImpl.getInstance().getMessageList(page)
            // Only code 0 publishes data, so a failed request leaves the last list in place.
            // handleResult and hideLoading still run, and hideLoading runs even when showLoad was
            // false.
            if (result?.code == 0) {
                messageList.postValue(result?.data)
            }
            handleResult(result?.code, result?.data?.size, null)
            hideLoading()
        }
    }


    override fun resetPage() {
        super.resetPage()
        loadMessageList(false)
    }

    override fun nextPage() {
        super.nextPage()
        loadMessageList(false)
    }

}
