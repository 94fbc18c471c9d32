/*
 * Sets up process-wide state when the app starts: the language-wrapped base context, the router,
 * the WebSocket manager, push, account, payment and cache helpers, and then two attribution SDKs.
 * onCreate runs the init steps in a fixed order and ends with Adjust. From then on, Adjust's
 * lifecycle callbacks forward every activity resume and pause to it. Firebase setup fetches the
 * push token asynchronously, and handleFcmToken caches it in preferences. The current language
 * topic is also kept in preferences, so a language change swaps the subscription.
 */
package com.tellavan.bola

import com.liulishuo.okdownload.OkDownloadProvider
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import app.floatwindow.GroupCache
import app.data.session.AccountManager
import app.data.session.UserSession
import app.websocket.WebSocketManager
import app.context.AppContext
import app.util.ImManager
import app.util.LanguageManager
import app.util.PrefsHelper
import app.pay.PayHelper
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEventFailure
import com.adjust.sdk.AdjustEventSuccess
import com.adjust.sdk.AdjustSessionFailure
import com.adjust.sdk.AdjustSessionSuccess
import com.adjust.sdk.LogLevel
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils

class BolaApplication : Application() {

    /**
     * Holds the Adjust listener bodies. Each one only logs what the SDK passes in, and only
     * onDeeplinkResponse returns anything to it.
     */
    companion object {
        private fun onAttributionChanged(attribution: AdjustAttribution?) {
            LogUtils.i("Attribution callback called!")
            LogUtils.i("Attribution: $attribution")
        }

        private fun onEventSuccess(eventSuccess: AdjustEventSuccess?) {
            LogUtils.i("Event success callback called!")
            LogUtils.i("Event success data: $eventSuccess")
        }

        private fun onEventFailure(eventFailure: AdjustEventFailure?) {
            LogUtils.i("Event failure callback called!")
            LogUtils.i("Event failure data: $eventFailure")
        }

        private fun onSessionSuccess(sessionSuccess: AdjustSessionSuccess?) {
            LogUtils.i("Session success callback called!")
            LogUtils.i("Session success data: $sessionSuccess")
        }

        private fun onSessionFailure(sessionFailure: AdjustSessionFailure?) {
            LogUtils.i("Session failure callback called!")
            LogUtils.i("Session failure data: $sessionFailure")
        }

        /**
         * Returning true lets Adjust open the deferred deep link itself. Returning false would
         * leave the link only logged here.
         */
        private fun onDeeplinkResponse(deeplink: Uri?): Boolean {
            LogUtils.i("Deferred deep link callback called!")
            LogUtils.i("Deep link URL: $deeplink")
            return true
        }

        /**
         * Called from the token task listener set in initFirebase. A failed task is logged and
         * returns without touching the stored token. On success, the token is written to the
         * fcm_push_token preference only when it differs from the stored value, so an unchanged
         * token causes no write.
         */
        fun handleFcmToken(task: Task<String?>) {
            LogUtils.iTag(
                "FirebaseMessagingTAG",
                "task.isSuccessful==" + task.isSuccessful
            )
            if (!task.isSuccessful) {
                LogUtils.iTag("FirebaseMessagingTAG", "Fetching FCM registration token failed", task.exception)
                return
            }

            // Get new FCM registration token
            val token = task.result

            val cToken = PrefsHelper.getString(
                "fcm_push_token"
            )
            if (token != cToken) {
                PrefsHelper.putString("fcm_push_token", token)
            }
            LogUtils.i("FirebaseMessagingTAG", token)
        }
    }

