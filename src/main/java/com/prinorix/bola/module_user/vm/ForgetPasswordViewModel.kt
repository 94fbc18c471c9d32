/*
 * Drives the password reset form: setting email refreshes the submit flag, and sendEmail checks
 * the address locally before asking the user API to send the email in the background. A malformed
 * address posts a localized error and makes no network call, while server replies reach the UI
 * through messageData, errorMessage and emailSentData.
 */
package com.prinorix.bola.module_user.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prinorix.bola.module_base.vm.BaseViewModel
import api.service.impl.UserApiServiceImpl
import app.res2.StringRes
import app.shared.common.util.helper.EmailUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForgetPasswordViewModel : BaseViewModel(){

    var email: String? = null
        set(value) {
            field = value
            updateSubmitEnabled()
        }

    val messageData = MutableLiveData<String>()
    val emailSentData = MutableLiveData<Boolean>()
    val submitEnabledData = MutableLiveData<Boolean>()

    fun sendEmail(context: Context) {
        if (!EmailUtils.isValid(email)) {
            messageData.postValue(context.getString(StringRes.email_format_error))
            return
        }
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // email is read again inside the coroutine and may have changed since validation, so a
            // null value hides loading and stops before calling the API.
            val value = email ?: run {
                hideLoading()
                return@launch
            }
            val data = UserApiServiceImpl.getInstance().forgetPasswordToSendEmail(value)
            data?.let {
                if (it.code == 0) {
                    errorMessage.postValue(it.message)
                    emailSentData.postValue(true)
                } else {
                    messageData.postValue(it.message)
                }
            }
            hideLoading()
        }
    }

    fun updateSubmitEnabled() {
        val hasContent = !email.isNullOrEmpty()
        submitEnabledData.postValue(hasContent)
    }
}
