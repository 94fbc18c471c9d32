/*
 * Signs a member in, follows two anchors through the API, then opens the main screen's second tab
 * and reads three lists: recommended live anchors, followed anchors not live, and live groups. It
 * then follows the first recommendation by tapping and checks the lists on the same screen and on
 * a freshly opened one.
 */
package com.tellavan.bola.main

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import api.service.impl.AnchorApiServiceImpl
import com.google.android.material.tabs.TabLayout
import com.tellavan.bola.R
import com.tellavan.bola.Screens
import com.tellavan.bola.StandIn
import com.tellavan.bola.user.signInWithCode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 7: the Favorites tab with a member's followed anchors, live and not live, and the live anchors he may follow. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    init { StandIn.server }

    /**
     * Names of live anchors; filtering rows by this list drops the other texts in them.
     */
    private val live = listOf("Coach Lin", "Maya Goals", "Hoops Nina")

    /**
     * Selecting tab 1 triggers its loads; settle waits for them.
     */
    private fun favorites() = Main.open().also {
        it.findViewById<TabLayout>(R.id.main_tab_view).getTabAt(1)!!.select()
        Screens.settle()
    }

    @Test
    fun favoritesShowFollowedAnchorsLiveAndNotLiveAndRecommendTheOthers() {
        signInWithCode("favorites.member@app.example")
        runBlocking { listOf(7001L, 7003L).forEach { AnchorApiServiceImpl.getInstance().subscribeAnchor(it) } }
        val main = favorites()
        val recommended = main.findViewById<RecyclerView>(R.id.recommend_rv)
        assertEquals(listOf("Maya Goals", "Hoops Nina"), Screens.rows(recommended).flatten().filter { it in live })
        val followed = Screens.rows(main.findViewById(R.id.not_live_rv)).flatten()
        assertTrue(followed.toString(), "Old Pro Ray" in followed)
        val groups = Screens.rows(main.findViewById(R.id.favorites_rv)).flatten()
        assertTrue(groups.toString(), "Coach Lin live" in groups && "Maya Goals live" !in groups)

        recommended.getChildAt(0).findViewById<android.view.View>(R.id.item_tv_subscribe).performClick()
        // idleFor advances the looper clock five seconds so delayed posts run, and settle then
        // lets the follow request's reply arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        Screens.settle(5)
        // Only one live recommendation remains after the follow.
        assertEquals(listOf("Hoops Nina"), Screens.rows(recommended).flatten().filter { it in live })

        // A fresh main screen shows the follow was kept on the server, not only removed from the
        // list in place.
        val again = favorites()
        assertEquals(listOf("Hoops Nina"), Screens.rows(again.findViewById(R.id.recommend_rv)).flatten().filter { it in live })
        assertTrue(Screens.rows(again.findViewById(R.id.favorites_rv)).flatten().containsAll(listOf("Coach Lin live", "Maya Goals live")))
    }
}
