/*
 * A basketball league view model on BaseViewModel that holds two private LiveData fields of type
 * Any, one for schedule and one for result values.
 */
package com.prinorix.bola.module_matches.vm.league.basketball

import androidx.lifecycle.MutableLiveData
import com.prinorix.bola.module_base.vm.BaseViewModel

class BLeagueMatchViewModel : BaseViewModel() {


    private val scheduleLiveData = MutableLiveData<Any>()
    private val resultLiveData = MutableLiveData<Any>()


}
