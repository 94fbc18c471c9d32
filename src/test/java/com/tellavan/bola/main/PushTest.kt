/*
 * Feeds two notification pushes to BolaFirebaseMessagingService and reads the intent saved in each
 * posted notification's content PendingIntent. A goto of LIVE_VIDEO_DETAIL must lead to
 * AnchorLiveActivity with the id as groupId. SERIES_DETAIL must lead to FootballMatchActivity with
 * the id as seriesId. Both intents are checked only after both pushes, so the first notification's
 * target must survive the second push.
 */
package com.tellavan.bola.main

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.tellavan.bola.firebase.BolaFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 10: a push's tap opens the match or the live room it names, each push its own. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    /**
     * Builds a RemoteMessage from a Bundle. The gcm.n. keys give it a notification with this title
     * and a body of the title plus now. Each data pair becomes a plain entry that the service
     * reads as message data.
     */
    private fun push(title: String, vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1")
        putString("gcm.n.title", title)
        putString("gcm.n.body", "$title now")
        data.forEach { (key, value) -> putString(key, value) }
    })

    @Test
    fun eachPushOpensWhatItNames() {
        val service = Robolectric.buildService(BolaFirebaseMessagingService::class.java).create().get()
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        service.onMessageReceived(push("Coach Lin is live", "goto" to "LIVE_VIDEO_DETAIL", "id" to "8001"))
        // Takes the newest notification, which belongs to the push just sent, and unwraps the
        // intent its PendingIntent would fire.
        val room = shadowOf(notifications.allNotifications.last().contentIntent).savedIntent
        // Pauses a few milliseconds so the two pushes do not arrive at the same instant.
        Thread.sleep(5)
        service.onMessageReceived(push("Kick-off", "goto" to "SERIES_DETAIL", "id" to "12", "sportType" to "101"))
        val match = shadowOf(notifications.allNotifications.last().contentIntent).savedIntent

        assertEquals("com.prinorix.bola.module_matches.view.activity.AnchorLiveActivity", room.component!!.className)
        assertEquals(8001L, room.getLongExtra("groupId", 0))
        assertEquals("com.prinorix.bola.module_matches.view.activity.FootballMatchActivity", match.component!!.className)
        assertEquals(12L, match.getLongExtra("seriesId", 0))
    }
}
