package com.tellavan.bola.main

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import api.service.impl.AnchorApiServiceImpl
import com.google.android.material.tabs.TabLayout
import com.tellavan.bola.R
import com.tellavan.bola.Screens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 7: the Favorites tab with a member's followed anchors, live and not live. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {

    @Test
    fun favoritesShowFollowedAnchorsLiveAndNotLiveAndTheRestByGame() {
        Main.signIn()
        runBlocking { listOf(7001L, 7003L).forEach { AnchorApiServiceImpl.getInstance().subscribeAnchor(it) } }
        val main = Main.open()
        main.findViewById<TabLayout>(R.id.main_tab_view).getTabAt(1)!!.select()
        Screens.settle()
        val recommended = main.findViewById<RecyclerView>(R.id.recommend_rv)
        assertEquals(listOf("Coach Lin"), Screens.rows(recommended).map { it.first { t -> t == "Coach Lin" } })
        val followed = Screens.rows(main.findViewById(R.id.not_live_rv)).flatten()
        assertTrue(followed.toString(), "Old Pro Ray" in followed)
        val groups = Screens.rows(main.findViewById(R.id.favorites_rv)).flatten()
        assertTrue(groups.toString(), groups.containsAll(listOf("Maya Goals live", "Hoops Nina live")) && "Coach Lin live" !in groups)

        recommended.getChildAt(0).findViewById<android.view.View>(R.id.item_tv_subscribe).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        Screens.settle(5)
        assertFalse(Screens.rows(recommended).flatten().contains("Coach Lin"))
    }
}
