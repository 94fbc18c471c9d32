/*
 * Holds the password-reset form: each of the four text setters recomputes submitEnabled, and
 * sendCode checks the phone before starting a resend countdown that drives countDownText and
 * resendEnabled. Every LiveData here is written with postValue, so fields may be assigned from any
 * thread.
 */
package com.prinorix.bola.module_user.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellavan.bola.R
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class UpdatePasswordViewModel : BaseViewModel() {
    val countDownText = MutableLiveData<String>()
    val resendEnabled = MutableLiveData<Boolean>()
    /**
     * Assigning any of these fields from the view runs refreshSubmitEnabled, so the submit state
     * follows typing without extra calls.
     */
    var phone = ""
        set(value) {
            field = value
            refreshSubmitEnabled()
        }
    var code = ""
        set(value) {
            field = value
            refreshSubmitEnabled()
        }
    var password = ""
        set(value) {
            field = value
            refreshSubmitEnabled()
        }
    var confirmPassword = ""
        set(value) {
            field = value
            refreshSubmitEnabled()
        }
    val submitEnabled = MutableLiveData<Boolean>()

    // Shows the remaining seconds from 60 down to 0, then offers a resend
    private fun startCountDown(context: Context) {
        viewModelScope.launch {
            flow {
                // Emits 61 values, each after a one-second wait: "60 s" appears after about one
                // second and "0 s" after about 61 seconds.
                for (i in 60 downTo 0) {
                    delay(1000L)
                    emit("${i} s")
                }
            }.flowOn(Dispatchers.IO).onStart {
                    // onStart turns resend off before the first wait, and onCompletion turns it
                    // back on and replaces the count with the resend label.
                    resendEnabled.postValue(false)
                }.onCompletion {
                    resendEnabled.postValue(true)
                    countDownText.postValue(context.getString(R.string.resend))
                }.collect {
                    countDownText.postValue(it)
                }
        }
    }

    fun sendCode(context: Context) {
        viewModelScope.launch {
            // An empty phone posts an error and starts no countdown.
            if ("" == phone) {
                errorMessage.postValue(context.getString(R.string.please_enter_phone_number))
                return@launch
            }
            startCountDown(context)
        }
    }

    private fun refreshSubmitEnabled() {
        // Only emptiness is checked here; the two password entries are not compared.
        submitEnabled.postValue(phone.isNotEmpty() && code.isNotEmpty() && password.isNotEmpty() && confirmPassword.isNotEmpty())
    }
}
