/*
 * Holds only updatePositionLiveData, a LiveData accepting values of any type.
 */
package com.prinorix.bola.module_matches.vm

import androidx.lifecycle.MutableLiveData
import com.prinorix.bola.module_base.vm.BaseViewModel

class MatchesViewModel : BaseViewModel() {
    val updatePositionLiveData = MutableLiveData<Any>()
}
