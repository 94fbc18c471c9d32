package com.tellavan.bola.matches

import android.widget.TextView
import com.prinorix.bola.module_matches.view.activity.AnchorLiveActivity
import com.tellavan.bola.R
import com.tellavan.bola.Screens
import com.tellavan.bola.StandIn
import com.tellavan.bola.user.signInWithCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 20: the live room shows its anchor and viewers, and following through the screen is kept by the backend. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomTest {
    init { StandIn.server }

    private fun openRoom() = Screens.open<AnchorLiveActivity>("/matches/anchor/live") { it.withLong("groupId", 8001L) }

    @Test
    fun roomShowsAnchorAndViewersAndFollowIsKept() {
        signInWithCode("room.viewer@app.example")
        Screens.hostServices()
        val room = openRoom()
        assertEquals("Coach Lin", room.findViewById<TextView>(R.id.live_tv_name).text.toString())
        val viewers = room.findViewById<TextView>(R.id.chat_room_tv_look).text.toString().toInt()
        assertTrue("viewers: $viewers", viewers >= 1520)
        val follow = room.findViewById<TextView>(R.id.live_tv_follow)
        assertEquals(room.getString(R.string.follow), follow.text.toString())

        follow.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<TextView>(R.id.follow_tv_follow).performClick()
        Screens.settle()
        assertEquals(room.getString(R.string.followed), follow.text.toString())

        room.finish()
        val again = openRoom()
        assertEquals(again.getString(R.string.followed), again.findViewById<TextView>(R.id.live_tv_follow).text.toString())
    }
}
