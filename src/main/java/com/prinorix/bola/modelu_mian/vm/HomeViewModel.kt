package com.prinorix.bola.modelu_mian.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import api.service.impl.SystemApiServiceImpl

class HomeViewModel : BaseViewModel(){

    /**
     * 未读消息数量
     */
    val messageNumber = MutableLiveData<Int>()
    fun getMessageNumber (){
        viewModelScope.launch(Dispatchers.IO) {
            SystemApiServiceImpl.getInstance().getMessageNumber().run {
                messageNumber.postValue(this?.takeIf { it.code == 0 }?.data ?: 0)
            }
        }
    }
}
