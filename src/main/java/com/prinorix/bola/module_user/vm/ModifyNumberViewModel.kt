/*
 * Backs a change-phone-number form. setPhone and setCode store the inputs and report on
 * canSubmitLiveData whether both are filled. getCode either prompts for a phone number or starts a
 * countdown, whose text goes to messageLiveData.
 */
package com.prinorix.bola.module_user.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.res2.StringRes
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ModifyNumberViewModel : BaseViewModel() {

    val messageLiveData = MutableLiveData<String>()
    val countingDownLiveData = MutableLiveData<Boolean>()
    val canSubmitLiveData = MutableLiveData<Boolean>()
    private var phone = ""
    private var code = ""

    fun getCode(context: Context) {
        viewModelScope.launch {
            // An empty phone posts a prompt and starts no countdown.
            if ("" == phone) {
                toastLiveData.postValue(context.getString(StringRes.please_enter_phone_number))
                return@launch
            }
            startCountDown(context)
        }
    }

    fun setPhone(phone: String) {
        this.phone = phone
        // Posts true only when both fields are non-empty, so phone "123" with code "" posts false.
        canSubmitLiveData.postValue(phone.isNotEmpty() && code.isNotEmpty())
    }

    fun setCode(code: String) {
        this.code = code
        canSubmitLiveData.postValue(phone.isNotEmpty() && code.isNotEmpty())
    }

    private fun startCountDown(context: Context) {
        viewModelScope.launch {
            // emits "60 s" down to "0 s", one per second
            flow {
                // Counting from 60 down to 0 gives 61 emissions, each after a one-second delay, so
                // the countdown lasts about 61 seconds.
                for (second in 60 downTo 0) {
                    delay(1000)
                    emit("$second s")
                }
            }
                .flowOn(Dispatchers.IO)
                .onStart {
                    // Posts false before the first value and true at the end, so observers can
                    // tell when a countdown is running.
                    countingDownLiveData.postValue(false)
                }
                .onCompletion {
                    // This also runs if the scope is cancelled.
                    countingDownLiveData.postValue(true)
                    messageLiveData.postValue(context.getString(StringRes.resend))
                }
                .collect {
                    messageLiveData.postValue(it)
                }
        }
    }
}
