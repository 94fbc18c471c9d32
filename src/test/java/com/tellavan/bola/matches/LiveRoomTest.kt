/*
 * Drives the live room for group 8001 through the account roles it supports: a signed-in viewer,
 * the Main.signIn account, and the anchor. Each test signs in, then calls Screens.hostServices,
 * then opens the room. Other viewers' messages are injected through StandIn.asOtherViewer with the
 * room's roomId, and a wait follows so that the chat list updates. Server-clock shifts are always
 * undone in finally, so later tests see an unshifted clock.
 */
package com.tellavan.bola.matches

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.session.AccountManager
import com.prinorix.bola.module_matches.view.activity.AnchorLiveActivity
import com.tellavan.bola.R
import com.tellavan.bola.Screens
import com.tellavan.bola.StandIn
import com.tellavan.bola.main.Main
import com.tellavan.bola.user.signInWithCode
import com.tellavan.bola.user.tall
import com.tellavan.bola.user.tapText
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 20: the live room shows its anchor and viewers, keeps a follow, relays chat, sends gifts and lets the anchor mute. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomTest {
    init { StandIn.server }

    /**
     * Every test opens the same room, so anything the server keeps for it, such as a follow,
     * carries from one opening to the next.
     */
    private fun openRoom() = Screens.open<AnchorLiveActivity>("/matches/anchor/live") { it.withLong("groupId", 8001L) }

    @Test
    fun roomShowsAnchorAndViewersAndFollowIsKept() {
        signInWithCode("room.viewer@app.example")
        Screens.hostServices()
        val room = openRoom()
        assertEquals("Coach Lin", room.findViewById<TextView>(R.id.live_tv_name).text.toString())
        val viewers = room.findViewById<TextView>(R.id.chat_room_tv_look).text.toString().toInt()
        // Only a lower bound is asserted, because the viewer count may grow.
        assertTrue("viewers: $viewers", viewers >= 1520)
        val follow = room.findViewById<TextView>(R.id.live_tv_follow)
        assertEquals(room.getString(R.string.follow), follow.text.toString())

        follow.performClick()
        // The follow click shows a popup window rather than a dialog, so it is read as the
        // application's latest popup, and its own follow button confirms the follow.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<TextView>(R.id.follow_tv_follow).performClick()
        Screens.settle()
        assertEquals(room.getString(R.string.followed), follow.text.toString())

        // The room is opened a second time to prove the follow state comes back from storage and
        // is not only kept on the first screen.
        room.finish()
        val again = openRoom()
        assertEquals(again.getString(R.string.followed), again.findViewById<TextView>(R.id.live_tv_follow).text.toString())
    }

    /** Another viewer's text reaches the room's chat; a gift sent from the picker is paid for and bannered. */
    @Test
    fun roomChatAndGiftReachTheRoom() {
        Main.signIn()
        Screens.hostServices()
        val room = openRoom()
        val guest = StandIn.otherViewer()
        // The message is sent as another viewer, so it reaches the room the way a real chat
        // message does, not through this screen's input.
        StandIn.asOtherViewer("user/chat/sendMsg", JSONObject().put("chatRoomNo", room.roomId).put("msg", "Nice stream"), guest)
        Screens.settle(50)
        val chat = tall(room.roomMessageAdapter.requireView().findViewById<RecyclerView>(R.id.chat_room_rv))
        // endsWith is used because a chat row prefixes the text with more than the message.
        assertTrue(Screens.rows(chat).flatten().any { it.endsWith("Nice stream") })

        room.findViewById<View>(R.id.live_iv_gift).performClick()
        Screens.settle(5)
        val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The exact order fixes the five amounts followed by the send button.
        assertEquals(listOf("1", "5", "20", "99", "500", "Send"), Screens.texts(tall(picker)))
        tapText(picker, "5")
        picker.findViewById<View>(R.id.tv_send).performClick()
        Screens.settle()
        // The coin balance left after the gift tapped as 5.
        assertEquals(495f, room.giftWindow.coin)
        assertTrue(Screens.texts(room).toString(), Screens.texts(room).contains("Demo in Coach Lin live room sent"))
    }

    /** The anchor long-presses a viewer's text and mutes him for 12 hours: still muted 11 hours on. */
    @Test
    fun anchorMutesAViewerForTheHoursChosen() {
        // Signs in as the anchor by storing the login result directly, so that long-pressing a
        // message offers the mute dialog.
        AccountManager.saveUserInfo(Main.login("anchor@app.example", "anchor12").data)
        Screens.hostServices()
        val room = openRoom()
        val guest = StandIn.otherViewer()
        fun say(text: String) = StandIn.asOtherViewer("user/chat/sendMsg", JSONObject().put("chatRoomNo", room.roomId).put("msg", text), guest)
        say("Too loud")
        Screens.settle(50)
        val chat = tall(room.roomMessageAdapter.requireView().findViewById<RecyclerView>(R.id.chat_room_rv))
        (0 until chat.childCount).map { chat.getChildAt(it) }.last { Screens.texts(it).any { t -> t.endsWith("Too loud") } }.performLongClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.radio_hour12).performClick()
        // The first reason in the list is chosen, before tv_ok is pressed.
        tall(dialog.findViewById<RecyclerView>(R.id.recycler_view_reason)).getChildAt(0).performClick()
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        Screens.settle()
        assertEquals(listOf("The user is muted for 12 hours"), Screens.texts(ShadowToast.getLatestToast().view!!))
        // The clock is moved 11 hours ahead, one hour inside the 12-hour mute, and the guest's
        // send must then return code 10425.
        StandIn.server.advanceMinutes(11 * 60)
        try {
            assertEquals(10425, say("Still here?").getInt("code"))
        } finally {
            // The 11-hour shift is undone even when the assertion fails, so later tests share an
            // unshifted clock.
            StandIn.server.advanceMinutes(-11 * 60)
        }
    }
}
