/*
 * Turns incoming FCM messages into system notifications. If the message has a data map, it is
 * serialised to JSON and read back as PushData, whose goto, id and sportType fields pick the
 * screen a tap opens. Only messages with a notification part are shown. When the notification has
 * an image, it is loaded synchronously through Glide and used as the large icon.
 */
package com.tellavan.bola.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import app.model.push.PushData
import app.util.JsonUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.prinorix.bola.modelu_mian.view.activity.main.MainActivity
import com.prinorix.bola.module_matches.view.activity.AnchorLiveActivity
import com.prinorix.bola.module_matches.view.activity.BasketballMatchActivity
import com.prinorix.bola.module_matches.view.activity.FootballMatchActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.tellavan.bola.R
import java.util.concurrent.ExecutionException

/**
 * fcm 推送通知
 */
class BolaFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Same log tag as the token handling in BolaApplication, so one log filter shows both.
     */
    private val tag = "FirebaseMessagingTAG"

    override fun onMessageReceived(message: RemoteMessage) {
        Log.d(tag, "From: ${message.from}")
        // Stays null for messages without data, which keeps the tap target at MainActivity.
        var payload: String? = null
        if (message.data.isNotEmpty()) {
            val p: Map<String, String> = message.data
            payload = JsonUtil.toJson(p).toString()
            Log.d(tag, "Message data payload: ${message.data}")
            Log.d(tag, "Message data payload: $payload")
        }

        // Data-only messages stop after logging; nothing below runs without a notification part.
        message.notification?.let {
            val title = it.title
            val content = it.body
            val imageUri = it.imageUrl
            var notificationBmp: Bitmap? = null
            // submit().get() blocks this service thread until the image loads. A failed or
            // interrupted load leaves the bitmap null, and the notification is then posted without
            // a large icon.
            try {
                if (imageUri != null)
                    notificationBmp = Glide.with(this)
                        .asBitmap()
                        .load(imageUri)
                        .centerCrop()
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            Log.d(tag, "title: $title")
            Log.d(tag, "body: $content")
            Log.d(tag, "imageUri: $imageUri")

            // The default target is MainActivity. It changes only for goto LIVE_VIDEO_DETAIL, or
            // for SERIES_DETAIL with a sportType; any other goto keeps the default.
            var intent = Intent(this, MainActivity::class.java)
            if (!TextUtils.isEmpty(payload)) {
                val pushData = JsonUtil.fromJson(payload, PushData::class.java)
                val goto = pushData?.goto
                if (goto == "LIVE_VIDEO_DETAIL") {
                    intent = Intent(this, AnchorLiveActivity::class.java)
                    // The id goes in as a Long extra named groupId. With no id, the live screen
                    // opens without that extra.
                    pushData?.id?.let { id ->
                        intent.putExtra("groupId", id.toLong())
                    }
                } else if (goto == "SERIES_DETAIL") {

                    pushData?.sportType?.let {

                        // sportType 101 selects the football screen and every other value selects
                        // the basketball one; for example, 102 opens BasketballMatchActivity. A
                        // SERIES_DETAIL push without a sportType stays on MainActivity.
                        intent = if (it == 101) Intent(
                            this,
                            FootballMatchActivity::class.java
                        ) else Intent(
                            this,
                            BasketballMatchActivity::class.java
                        )
                        pushData.id?.let { id ->
                            intent.putExtra("seriesId", id.toLong())
                        }

                    }
                }
            }

            // If the target activity is already in the task, the activities above it are cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Android 12 and later require an explicit mutability flag on a PendingIntent. Each
            // message gets its own request code, so a tap carries this message's extras.
            val requestCode = System.currentTimeMillis().toInt()
            // toInt keeps only the low 32 bits of the millisecond clock, so the request code may
            // be negative. Before Android 12, the intent stays mutable and FLAG_ONE_SHOT lets it
            // be sent only once.
            val pendingIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.getActivity(
                    this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                else PendingIntent.getActivity(
                    this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_ONE_SHOT
                )

            // The builder and the channel created below both use this id, so they refer to the
            // same channel.
            val channelId = getString(R.string.default_notification_channel_id)
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setContentText(content)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent)

            notificationBmp?.let {
                notificationBuilder.setLargeIcon(it)
            }

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists keeps its importance as it is. The name
                // shown to the user comes from R.string.notice.
                val channel = NotificationChannel(
                    channelId, resources.getString(R.string.notice), NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }
            // Every notification uses id 0, so a new push replaces one that is still showing
            // instead of adding a second.
            notificationManager.notify(0, notificationBuilder.build())
        }
    }

    /**
     * Only defers to the base class; messages deleted on the server side get no handling here.
     */
    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }

    /**
     * Only logs the refreshed token. The fcm_push_token preference is updated by
     * BolaApplication.handleFcmToken when the app next fetches the token at startup.
     */
    override fun onNewToken(token: String) {
        Log.i(tag, "=============token: $token")

    }
}
