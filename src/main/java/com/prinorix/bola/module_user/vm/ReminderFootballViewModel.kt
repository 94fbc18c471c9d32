/*
 * Backs the football reminder settings screen the same way the basketball view model does. The
 * stored football reminder object becomes three titled groups of rows for settingList, and
 * checkedSetting maps a row label back to one flag and saves the object. Here the store's object
 * is used without null checks. The sound and vibration toggles are also written to two separate
 * boolean preferences.
 */
package com.prinorix.bola.module_user.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.res2.MipmapResources
import app.res2.StringRes
import app.response.bean.TypedValue2
import app.user.model.SettingBean
import app.util.PrefsHelper
import app.util.ReminderStore
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReminderFootballViewModel : BaseViewModel() {
    /**
     * Written only by getSettingList; holds the groups from buildSettingList.
     */
    val settingList = MutableLiveData<ArrayList<TypedValue2>>()
    /**
     * data must equal one of the localized labels used in buildSettingList. For example, a row
     * labelled with the goal_2 string sets only goal to isChecked. A label that matches no branch
     * leaves every flag as it was, but the object is still saved.
     */
    fun checkedSetting(context: Context, data: String, isChecked: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Read fresh on each toggle, so the save below writes back every other flag as it is
            // currently stored.
            val allFootballReminder = ReminderStore.getFootballReminder()
            // The toggled row is identified by its label text
            when (data) {
                context.getString(StringRes.hot_match) -> {
                    allFootballReminder.hotGame = isChecked
                }

                context.getString(StringRes.followed_match) -> {
                    allFootballReminder.followTheTame = isChecked
                }

                context.getString(StringRes.sound) -> {
                    allFootballReminder.allowSound = isChecked
                    // The sound flag is kept in two places, the reminder object and this
                    // preference key; this write happens before the object is saved.
                    PrefsHelper.putBoolean("reminder_football_sound", isChecked)
                }

                context.getString(StringRes.vibration) -> {
                    allFootballReminder.vibrationAllowed = isChecked
                    // Same double storage as sound, under the vibration key.
                    PrefsHelper.putBoolean("reminder_football_vibration", isChecked)
                }

                context.getString(StringRes.kick_off_1) -> {
                    allFootballReminder.kickOff = isChecked
                }

                context.getString(StringRes.goal_2) -> {
                    allFootballReminder.goal = isChecked
                }

                context.getString(StringRes.penalty_kick_1) -> {
                    allFootballReminder.penaltykick = isChecked
                }

                context.getString(StringRes.corner_kick_1) -> {
                    allFootballReminder.cornerKick = isChecked
                }

                context.getString(StringRes.red_card_1) -> {
                    allFootballReminder.redCard = isChecked
                }

                context.getString(StringRes.yellow_card_1) -> {
                    allFootballReminder.yellowCard = isChecked
                }

                context.getString(StringRes.half_time_score) -> {
                    allFootballReminder.halfTimeScore = isChecked
                }

                context.getString(StringRes.full_time_score) -> {
                    allFootballReminder.fullTimeScore = isChecked
                }
            }
            // Saves the whole object after whichever branch ran, including when none did.
            ReminderStore.saveFootballReminder(allFootballReminder)
        }

    }


    /**
     * Builds match type (hot, followed), reminder (sound, vibration) and event type (kick off,
     * goal, penalty, corner, red card, yellow card, half time, full time) groups in that order.
     * The labels here must stay identical to the branches in checkedSetting. Flags are read
     * without safe calls, since the store's result is used as non-null.
     */
    fun buildSettingList(context: Context): ArrayList<TypedValue2> {
        val reminder = ReminderStore.getFootballReminder()

        val list = ArrayList<TypedValue2>()
        val value = ArrayList<SettingBean>()
        value.add(
            SettingBean(
                MipmapResources.ic_setting_phone,
                context.getString(StringRes.hot_match),
                "",
                reminder.hotGame

            )
        )
        value.add(
            SettingBean(
                MipmapResources.ic_setting_phone,
                context.getString(StringRes.followed_match),
                "",
                reminder.followTheTame

            )
        )
        list.add(
            TypedValue2(
                context.getString(StringRes.match_type_1),
                value
            )
        )

        val value1 = ArrayList<SettingBean>()
        value1.add(
            SettingBean(
                MipmapResources.ic_setting_phone,
                context.getString(StringRes.sound),
                "",
                reminder.allowSound

            )
        )
        value1.add(
            SettingBean(
                MipmapResources.ic_setting_phone,
                context.getString(StringRes.vibration),
                "",
                reminder.vibrationAllowed

            )
        )
        list.add(
            TypedValue2(
                context.getString(StringRes.reminder),
                value1
            )
        )

        val value2 = ArrayList<SettingBean>()
        value2.add(
            SettingBean(
                MipmapResources.ic_setting_phone,
                context.getString(StringRes.kick_off_1),
                "",
                reminder.kickOff

            )
        )
        value2.add(
            SettingBean(
                MipmapResources.ic_setting_phone,
                context.getString(StringRes.goal_2),
                "",
                reminder.goal

            )
        )
        value2.add(
            SettingBean(
                MipmapResources.ic_setting_phone,
                context.getString(StringRes.penalty_kick_1),
                "",
                reminder.penaltykick

            )
        )
        value2.add(
            SettingBean(
                MipmapResources.ic_setting_phone,
                context.getString(StringRes.corner_kick_1),
                "",
                reminder.cornerKick

            )
        )
        value2.add(
            SettingBean(
                MipmapResources.ic_setting_phone,
                context.getString(StringRes.red_card_1),
                "",
                reminder.redCard

            )
        )
        value2.add(
            SettingBean(
                MipmapResources.ic_setting_phone,
                context.getString(StringRes.yellow_card_1),
                "",
                reminder.yellowCard

            )
        )
        value2.add(
            SettingBean(
                MipmapResources.ic_setting_phone,
                context.getString(StringRes.half_time_score),
                "",
                reminder.halfTimeScore

            )
        )
        value2.add(
            SettingBean(
                MipmapResources.ic_setting_phone,
                context.getString(StringRes.full_time_score),
                "",
                reminder.fullTimeScore

            )
        )
        list.add(
            TypedValue2(
                context.getString(StringRes.event_type_1),
                value2
            )
        )
        return list
    }

    /**
     * Builds on IO and delivers with postValue, the same pattern as the other reminder view
     * models.
     */
    fun getSettingList(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            settingList.postValue(buildSettingList(context))
        }
    }
}
