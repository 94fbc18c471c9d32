/*
 * Checks the rules that the main-screen jobs rely on, each against app code directly. These are
 * the socket subscription tags built from football reminder settings, the version comparison
 * behind the update prompt, the float-window group cache, and the map from language code to
 * locale. The tests share app-wide state through PrefsHelper, GroupCache and LanguageManager. Each
 * test therefore resets what it reads, and the language test restores English and the default
 * locale at the end.
 */
package com.tellavan.bola.main

import app.context.settings.GameAlertSettings
import app.floatwindow.GroupCache
import app.floatwindow.GroupInfo
import app.sport.tags.MatchTags
import app.util.LanguageManager
import app.util.PrefsHelper
import app.util.ReminderStore
import com.google.gson.JsonParser
import com.prinorix.bola.module_base.version.view.VersionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** The rules the main jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    /** type -> (rssTypes, rssEvents) of the subscription the reminder settings give. */
    private fun tags(settings: GameAlertSettings): Map<String, Pair<List<String>, List<Int>?>> {
        // Saves the settings first, so MatchTags.getMatchTags builds its tags from them. The JSON
        // array is then keyed by type, and an entry with no rssEvents array maps to null.
        ReminderStore.saveFootballReminder(settings)
        return JsonParser.parseString(MatchTags.getMatchTags()).asJsonArray.associate { e ->
            val c = e.asJsonObject.getAsJsonObject("content")
            e.asJsonObject.get("type").asString to Pair(c.getAsJsonArray("rssTypes").map { it.asString },
                c.getAsJsonArray("rssEvents")?.map { it.asInt })
        }
    }

    @Test
    fun subscriptionArraysFollowTheFootballReminderSettings() {
        // With default settings, types 2 and 3 carry the same five events. Type 5 carries only
        // rssTypes 10003 and no events.
        assertEquals(mapOf("2" to Pair(listOf("10001"), listOf(10, 1, 12, 26, 27)), "3" to Pair(listOf("10001"), listOf(10, 1, 12, 26, 27)),
            "5" to Pair(listOf("10003"), null)), tags(GameAlertSettings()))
        val some = GameAlertSettings(hotGame = false, kickOff = false, goal = false, fullTimeScore = false,
            cornerKick = true, redCard = true, yellowCard = true, halfTimeScore = true, penaltykick = true)
        // Turning off hotGame and the first four reminders while turning the other five on drops
        // type 2. Type 3 gets a different five-number list, and type 5 is unchanged.
        assertEquals(mapOf("3" to Pair(listOf("10001"), listOf(8, 2, 4, 3, 13)), "5" to Pair(listOf("10003"), null)), tags(some))
        // With hotGame and followTheTame both off, only type 5 remains.
        assertEquals(setOf("5"), tags(GameAlertSettings(hotGame = false, followTheTame = false)).keys)
    }

    @Test
    fun updatePromptComparesVersionsByNumberNotByText() {
        val app = RuntimeEnvironment.getApplication()
        // Sets the installed versionName in the shadow package manager, clears update_time and
        // opens the main screen. It reports whether a new VersionDialog appeared; counting before
        // and after ignores dialogs left from earlier opens.
        fun prompted(installed: String): Boolean {
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = installed
            PrefsHelper.putString("update_time", "")
            val before = ShadowDialog.getShownDialogs().count { it is VersionDialog }
            Main.open()
            return ShadowDialog.getShownDialogs().count { it is VersionDialog } > before
        }
        // Against the offered 1.2.0, 1.1.9 is older and prompts. 1.10.0 is newer by number (10 >
        // 2) though it sorts lower as text, so it must not prompt, and an equal version never
        // prompts.
        assertTrue(prompted("1.1.9"))
        assertFalse(prompted("1.10.0"))
        assertFalse(prompted("1.2.0"))
    }

    @Test
    fun floatCacheIsFullAtFiveAndKeepsItsRoomsAcrossASaveAndLoad() {
        // GroupCache is an object whose map keeps entries between tests, so it is cleared first.
        // Four rooms is not full, and the fifth makes the cache full.
        GroupCache.groupMap.clear()
        (1L..4L).forEach { GroupCache.groupMap[it] = GroupInfo(it, "Room $it", "") }
        assertFalse(GroupCache.isFull())
        GroupCache.groupMap[5L] = GroupInfo(5L, "Room 5", "")
        assertTrue(GroupCache.isFull())
        // A save, a clear and a load must bring back all five rooms with their ids and names,
        // still full.
        GroupCache.save()
        GroupCache.groupMap.clear()
        GroupCache.load()
        assertEquals((1L..5L).associateWith { "Room $it" }, GroupCache.groupMap.mapValues { it.value.groupName })
        assertTrue(GroupCache.isFull())
    }

    @Test
    fun wrappingGivesEachLanguageCodeItsLocale() {
        val app = RuntimeEnvironment.getApplication()
        val saved = Locale.getDefault()
        try {
            val expected = mapOf("en-us" to "en", "zh-cn" to "zh-CN", "zh-hant" to "zh-TW", "en-id" to "id-ID",
                "vi" to "vi-VN", "fil" to "en-PH", "th" to "th-TH", "ms" to "ms-MY")
            expected.forEach { (code, tag) ->
                LanguageManager.setLanguage(code)
                val locale = LanguageManager.getLocale(app)
                // Compares the full language tag when the expected value has a region and only the
                // language otherwise, so en-us need only give en. The code is the assertion
                // message.
                assertEquals(code, tag, if ('-' in tag) locale.toLanguageTag() else locale.language)
            }
            LanguageManager.setLanguage("zh-cn")
            // wrapContext must put the chosen locale first in the returned context's
            // configuration.
            assertEquals(Locale.SIMPLIFIED_CHINESE, LanguageManager.wrapContext(app).resources.configuration.locales[0])
        } finally {
            // Restores English and the saved default locale so later tests see the usual language.
            LanguageManager.setLanguage("en-us")
            Locale.setDefault(saved)
        }
    }
}
