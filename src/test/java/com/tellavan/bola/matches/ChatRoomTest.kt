/*
 * Signs in, opens football match 1015 on its chat tab and sends a text. It then acts as another
 * viewer through StandIn.asOtherViewer calls. These look up the room number by seriesId, check
 * that the history holds the sent text, and send a reply. The screen must then show a viewer count
 * above zero and both texts, with the sent one above the reply.
 */
package com.tellavan.bola.matches

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinorix.bola.module_matches.view.activity.FootballMatchActivity
import com.tellavan.bola.R
import com.tellavan.bola.Screens
import com.tellavan.bola.StandIn
import com.tellavan.bola.user.signInWithCode
import com.tellavan.bola.user.tall
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 14: the match chat room joins its group, shows its viewer count, sends a text, and shows another viewer's text relayed through IM. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomTest {
    /**
     * Touches StandIn.server when each test instance is built, before any screen opens.
     */
    init { StandIn.server }

    @Test
    fun sendsTextAndShowsAnotherViewersText() {
        signInWithCode("chat.fan@app.example")
        Screens.hostServices()
        val screen = Screens.open<FootballMatchActivity>("/matches/football/detail") { it.withLong("seriesId", 1015) }
        // Tab 1 holds the chat room fragment, and settle lets it load before its view is read.
        screen.tabLayout.getTabAt(1)!!.select()
        Screens.settle()
        val chat = screen.chatRoomFragment!!.requireView()
        val list = chat.findViewById<RecyclerView>(R.id.chat_room_rv)

        chat.findViewById<EditText>(R.id.chat_room_et_input).setText("What a save!")
        chat.findViewById<View>(R.id.chat_room_ib_send).performClick()
        Screens.settle()
        // An emptied input after the send shows the text was taken.
        assertEquals("", chat.findViewById<EditText>(R.id.chat_room_et_input).text.toString())

        val room = StandIn.asOtherViewer("user/chat/getChatInfoBySeriesId", JSONObject().put("seriesId", 1015))
            .getJSONObject("data").getString("chatRoomNo")
        val guest = StandIn.otherViewer()
        // The same guest from otherViewer is passed to the history and send calls so both run as
        // one viewer.
        val history = StandIn.asOtherViewer("user/chat/historyPage", JSONObject().put("chatRoomNo", room), guest)
        assertTrue(history.toString(), history.toString().contains("What a save!"))
        StandIn.asOtherViewer("user/chat/sendMsg", JSONObject().put("chatRoomNo", room).put("msg", "Offside, surely"), guest)
        // A longer settle gives the relayed reply time to reach the list.
        Screens.settle(50)

        assertTrue(chat.findViewById<TextView>(R.id.chat_room_tv_look).text.toString().toInt() > 0)
        // Joins every row's texts in list order, so the index comparison checks that the sent text
        // comes before the reply.
        val shown = Screens.rows(tall(list)).flatten().joinToString("\n")
        assertTrue(shown, shown.contains("What a save!") && shown.contains("Offside, surely"))
        assertTrue(shown, shown.indexOf("What a save!") < shown.indexOf("Offside, surely"))
    }
}