    /**
     * AppContext receives the raw base context before it is wrapped, and base!! throws if the
     * system passes null. super receives the context returned by LanguageManager.wrapContext, so
     * that context backs this Application.
     */
    override fun attachBaseContext(base: Context?) {
        AppContext.setContext(base!!)
        super.attachBaseContext(LanguageManager.wrapContext(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LanguageManager.wrapContext(this)
    }

    override fun onCreate() {
        super.onCreate()
        // The steps run one after another on the main thread before any activity starts, so a slow
        // step delays the first screen. Routing is set up first.
        initArouter()
        initSdks()
        initCoreServices()
        initAppsFlyer()
        initAdjust() // 👉 Adjust 在最后初始化
    }

    /**
     * ARouter's log and debug switches take effect only when set before ARouter.init. Route setup
     * is split around the init call: registerBeforeInit runs before it and addAfterInit after it.
     */
    fun initArouter() {
        ARouter.openLog()
        ARouter.openDebug()
        AppRoutes.registerBeforeInit()
        ARouter.init(this)
        AppRoutes.addAfterInit()
    }

    /**
     * initFirebase returns before the push token arrives; handleFcmToken receives it later.
     * AccountManager.loadUserInfo runs before UserSession.restoreUser, in that order.
     */
    fun initSdks() {

        // 初始化 WebSocket 管理器
        WebSocketManager.init(this)

        // OkDownload gets its context here: no manifest merger registers its provider
        OkDownloadProvider.context = this

        // 初始化 Firebase token 获取
        initFirebase()

        // 初始化账户管理器
        AccountManager.loadUserInfo()

        // 初始化用户会话并恢复用户数据
        UserSession.restoreUser()

        // 初始化支付助手
        PayHelper.getInstance().startConnection(this)

        // 加载分组缓存
        GroupCache.load()
    }

    fun initCoreServices() {
        // Initialize the IM manager
        ImManager.init()
    }

    /**
     * A zero minimum gap means AppsFlyer counts every launch as a new session. init must come
     * before start, which begins tracking.
     */
    fun initAppsFlyer() {
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.setDebugLog(false)
        appsFlyer.setMinTimeBetweenSessions(0)
        appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", null, this)
        appsFlyer.start(this)
    }

    /**
     * Uses the production environment with verbose logging. Every listener below forwards to the
     * logging helpers in the companion object.
     */
    fun initAdjust() {
        val config = AdjustConfig(
            this,
            "YOUR_ADJUST_APP_TOKEN",
            AdjustConfig.ENVIRONMENT_PRODUCTION
        )

        config.setLogLevel(LogLevel.VERBOSE)

        // 设置回调监听器
        config.setOnAttributionChangedListener { attribution ->
            onAttributionChanged(attribution)
        }

        // 设置事件跟踪回调监听器
        config.setOnEventTrackingSucceededListener { eventSuccess ->
            onEventSuccess(eventSuccess)
        }

        config.setOnEventTrackingFailedListener { eventFailure ->
            onEventFailure(eventFailure)
        }

        // 设置会话跟踪回调监听器
        config.setOnSessionTrackingSucceededListener { eventSuccess ->
            onSessionSuccess(eventSuccess)
        }

        config.setOnSessionTrackingFailedListener { sessionFailure ->
            onSessionFailure(sessionFailure)
        }

        // 设置延迟深度链接监听器
        config.setOnDeeplinkResponseListener { deeplink ->
            onDeeplinkResponse(deeplink)
        }

        // 在后台发送
        config.setSendInBackground(true)

        // Adjust.onCreate starts the SDK with this config. The callbacks registered next supply
        // the resume and pause calls it uses for session tracking, and they only see activities
        // resumed after this point.
        Adjust.onCreate(config)
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }

    /**
     * 初始化 Firebase
     */
    fun initFirebase() {
        // 初始化 Firebase App
        FirebaseApp.initializeApp(this)
        // 检查 Google Play Services 是否可用
        val resultCode =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        LogUtils.d(
            "FirebaseMessagingTAG",
            "resultCode=" + resultCode + "  ==   " + (resultCode == ConnectionResult.SUCCESS)
        )
        // 获取 Firebase 推送令牌
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task: Task<String?> ->
                handleFcmToken(
                    task
                )
            }
        // 设置主题并订阅
        val newTopic = "bola-" + LanguageManager.getLanguage()
        val oldTopic = PrefsHelper.getString(
            "fcm_push_topic"
        )
        if (!oldTopic.isNullOrEmpty() && oldTopic != newTopic) {
            // 取消旧主题订阅
            FirebaseMessaging.getInstance().unsubscribeFromTopic(oldTopic)
        }

        FirebaseMessaging.getInstance().subscribeToTopic(newTopic)
        // Saved as soon as the subscription is requested, without waiting for it to finish, so the
        // next start compares against this topic.
        PrefsHelper.putString("fcm_push_topic", newTopic)
    }

    /**
     * Only pause and resume are forwarded to Adjust; the other callbacks are left empty.
     */
    class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityDestroyed(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}
    }
}
