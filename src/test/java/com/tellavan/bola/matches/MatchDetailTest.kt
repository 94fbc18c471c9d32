/*
 * Opens the football detail screen for series 1015 after Screens.hostServices and checks the
 * header's teams and score. Moving StandIn.server's clock 15 minutes ahead makes the pushed goal
 * reach the score, and the shift is undone in finally. The animation button shows a WebView
 * loading a URL that carries the series id, and the video button shows the play layout.
 */
package com.tellavan.bola.matches

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.tellavan.bola.R
import com.tellavan.bola.Screens
import com.tellavan.bola.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 13: the football detail header, a goal pushed by the socket reaching its score, and its video and animation buttons. */
@RunWith(RobolectricTestRunner::class)
class MatchDetailTest {
    init { StandIn.server }

    @Test
    fun headerShowsTeamsAndTakesPushedScore() {
        Screens.hostServices()
        val screen = Screens.open<Activity>("/matches/football/detail") { it.withLong("seriesId", 1015) }
        val score = screen.findViewById<TextView>(R.id.match_tv_score)
        assertEquals("1 : 0", score.text.toString())
        assertTrue(Screens.texts(screen).containsAll(listOf("Premier Division", "NGR", "LAK")))
        // Moving the clock 15 minutes ahead is what brings the pushed goal; the screen is not
        // refreshed by hand.
        StandIn.server.advanceMinutes(15)
        try {
            Screens.settle()
            assertEquals("1 : 1", score.text.toString())
        } finally {
            // Restores the clock whether or not the score assertion passed.
            StandIn.server.advanceMinutes(-15)
        }

        val video = screen.findViewById<View>(R.id.match_ib_video)
        val animation = screen.findViewById<View>(R.id.match_ib_anim)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(video.visibility, animation.visibility))
        animation.performClick()
        val page = screen.findViewById<WebView>(R.id.match_webview)
        assertEquals(View.VISIBLE, page.visibility)
        // Only the path and query are checked, so the host the URL is loaded from does not matter.
        assertTrue(shadowOf(page).lastLoadedUrl, "/animation/?seriesId=1015" in shadowOf(page).lastLoadedUrl)
        video.performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.match_play_layout).visibility)
    }
}
