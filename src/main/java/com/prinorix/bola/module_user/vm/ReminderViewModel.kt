/*
 * Supplies the top reminder menu: football, then basketball, each with its own icon, its label, an
 * empty string and a null flag. getSettingList posts this list to settingList from the IO
 * dispatcher.
 */
package com.prinorix.bola.module_user.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.res2.MipmapResources
import app.res2.StringRes
import app.user.model.SettingBean
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReminderViewModel : BaseViewModel() {
    var settingList = MutableLiveData<ArrayList<SettingBean>>()
    /**
     * Reads no stored state, so every call gives the same two rows; only the localized labels can
     * differ.
     */
    fun buildSettingList(context: Context): ArrayList<SettingBean> {
        val list = ArrayList<SettingBean>()
        list.add(
            SettingBean(
                MipmapResources.ic_reminder_football,
                context.getString(StringRes.football),
                "",
                null
            )
        )
        list.add(
            SettingBean(
                MipmapResources.ic_reminder_basketball,
                context.getString(StringRes.basketball),
                "",
                null
            )
        )
        return list
    }

    fun getSettingList(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            settingList.postValue(buildSettingList(context))
        }


    }
}
