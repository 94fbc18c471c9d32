/*
 * Posts a settings list to settingList from the IO dispatcher; buildSettingList returns a new
 * empty list, so observers receive an empty list each time.
 */
package com.prinorix.bola.module_user.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.user.model.SettingBean
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingViewModel : BaseViewModel() {
    var settingList = MutableLiveData<ArrayList<SettingBean>>()
    /**
     * Ignores context; the returned list has zero rows.
     */
    fun buildSettingList(context: Context): ArrayList<SettingBean> {
        val list = ArrayList<SettingBean>()
        return list
    }

    fun getSettingList(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            settingList.postValue(buildSettingList(context))
        }
    }
}
