/*
 * Runs a foreground service that downloads an update package and shows its progress in a custom
 * notification. A start intent with action code_download and a URL extra starts a DownloadTask,
 * with this service as its listener. The task's progress callbacks redraw the notification.
 * Success removes the foreground notification and hands the file to the APK installer, while
 * failure only removes the notification. Each redraw calls startForeground again with the same id,
 * which replaces the earlier notification rather than adding another.
 */
package com.prinorix.bola.module_base.version.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.res.IconIds
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.update.download.DownloadListener
import app.update.download.DownloadTask
import app.update.install.ApkInstaller
import app.context.AppContext
import app.util.AppInfo
import java.io.File

/**
 * 展示更新进度的服务
 */
class NotificationService : Service(), DownloadListener {

    //在此定义 Notification 的 Id，方便对其更新
    private val notificationId = 0x02
    /**
     * Used for every notification this service builds; on Android O and later the channel with
     * this id is created again before each build.
     */
    private val channelId = "channel_listen_book"


    /**
     * 软件名称
     */
    private val channelName =
        AppInfo.instance.getAppName(AppContext.getContext()) ?: ""


    /**
     * Binding is not supported; the service is driven only through start intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // A null intent or any other action starts nothing.
        when (intent?.action) {
            "code_download" -> {
                val url = intent?.getStringExtra("intent_url")
                if (url != null) {

                    // Falls back to an empty path when the app's external downloads directory is
                    // unavailable.
                    val downloadDir =
                        getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath ?: ""
                    val task = DownloadTask()
                    task.download(url, downloadDir, this)

                    // Puts the service in the foreground at 0% at once, before any progress
                    // callback arrives.
                    showProgressNotification(0)

                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onProgress(progress: Int) {
        showProgressNotification(progress)
    }

    /**
     * stopForeground(true) also removes the progress notification, so it is gone before the
     * installer is launched.
     */
    override fun onSuccess(downloadFile: File) {

        //下载完成，终止服务
        stopForeground(true)
        Log.i("testProgress", "path  ${downloadFile.absolutePath}")

        //下载成功，安装APK
        ApkInstaller.installApk(AppContext.getContext(), downloadFile)
    }

    override fun onFailure() {
        //下载失败
        stopForeground(true)
    }

    @SuppressLint("RemoteViewLayout")
    fun showProgressNotification(progress: Int) {
        /**
         * 绘制通知
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Low importance keeps the channel silent, and creating a channel whose id already
            // exists does not add a second one, so each progress update keeps a single channel.
            val channel =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
            channel.also {
                it.enableLights(true)//是否开启指示灯
                it.setShowBadge(true)//是否在久按桌面图标时显示此渠道的通知
                it.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }

            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }

        // setOnlyAlertOnce means the frequent rebuilds during a download do not alert the user
        // again after the first one.
        val builder = NotificationCompat.Builder(this, channelName)
            .setChannelId(channelId)
            .setSmallIcon(IconIds.ic_logo)
            .setOngoing(true)  //用户无法删除该通知
            .setDefaults(8)
            .setOnlyAlertOnce(true)


        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        //设置自定义通知样式，进度条等
        val packageName = AppInfo.instance.getPackageName(AppContext.getContext())
        val remoteViews = RemoteViews(packageName, LayoutRes.notification_download)
        remoteViews.setTextViewText(IdRes.notification_tv_progress, "$progress%")
        // progress is treated as a share of a fixed maximum of 100; for example 37 draws the bar a
        // little over a third full and shows the text 37%.
        remoteViews.setProgressBar(IdRes.notification_progress, 100, progress, false)
        builder.setContent(remoteViews)

        //发送通知
        val notification = builder.build()
        //开启定义的 Id 来开启服务
        startForeground(notificationId, notification)
    }

}
