/*
 * Holds the account deletion form: each password setter recomputes the submit flag, and onDelete
 * sends both passwords to the user API on the IO dispatcher, posting success or the server
 * message.
 */
package com.prinorix.bola.module_user.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prinorix.bola.module_base.vm.BaseViewModel
import api.service.impl.UserApiServiceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteUserViewModel : BaseViewModel(){

    var password: String? = null
        set(value) {
            field = value
            updateSubmitEnabled()
        }

    var confirmPassword: String? = null
        set(value) {
            field = value
            updateSubmitEnabled()
        }

    val submitEnabledData = MutableLiveData<Boolean>()

    val deleteSuccessData = MutableLiveData<Boolean>()

    var agreed: Boolean = true
    val agreedData = MutableLiveData<Boolean>()

    fun toggleAgreed() {
        agreedData.postValue(agreed)
        agreed = !agreed
    }

    fun updateSubmitEnabled() {
        // Only emptiness is checked here: "abc" and "xyz" still post true, because the two values
        // are never compared.
        val hasContent = !password.isNullOrEmpty() && !confirmPassword.isNullOrEmpty()
        submitEnabledData.postValue(hasContent)
    }

    fun onDelete() {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // Null fields are sent as empty strings, and a null response falls to the else branch
            // and posts a null message.
            val data = UserApiServiceImpl.getInstance().deleteUser(password ?: "", confirmPassword ?: "")
            if (data?.code == 0) {
                deleteSuccessData.postValue(true)
            } else {
                errorMessage?.postValue(data?.message)
            }
            hideLoading()
        }
    }
}
