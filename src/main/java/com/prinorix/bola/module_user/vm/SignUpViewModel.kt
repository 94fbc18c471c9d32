/*
 * Declares a view model with no public state; its initializer creates six LiveData instances
 * without keeping any reference.
 */
package com.prinorix.bola.module_user.vm

import androidx.lifecycle.MutableLiveData
import com.prinorix.bola.module_base.vm.BaseViewModel

class SignUpViewModel : BaseViewModel() {

    init {
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }

}
