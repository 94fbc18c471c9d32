/*
 * Persists basketball and football reminder settings as JSON strings in PrefsHelper under separate
 * keys, basketball as MatchNotifySettings and football as GameAlertSettings.
 */
package app.util

import app.context.settings.GameAlertSettings
import app.context.settings.MatchNotifySettings

object ReminderStore {

    fun getBasketballReminder(): MatchNotifySettings {
        val string = PrefsHelper.getString("reminder_basketball","")
        // An absent key and JSON that fails to parse both yield freshly constructed default
        // settings.
        return if ("" != string) {
            JsonUtil.fromJson(string, MatchNotifySettings::class.java) ?: MatchNotifySettings()
        } else {
            MatchNotifySettings()
        }
    }

    fun getFootballReminder(): GameAlertSettings {
        val string = PrefsHelper.getString("reminder_football","")
        return if ("" != string) {
            JsonUtil.fromJson(string, GameAlertSettings::class.java) ?: GameAlertSettings()
        } else {
            GameAlertSettings()
        }
    }

    fun saveBasketballReminder(bean: MatchNotifySettings) {
        // Saving overwrites the whole stored object; it is not merged with earlier values.
        PrefsHelper.putString("reminder_basketball", JsonUtil.toJson(bean))
    }

    fun saveFootballReminder(bean: GameAlertSettings) {
        PrefsHelper.putString("reminder_football", JsonUtil.toJson(bean))
    }
}
