/*
 * Hosts the home, favorites and matches screens as fragments that stay added to one container and
 * are shown or hidden as bottom tabs change, and feeds live socket data into them. Setup relies on
 * initData assigning the tab layout and handling any deep link, then initViews building fragments
 * and tabs, then initListener wiring tab changes, shared LiveData events and the version check.
 * The socket is joined through serviceConnection, which subscribes socketListener to "/main/main"
 * on connect, and connectSocket tears that down and rejoins after login events. onDestroy clears
 * the global callback, the ActivityStack reference, the subscription and the media player.
 */
package com.prinorix.bola.modelu_mian.view.activity.main

import android.content.Intent
import android.content.res.Configuration
import com.prinorix.bola.module_base.version.service.NotificationService
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import app.crypto.CallbackHolder
import app.websocket.WebSocketManager
import app.sport.ws.ModuleList
import app.sport.ws.WsEventSeries
import app.sport.ws.WsGame
import app.sport.tags.MatchTags
import app.live.popup.GiftNotificationManager
import app.analytics.ActivityStack
import com.tellavan.bola.R
import com.prinorix.bola.modelu_mian.view.fragment.home.HomeFragment
import com.prinorix.bola.modelu_mian.vm.MainViewModel
import com.tellavan.bola.R as BaseR
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.version.view.VersionDialog
import com.prinorix.bola.module_base.view.activity.ForceOutActivity
import com.prinorix.bola.module_base.view.dialog.MessageDialog
import com.prinorix.bola.module_favorites.view.fragment.FavoritesFragment
import com.prinorix.bola.module_float.FloatActivity
import com.prinorix.bola.module_matches.view.fragment.MatchesFragment
import app.socket.aidl.SocketDataCallback
import app.util.AppInfo
import app.util.JsonUtil
import app.util.PrefsHelper
import app.util.ToastUtil
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.VibrateUtils
import com.blankj.utilcode.util.LogUtils
import java.util.Timer
import java.util.TimerTask
import unnamed.BaseFragment

class MainActivity : FloatActivity<MainViewModel>() {

    /**
     * Created on the first reminder sound and reused afterwards, then stopped and released in
     * onDestroy.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * True for two seconds after a first back press, and a second press inside that window closes
     * every activity.
     */
    private var backPressedOnce = false

    /**
     * Filled by the ARouter injector from the launching intent's "uri" extra, and read by initData
     * as a deep link.
     */
    @JvmField
    var uri: Uri? = null

    /**
     * Assigned in initData, while initViews and initListener both use it, so initData must have
     * run before them.
     */
    private lateinit var mTabLayout: TabLayout
    /**
     * Serves both as the TabLayout position and as the fragments key, because tabs are added in
     * the same order as keys 0 to 2.
     */
    private var currentTab = 0
    private var versionDialog: VersionDialog? = null

    /**
     * Keyed by tab position, and every fragment stays added to the container, only being shown or
     * hidden.
     */
    private var fragments = hashMapOf<Int, BaseFragment>()
    private var tabViews = arrayListOf<View>()

