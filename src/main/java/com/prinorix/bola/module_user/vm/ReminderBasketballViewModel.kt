/*
 * Backs the basketball reminder settings screen: it reads the stored basketball reminder object,
 * turns its flags into three titled groups of rows, and writes single flag changes back.
 * getSettingList builds the groups on the IO dispatcher and posts them to settingList.
 * checkedSetting receives a row's label and its new state, sets the matching flag and saves the
 * whole object. The two paths meet only through ReminderStore, so a rebuilt list shows a toggle
 * only after that toggle's save has run.
 */
package com.prinorix.bola.module_user.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.res2.MipmapResources
import app.res2.StringRes
import app.response.bean.TypedValue2
import app.user.model.SettingBean
import app.util.ReminderStore
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReminderBasketballViewModel : BaseViewModel() {
    /**
     * Filled only by getSettingList through postValue, so observers receive each group list on the
     * main thread.
     */
    val settingList = MutableLiveData<ArrayList<TypedValue2>>()
    /**
     * data must equal one of the localized labels that buildSettingList puts on its rows, so a
     * label changed in one method must change in the other. Runs on IO because it reads and writes
     * ReminderStore.
     */
    fun checkedSetting(context: Context, data: String, isChecked: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // The store may return null here; each assignment below then does nothing through its
            // safe call, and the save still runs with that value.
            val allFootballReminder = ReminderStore.getBasketballReminder()
            // The toggled row is identified by its label text
            when (data) {
                context.getString(StringRes.important_match) -> {
                    allFootballReminder?.iimportantGame = isChecked
                }

                context.getString(StringRes.followed_match) -> {
                    allFootballReminder?.followTheTame = isChecked
                }

                context.getString(StringRes.sound) -> {
                    allFootballReminder?.allowSound = isChecked
                }

                context.getString(StringRes.vibration) -> {
                    allFootballReminder?.vibrationAllowed = isChecked
                }

                context.getString(StringRes.kick_off) -> {
                    allFootballReminder?.kickOff = isChecked
                }

                context.getString(StringRes.quarter_score_1) -> {
                    allFootballReminder?.endOfSection = isChecked
                }

                context.getString(StringRes.full_time_score) -> {
                    allFootballReminder?.matchResult = isChecked
                }
            }
            // Runs whatever data was, so a label that matches no branch saves the object
            // unchanged.
            ReminderStore.saveBasketballReminder(allFootballReminder)
        }

    }


    /**
     * Builds three groups in fixed order: match type (important, followed), reminder type (sound,
     * vibration) and event type (kick off, quarter score, full time score). Each row gets the
     * shared phone icon, its label, an empty string and the stored flag, which is null when there
     * is no reminder object. The store is read on the caller's thread.
     */
    fun buildSettingList(context: Context): ArrayList<TypedValue2> {
        val list = ArrayList<TypedValue2>()
        val reminder = ReminderStore.getBasketballReminder()
        val value = ArrayList<SettingBean>()
        value.add(
            SettingBean(
                MipmapResources.ic_setting_phone,
                context.getString(StringRes.important_match),
                "",
                reminder?.iimportantGame

            )
        )
        value.add(
            SettingBean(
                MipmapResources.ic_setting_phone,
                context.getString(StringRes.followed_match),
                "",
                reminder?.followTheTame

            )
        )
        list.add(
            TypedValue2(
                context.getString(StringRes.match_type),
                value
            )
        )

        val value1 = ArrayList<SettingBean>()
        value1.add(
            SettingBean(
                MipmapResources.ic_setting_phone,
                context.getString(StringRes.sound),
                "",
                reminder?.allowSound

            )
        )
        value1.add(
            SettingBean(
                MipmapResources.ic_setting_phone,
                context.getString(StringRes.vibration),
                "",
                reminder?.vibrationAllowed
            )
        )
        list.add(
            TypedValue2(
                context.getString(StringRes.reminder_type),
                value1
            )
        )

        val value2 = ArrayList<SettingBean>()
        value2.add(
            SettingBean(
                MipmapResources.ic_setting_phone,
                context.getString(StringRes.kick_off),
                "",
                reminder?.kickOff

            )
        )
        value2.add(
            SettingBean(
                MipmapResources.ic_setting_phone,
                context.getString(StringRes.quarter_score_1),
                "",
                reminder?.endOfSection

            )
        )
        value2.add(
            SettingBean(
                MipmapResources.ic_setting_phone,
                context.getString(StringRes.full_time_score),
                "",
                reminder?.matchResult

            )
        )
        list.add(
            TypedValue2(
                context.getString(StringRes.event_type),
                value2
            )
        )
        return list
    }

    /**
     * Builds on IO and delivers with postValue, since setValue may only be called on the main
     * thread; several quick calls can collapse into one delivered value.
     */
    fun getSettingList(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            settingList.postValue(buildSettingList(context))
        }
    }
}
