/*
 * Opens the main screen and reads the match rows inside the first hot-matches item. It then moves
 * StandIn.server ten minutes on and expects the rows to change to the scores the server now
 * serves. Rows are paired with served matches by home team name. Live basketball rows (gameId 102)
 * must show node and time together as a non-numeric stage, both before and after the change. The
 * clock is wound back in finally so later tests see the original data.
 */
package com.tellavan.bola.main

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import api.service.impl.LiveVideoApi
import com.tellavan.bola.R
import com.tellavan.bola.Screens
import com.tellavan.bola.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 3 and 9: the main screen subscribes its tags on the socket, and pushed scores and stages reach Home. */
@RunWith(RobolectricTestRunner::class)
class SocketTest {

    @Test
    fun scoresPushedForTheSubscribedTagsReachTheHotMatches() {
        val main = Main.open()
        val hot = main.findViewById<RecyclerView>(R.id.hot_recycler)
        fun shown(): List<List<String>> {
            // Runs the main looper for two seconds of looper time so posted updates reach the
            // list, then keeps only rows with at least five texts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            return Screens.rows(hot.getChildAt(0).findViewById(R.id.ball_rv)).filter { it.size >= 5 }
        }
        // Asks the server directly, at its current time, for the matches Home should now show.
        fun served() = runBlocking { LiveVideoApi.getInstance().getHomeLiveMatch() }!!.data!!.content!!.filterNotNull()
        // A live basketball row names its stage as the app does on a socket update, on load as after it.
        fun assertBasketballStage(rows: List<List<String>>) {
            val matched = served().filter { it.gameId == 102 }.mapNotNull { m -> rows.firstOrNull { m.hTeamName in it }?.let { row -> row to m } }
            assertTrue(rows.toString(), matched.isNotEmpty())
            // The row must contain node and time joined by a space, and node must not parse as a
            // number.
            matched.forEach { (row, m) -> assertTrue("$row $m", "${m.node} ${m.time}" in row && m.node.toIntOrNull() == null) }
        }
        val before = shown()
        assertBasketballStage(before)
        StandIn.server.advanceMinutes(10)
        try {
            // Lets the screen take in the socket push that follows the clock change before the
            // rows are read again.
            Screens.settle()
            val after = shown()
            val served = served()
            val matched = after.mapNotNull { row -> served.firstOrNull { it.hTeamName in row }?.let { m -> row to m } }
            assertTrue(after.toString(), matched.isNotEmpty())
            // The last four texts of each matched row must be home name, home score, away name and
            // away score as served after the advance.
            matched.forEach { (row, m) -> assertEquals(listOf(m.hTeamName, "${m.hScore}", m.aTeamName, "${m.aScore}"), row.takeLast(4)) }
            assertBasketballStage(after)
            assertNotEquals(before, after)
        } finally {
            StandIn.server.advanceMinutes(-10)
        }
    }
}