    /**
     * Built on first use through getAdapter, so no GiftNotificationManager exists until a tab is
     * selected or a live event arrives on the matches tab.
     */
    private val adapterLazy: Lazy<GiftNotificationManager> = lazy {
        GiftNotificationManager(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initViews() {
        AnimationUtils.loadAnimation(requireContext(), R.anim.bt_click_scale)

        // 初始化Fragment
        fragments[0] = HomeFragment()
        fragments[1] = FavoritesFragment()
        fragments[2] = MatchesFragment()

        // 创建自定义标签
        tabViews.apply {
            // This order must match the fragments keys: 0 home, 1 favorites, 2 matches.
            add(createTabView(getString(R.string.home_2), R.drawable.selector_tab_home_icon))
            add(createTabView(getString(R.string.favorites), R.drawable.selector_tab_favorites_icon))
            add(createTabView(getString(R.string.matches), R.drawable.selector_tab_matches_icon))
        }

        // 添加标签到TabLayout
        tabViews.forEachIndexed { index, view ->
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(view), index == currentTab)
        }
        addFragments()
        // The tab listener is only attached later in initListener, so the initially selected tab
        // fires no onTabSelected, and this call shows its fragment directly.
        showTab(currentTab)
        viewModel?.getVersion(this)
        viewModel?.getGuestInfo()
        // Once connected, serviceConnection subscribes socketListener and sends the match tags.
        WebSocketManager.getInstance()?.addListener(serviceConnection)
    }

    private fun addFragments() {
        // Each fragment gets its own add transaction and then a separate hide transaction, so all
        // three start attached but invisible.
        fragments.forEach { (_, fg) ->
            supportFragmentManager.beginTransaction()
                .add(R.id.main_fragment, fg)
                .commitAllowingStateLoss()
            hideFragment(fg)
        }
    }

    private fun createTabView(text: String, iconRes: Int): View {
        return LayoutInflater.from(this).inflate(R.layout.item_tab_home, null).apply {
            findViewById<ImageView>(R.id.home_tab_iv).setImageResource(iconRes)
            findViewById<TextView>(R.id.home_tab_tv).apply {
                this.text = text
                visibility = View.VISIBLE
            }
        }
    }

    override fun initListener() {
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    currentTab = it.position
                    showFragment(fragments[it.position])
                    // The gift notification container is visible only while the matches tab,
                    // position 2, is selected.
                    if (currentTab == 2) {
                        getAdapter().setContainerVisible(true)
                    } else {
                        getAdapter().setContainerVisible(false)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Hiding on unselect and showing on select together keep exactly one fragment
                // visible.
                tab?.let { hideFragment(fragments[it.position]) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // 事件订阅
        TLiveData.with<Int>("live_match_more").observe(this) {
            // Any Int posted to "live_match_more" switches to the matches tab and to that inner
            // page index.
            selectMatchesTab(it)
        }

        viewModel?.userInfo?.observe(this) {
            if (it == null) return@observe
            val newestVersion = it.newestVersion
            newestVersion?.let { version ->
                val curVersionName = AppInfo.getVersionName(this@MainActivity)
                // Each dotted part becomes an Int, with non-numeric parts counted as 0; for
                // example "2.1.beta" gives [2, 1, 0].
                val cur = curVersionName.split(".").map { p -> p.toIntOrNull() ?: 0 }; val new = version.split(".").map { p -> p.toIntOrNull() ?: 0 }
                // Parts are compared pairwise, with missing parts padded as 0, and the first
                // difference decides; the dialog is skipped when the installed version is equal or
                // newer. Example: installed "1.2.0" against "1.10" compares 2 with 10, gets -1,
                // and the dialog opens.
                if ((0 until maxOf(cur.size, new.size)).map { i -> cur.getOrElse(i) { 0 }.compareTo(new.getOrElse(i) { 0 }) }.firstOrNull { c -> c != 0 } ?: 0 >= 0) return@observe
                versionDialog = VersionDialog(this@MainActivity).apply {
                    showFullWidth()
                    // forceUpgrade selects the single-button layout.
                    setSingleButton(it.forceUpgrade)
                    setContent(it.updateContent)
                    setVersionText(it.versionCode)
                    setListener(object : VersionDialog.UpdateListener {
                        override fun onRenew() {
                            // An update that carries its APK is downloaded and installed here;
                            // otherwise the store page opens.
                            val apkUrl = it.apkUrl
                            if (apkUrl.isNullOrEmpty()) AppInfo.openAppStore(this@MainActivity)
                            else startService(Intent(this@MainActivity, NotificationService::class.java)
                                .setAction("code_download").putExtra("intent_url", apkUrl))
                        }

                        override fun onCancel() {
                        }
                    })
                }
            }
        }

        viewModel?.loginState?.observe(this) {
            if (it == true) {
                // A true loginState means the account is in use on another device.
                showLoggedInElsewhereDialog()
            }
        }
        // Both a login success and a message notification update rebuild the socket connection so
        // the subscription is renewed.
        val refreshToken = TLiveData.with<Boolean>("login_success")
        refreshToken.observe(this) {
            if (it == true)
                connectSocket()
        }
        val resetToken = TLiveData.with<Boolean>("message_notification_update")
        resetToken.observe(this) {
            if (it == true)
                connectSocket()
        }
    }

    override fun onFloatEmpty() {
    }

    override fun initData(bundle: Bundle?) {
        // Registers this instance globally, and onDestroy clears it again.
        ActivityStack.getInstance().mainActivity = this
        uri?.let { uriL ->
            val activities = uriL.getQueryParameter("activity")
            val groupId = uriL.getQueryParameter("groupid")
            // Only activity=anchorlive with a numeric groupid opens the anchor live route; a
            // groupid such as "abc" gives null from toLongOrNull, and nothing opens.
            if (activities == "anchorlive") {
                groupId?.toLongOrNull()?.let {
                    ARouter.getInstance().build("/matches/anchor/live").apply {
                        withLong("groupId", it)
                        navigation(requireContext())
                    }
                }
            }
        }
        mTabLayout = findViewById(R.id.main_tab_view)
    }

    fun hideFragment(fragment: Fragment?) {
        if (fragment == null) return
        supportFragmentManager.beginTransaction()
            .hide(fragment)
            .commitAllowingStateLoss()
        // HomeFragment gets setHotRefreshing whenever it is hidden, including the hide that
        // addFragments performs during setup.
        if (fragment is HomeFragment) {
            fragment.setHotRefreshing()
        }
    }

    fun showTab(index: Int) {
        showFragment(fragments[index])
    }

    private fun showFragment(fragment: Fragment?) {
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .show(fragment)
                .commitAllowingStateLoss()
            notifyFragmentShown(fragment, true)
        }
        // Runs even when the fragment is null.
        viewModel?.checkLogin()
    }

    private fun notifyFragmentShown(fragment: Fragment?, isShow: Boolean) {
        // isShow matters only for favorites: onRestart passes false, so favorites is skipped there
        // while matches still refreshes and home still loads.
        when (fragment) {
            is FavoritesFragment -> {
                if (isShow) fragment.tryLoad()
            }

            is MatchesFragment -> {
                fragment.refreshLists()
            }

            is HomeFragment -> {
                fragment.tryLoad()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate, so uri already holds the intent extra before any
        // setup that super.onCreate triggers.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        CallbackHolder.callback = object : CallbackHolder.Callback {
            override fun onValue(availableTime: String?) {
                // The reported value is ignored, and any callback leads straight to
                // ForceOutActivity.
                navigateTo(ForceOutActivity::class.java)
            }
        }
        viewModel?.storeFcmToken()
    }

    override fun onDestroy() {
        // Clearing the global callback and stack entry means neither holds this activity after
        // destruction.
        CallbackHolder.callback = null
        ActivityStack.getInstance().mainActivity = null
        WebSocketManager.getInstance()?.unsubscribe("/main/main", socketListener, serviceConnection)
        // The player is stopped only if it is playing, and the safe calls cover a player that was
        // never created.
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
        }
        mediaPlayer?.release()
        super.onDestroy()
    }

    override fun onRestart() {
        super.onRestart()
        // Guards the lookup so only a key present in fragments is notified.
        if (currentTab < fragments.size) {
            notifyFragmentShown(fragments[currentTab], false)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel?.isNeedLogin()
    }

    private fun handleBackPress() {
        if (!backPressedOnce) {
            backPressedOnce = true
            ToastUtil.showToast(this, getString(R.string.press_again_to_exit))
            // A fresh Timer resets the flag after 2000 ms on its own thread.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    backPressedOnce = false
                }
            }, 2000)
        } else {
            ActivityStack.getInstance().finishAll()
        }
    }

