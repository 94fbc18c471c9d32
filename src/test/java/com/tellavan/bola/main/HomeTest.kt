/*
 * Opens the main activity through Main.open and checks the Home pager pages, the message badge and
 * list, and the banner that opens a web page. Taps are followed with Screens.nextStarted, and
 * started screens are built with Screens.launch so their content can be read.
 */
package com.tellavan.bola.main

import android.app.Activity
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.tellavan.bola.R
import com.tellavan.bola.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 3 to 6: the Home pages, the messages and the web page, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Test
    fun hotPageShowsBannersHotMatchesAndLiveSections() {
        val main = Main.open()
        val texts = Screens.texts(main)
        // containsAll checks presence only, not order; the message lists what was found if it
        // fails.
        assertTrue(texts.toString(), texts.containsAll(listOf("Live now", "Canyon Wolves", "Ashford Athletic", "Football live", "Coach Lin live")))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.banner_layout).visibility)
        assertTrue(main.findViewById<ViewPager>(R.id.home_banner_vp).childCount > 0)
    }

    @Test
    fun ballPagesShowTagTabsAndTheirGameGridAndATapOpensTheLiveRoom() {
        val main = Main.open()
        val pages = main.findViewById<ViewPager>(R.id.home_vp)
        // Switching pages and settling lets that page load before its texts are read.
        pages.currentItem = 1
        Screens.settle()
        val football = Screens.texts(main)
        assertTrue(football.toString(), football.containsAll(listOf("All", "Analysis", "Fan talk", "Coach Lin live", "Maya Goals live")))
        val grid = main.findViewById<RecyclerView>(R.id.ball_recycler)
        grid.getChildAt(0).performClick()
        // nextStarted returns the intent without building the activity, so only its target and
        // extras are checked.
        val room = Screens.nextStarted()!!
        assertEquals("com.prinorix.bola.module_matches.view.activity.AnchorLiveActivity", room.component!!.className)
        assertTrue(room.getLongExtra("groupId", 0) > 0)
        pages.currentItem = 2
        Screens.settle()
        assertTrue(Screens.texts(main).contains("Hoops Nina live"))
    }

    @Test
    fun messagesShowTheUnreadCountThenThePublishedMessagesOpenTheirDetailAndClearTheCount() {
        val main = Main.open()
        assertEquals("3", main.findViewById<android.widget.TextView>(R.id.home_tv_message).text.toString())
        main.findViewById<View>(R.id.home_message_layout).performClick()
        val list = Screens.launch<Activity>(Screens.nextStarted()!!)
        val rows = Screens.rows(list.findViewById(R.id.message_rv))
        // itemCount counts the adapter's items, while rows reads only laid-out children, so the
        // two numbers can differ.
        assertEquals(3, list.findViewById<RecyclerView>(R.id.message_rv).adapter!!.itemCount)
        assertEquals(listOf("Live today", "Cup draw"), rows.map { it.first() })
        list.findViewById<RecyclerView>(R.id.message_rv).getChildAt(1).performClick()
        val detail = Screens.nextStarted()!!
        assertEquals("MessageDetailActivity", detail.component?.className?.substringAfterLast('.'))
        assertEquals("https://h5.app.example/msg/2", detail.getStringExtra("web_url"))
        // A freshly opened main screen must hide the badge once a message has been opened.
        assertEquals(View.GONE, Main.open().findViewById<View>(R.id.home_tv_message).visibility)
    }

    @Test
    fun webBannerOpensTheWebPageWithItsTitleAndAddress() {
        val main = Main.open()
        // each banner page shown is tapped; the Hot page's web banner opens /main/web
        val pager = main.findViewById<ViewPager>(R.id.home_banner_vp)
        // Every laid-out banner page is tapped; mapNotNull keeps only taps that start something,
        // each polled for up to five seconds.
        val started = (0 until pager.childCount).mapNotNull {
            pager.getChildAt(it).findViewById<View>(R.id.card_image).performClick()
            Screens.nextStarted()
        }
        // single requires exactly one started intent to target WebActivity.
        val web = Screens.launch<Activity>(started.single { it.component!!.className.endsWith(".WebActivity") })
        assertTrue(Screens.texts(web).contains(web.getString(R.string.app_name)))
        // Depth-first search for the first WebView in the window.
        fun find(v: View): WebView? = v as? WebView ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The shadow records the last url loaded, since Robolectric's WebView fetches nothing.
        assertEquals("https://h5.app.example/promo/season", shadowOf(find(web.window.decorView)!!).lastLoadedUrl)
    }
}