    fun selectMatchesTab(currentItem: Int) {
        try {
            // The matches tab sits at index 2, so three tab views are required.
            if (tabViews.size <= 2) {
                return
            }
            // Selecting tab 2 fires onTabSelected, which shows MatchesFragment before its inner
            // page is chosen; a failed cast or lookup is caught and printed.
            mTabLayout.selectTab(mTabLayout.getTabAt(2))
            (fragments[2] as MatchesFragment).selectTab(currentItem)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showLoggedInElsewhereDialog() {
        MessageDialog(this).apply {
            showCentered()
            setContentText("")
            setTitleText(getString(R.string.your_account_is_already_logged_in_on_another_device))
            setCancelText(getString(R.string.sign_in))
            setConfirmText(getString(R.string.ok))
            setListener(object : MessageDialog.ActionListener {
                override fun onConfirm() {}
                // The cancel button, labelled sign in, opens "/user/welcome" sliding in from
                // below.
                override fun onCancel() {
                    ARouter.getInstance().build("/user/welcome").apply {
                        withTransition(BaseR.anim.view_in_from_down, BaseR.anim.activity_no_anim)
                        navigation(requireContext())
                    }
                }
            })
        }
    }

    private fun getAdapter(): GiftNotificationManager {
        return adapterLazy.value
    }

    private val socketListener = object : SocketDataCallback.SocketDataCallbackStub() {
        override fun onSocketClosed() {
            LogUtils.e("socketDataCallback", "mes==  error")
        }

        override fun onDataReceived(mes: String?) {
            // Null messages and "pong" heartbeat replies carry no data and are dropped.
            if (mes == null || mes == "pong") {
                return
            }
            try {
                // The message is parsed once only to read module and then again with a TypeToken
                // for its typed content; module numbers other than 10001 and 10003 are ignored.
                val modelData = JsonUtil.fromJson(mes, ModuleList::class.java)
                when (modelData?.module) {
                    10001 -> {
                        val type = object : TypeToken<ModuleList<WsEventSeries>>() {}.type
                        val list = JsonUtil.fromJsonType<ModuleList<WsEventSeries>>(mes, type)
                        // A message without content ends handling here.
                        val contentList = list?.content ?: return

                        val hotFragment = fragments[0]
                        if (hotFragment is HomeFragment) {
                            hotFragment.submitHotList(contentList)
                        }
                        // The home hot list is updated on every message, but the reminder and
                        // popups come only when the matches tab is current and the window is
                        // visible.
                        if (currentTab == 2 && window.decorView.visibility == View.VISIBLE) {
                            playReminder()
                            contentList.forEach {
                                getAdapter().display(it)
                            }
                        }
                    }

                    10003 -> {
                        val type = object : TypeToken<ModuleList<WsGame>>() {}.type
                        val list = JsonUtil.fromJsonType<ModuleList<WsGame>>(mes, type)
                        val contentList = list?.content ?: return
                        // Popular games go to HomeFragment and match updates to MatchesFragment,
                        // as long as key 2 exists.
                        if (fragments.size > 2) {
                            val popularFragment = fragments[0]
                            if (popularFragment is HomeFragment) {
                                popularFragment.submitPopularList(contentList)
                            }
                            val matchesFragment = fragments[2]
                            if (matchesFragment is MatchesFragment) {
                                matchesFragment.updateMatches(contentList)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("e: Exception==  " + e.message)
            }
        }
    }

    private fun playReminder() {
        // 语音提醒
        val isReminderFootballSound = PrefsHelper.getBoolean("reminder_football_sound", false)
        // The sound reminder defaults to off when the preference is unset.
        if (isReminderFootballSound) {
            // Created once and restarted on later reminders.
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(this, R.raw.event_sound)
            }
            mediaPlayer?.start()
        }
        // 震动提醒
        val isReminderFootballVibration = PrefsHelper.getBoolean("reminder_football_vibration", true)
        // Vibration defaults to on and lasts 300 ms.
        if (isReminderFootballVibration) {
            VibrateUtils.vibrate(300L)
        }
    }

    private val serviceConnection = object : WebSocketManager.ConnectionListener {

        override fun onConnected(webSocket: WebSocketManager?) {
            LogUtils.d("wsTest:onServiceConnected() ")
            // Each new connection subscribes again and resends the current match tags.
            webSocket?.subscribe("/main/main", socketListener)
            webSocket?.sendMessage(MatchTags.getMatchTags())
        }

        override fun onDisconnected(webSocket: WebSocketManager?) {
            LogUtils.d("wsTest", "onServiceDisconnected()")
        }
    }

    private fun connectSocket() {
        // Unsubscribing, unbinding and re-adding the listener in this order forces a fresh
        // onConnected, which subscribes again.
        WebSocketManager.getInstance()?.unsubscribe("/main/main", socketListener, serviceConnection)
        WebSocketManager.getInstance()?.unbindService()
        WebSocketManager.getInstance()?.addListener(serviceConnection)
    }
}
