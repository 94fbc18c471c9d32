/*
 * Base screen for a basketball match: it takes seriesId from the intent, asks the view model for
 * match info, and when that arrives calls onMatchLoaded and registers a websocket listener. On
 * connect, the listener subscribes the socket callback to the detail topic and sends a match
 * message; incoming frames are routed by module code into event or score hooks that subclasses
 * implement. The header, the video player and the animation WebView share one head area, and
 * visibility switches decide which one shows. Back presses step out of landscape, then the player,
 * then the web view, and only then the screen; onNewIntent tears down the player and subscription
 * and reruns initViews.
 */
package com.prinorix.bola.module_matches.view.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import app.data.session.AccountManager
import app.debug.LogSwitch
import app.basketball.bean.MatchInfoBean
import app.websocket.WebSocketManager
import app.sport.tags.MatchTags
import app.sport.ws.MatchInfo
import app.sport.ws.ModuleList
import app.sport.ws.WsGame
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.adapter.ViewPagerAdapter
import com.prinorix.bola.module_float.FloatActivity
import com.tellavan.bola.R
import player.ui.VideoPlayerController
import com.prinorix.bola.module_matches.vm.MatchDetailViewModel
import app.web.view.LoadingWebController
import com.prinorix.bola.module_base.bean.TabPage
import app.socket.aidl.SocketDataCallback.SocketDataCallbackStub
import app.ui.click.DebouncedClickListener
import app.util.JsonUtil
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.dravovel.ijkplayer.media.IjkVideoView

import com.blankj.utilcode.util.LogUtils

import java.lang.reflect.Type

/**
 * 直播间
 */
abstract class MatchDetailActivity<VM> : FloatActivity<MatchDetailViewModel>() {

    /**
     * Null until the first matchDetail emission and replaced on each later one; the bundles, the
     * socket handlers and the animation button all read it.
     */
    var matchInfo: MatchInfoBean? = null
        private set

    /**
     * 是否关注
     */
    private var isFollowed = false

    /**
     * 视频是否准备完成
     */
    private var isPrepared = false

    /**
     * Filled by injection from the "seriesId" extra and kept at 0 when the extra is missing; used
     * for the info request, alert toggles and matching event messages.
     */
    @JvmField
    var seriesId: Long = 0

    /**
     * Filled from the "fromAnchorLiveActivity" extra; when true, selectDefaultTab always opens
     * page 2.
     */
    @JvmField
    var fromAnchorLive: Boolean = false

    private lateinit var headLayout: FrameLayout
    private lateinit var playLayout: FrameLayout

    /**
     * 播放器控制器
     */
    private var playerController: VideoPlayerController? = null

    /**
     * 动画网页加载控制器
     */
    private var webViewHelper: LoadingWebController? = null

    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager

    /**
     * 返回按钮
     */
    lateinit var backButton: ImageButton

    /**
     * ———————————————————————————————————— 直播Tab ↓
     */
    lateinit var liveVideoButton: ImageButton

    /**
     * ———————————————————————————————————— 动画Tab ↓
     */
    lateinit var liveAnimButton: ImageButton
    private var webView: WebView? = null

    /**
     * ———————————————————————————————————— 头部视图
     */
    lateinit var contentLayout: ConstraintLayout
    lateinit var titleView: TextView
    lateinit var teamName1View: TextView
    lateinit var teamName2View: TextView
    lateinit var scoreView: TextView
    lateinit var teamIcon1View: ImageView
    lateinit var teamIcon2View: ImageView
    lateinit var timeView: TextView
    lateinit var timeSubView: TextView
    lateinit var fullLockButton: ImageButton
    lateinit var followButton: ImageButton

    /**
     * ——————————————————————————————————— 播放器视图
     */
    private lateinit var playBarLayout: ConstraintLayout
    lateinit var videoBgView: ImageView
    private lateinit var loadingView: LinearLayout
    private lateinit var playView: IjkVideoView
    private val logTag = "ijkPlayer"

    open val listeners = ArrayList<TabPage>()
    var viewPagerAdapter: ViewPagerAdapter? = null
    /**
     * Each frame is parsed twice: first as a plain ModuleList to read module, then again into the
     * typed payload for that module. Module codes other than 10002 and 10003 are ignored, and
     * parse failures are logged and dropped.
     */
    private val socketDataCallback = object : SocketDataCallbackStub() {
        override fun onSocketClosed() {
            LogUtils.e("socketDataCallback", "mes==  error")
        }

        override fun onDataReceived(mes: String?) {
            if (mes == null) return
            try {
                if (mes == "pong") return // 忽略心跳包响应
                val response = JsonUtil.fromJson(mes, ModuleList::class.java)
                when (response?.module) {
                    10002 -> {  // 事件消息
                        handleEventMessage(mes)
                    }

                    10003 -> {  //赛事分数消息
                        // The TypeToken keeps the generic argument so Gson builds WsGame items in
                        // content instead of untyped maps.
                        val dataType: Type = object : TypeToken<ModuleList<WsGame>>() {}.type
                        val dataResponse = JsonUtil.fromJsonType<ModuleList<WsGame>>(mes, dataType)
                        handleMatchScore(dataResponse)
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("socketDataCallback${e.message}")
            }
        }
    }
    /**
     * Registered in initViews and again after every matchDetail emission; the match message is
     * sent only when matchInfo holds at least one match, using the first one's matchId.
     */
    private val playerListener = object : WebSocketManager.ConnectionListener {
        override fun onConnected(manager: WebSocketManager?) {
            LogUtils.d("wsTest", "onServiceConnected() $seriesId")
            manager?.subscribe(
                "/matches/basketball/detail",
                socketDataCallback
            )
            if (matchInfo != null && !matchInfo!!.match.isNullOrEmpty()) {
                manager?.sendMessage(MatchTags.createMatchMessage(matchInfo!!.match!!.first().matchId.toString()))
            }
        }

        override fun onDisconnected(manager: WebSocketManager?) {
            LogUtils.d("wsTest", "onServiceDisconnected()")
        }
    }

    /**
     * 处理事件消息
     */
    fun handleEventMessage(mes: String) {
        // Re-parses the frame with MatchInfo content and calls onEventReceived once for each item
        // whose id equals seriesId, so two matching items in one frame give two calls.
        val eventListType = object : TypeToken<ModuleList<MatchInfo>>() {}.type
        val eventListResponse: ModuleList<MatchInfo>? = JsonUtil.fromJsonType(mes, eventListType)
        eventListResponse?.content?.map {
            if (seriesId == it.id) {
                onEventReceived()
            }
        }
    }

    /**
     * 处理比分消息
     */
    fun handleMatchScore(dataResponse: ModuleList<WsGame>?) {
        // Only an item whose extendMatchId and gameId both equal the current matchInfo counts. The
        // return inside the inline forEach leaves the whole method, so after the first hit later
        // items in the same frame are skipped. With matchInfo null nothing happens.
        dataResponse?.content?.forEach { newMatch ->
            val newExtendMatchId = newMatch.extendMatchId
            if (matchInfo != null &&
                newExtendMatchId == matchInfo?.extendMatchId
            ) {
                if (newMatch.gameId == matchInfo?.gameId) {
                    onScoreUpdated(newMatch)
                    // Also posts 10000 on the shared "update_score" channel, so other observers of
                    // that key learn of the update.
                    TLiveData.getOrCreate<Int>("update_score")
                        .send(10000)
                    return
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_match_detail

    /**
     * Binds every lateinit view, so it must run before initViews and initListener touch any of
     * them.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setLightStatusBar(false)
        headLayout = findViewById(R.id.match_head_layout)
        tabLayout = findViewById(R.id.match_tab)
        viewPager = findViewById(R.id.match_vp)

        backButton = findViewById(R.id.match_ib_back)
        titleView = findViewById(R.id.match_tv_title)
        teamName1View = findViewById(R.id.match_tv_team_name1)
        teamName2View = findViewById(R.id.match_tv_team_name2)
        scoreView = findViewById(R.id.match_tv_score)
        teamIcon1View = findViewById(R.id.match_iv_team_icon1)
        teamIcon2View = findViewById(R.id.match_iv_team_icon2)
        timeView = findViewById(R.id.match_tv_time)
        timeSubView = findViewById(R.id.match_tv_time_sub)
        liveVideoButton = findViewById(R.id.match_ib_video)
        liveAnimButton = findViewById(R.id.match_ib_anim)
        followButton = findViewById(R.id.match_iv_tixing)
        contentLayout = findViewById(R.id.match_head_content_layout)

        playBarLayout = findViewById(R.id.player_bar)
        playLayout = findViewById(R.id.match_play_layout)
        playView = findViewById(R.id.match_play_view)
        loadingView = findViewById(R.id.loading_view)
        videoBgView = findViewById(R.id.match_video_bg_view)
        webView = findViewById(R.id.match_webview)
        fullLockButton = findViewById(R.id.match_ib_full_lock)
    }

    override fun initViews() {
        // The controller is built first because the player visibility and back handling later read
        // playerController; onNewIntent calls this method again to build a fresh controller after
        // releasing the old one.
        initPlayer()
        requestMatchData()
        WebSocketManager.getInstance()?.addListener(playerListener)
    }

    override fun initListener() {
        // 点击直播按钮
        liveVideoButton.setOnClickListener {
            // Loading is shown only while isPrepared is false; it turns true in the prepared
            // listener set up by bindPlayerListeners.
            setPlayerVisible(true)
            playerController?.playVideo()
            if (!this.isPrepared)
                playerController?.showLoading() // 显示加载动画
        }

        // 点击动画按钮
        liveAnimButton.setOnClickListener {
            // Without an H5 URL the click does nothing; otherwise the header content is hidden and
            // the web view loads the page.
            val animWebUrl = matchInfo?.animationSource?.webUrlH5
            if (animWebUrl != null) {
                webView?.visibility = View.VISIBLE
                contentLayout.visibility = View.GONE
                webViewHelper?.loadUrl(animWebUrl)
            }
        }

        // 点击返回按钮
        backButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                onBackPressed()
            }
        })

        // 点击提醒按钮
        followButton.setOnClickListener {
            val accountManager = AccountManager
            // 如果启用了游客模式
            if (accountManager.isGuideEnabled()) {
                if (accountManager.isLoggedIn()) {  // 如果已登录
                    // isFollowed mirrors the last followState value, so a followed match gets
                    // deleteMatchAlert and an unfollowed one gets addMatchAlert.
                    if (isFollowed)
                        viewModel?.deleteMatchAlert(seriesId)
                    else
                        viewModel?.addMatchAlert(seriesId)
                } else {  // 如果未登录
                    ARouter.getInstance().build("/user/welcome")
                        .withTransition(R.anim.view_in_from_down, R.anim.activity_no_anim)
                        .navigation(requireContext())
                }
            } else {  // 如果未启用游客模式
                if (isFollowed)
                    viewModel?.deleteMatchAlert(seriesId)
                else
                    viewModel?.addMatchAlert(seriesId)
            }
        }

        // 监听提醒相关
        viewModel?.apply {
            // The follow button stays as laid out until the first state arrives, then becomes
            // visible with the icon for that state.
            followState?.observe(this@MatchDetailActivity) {
                followButton.visibility = View.VISIBLE
                isFollowed = it
                if (it) {
                    followButton.setImageResource(R.drawable.ic_match_tixing_p)
                } else {
                    followButton.setImageResource(R.drawable.ic_match_tixing_n)
                }
            }
        }
        observeViewModel2()
    }

    private fun observeViewModel2() {
        viewModel?.apply {
            // Stores the match, lets the subclass build its UI, then adds the socket listener
            // again so a connection can send the match message now that matchInfo is set.
            matchDetail?.observe(this@MatchDetailActivity) { matchInfo : MatchInfoBean? ->
                this@MatchDetailActivity.matchInfo = matchInfo
                onMatchLoaded()
                WebSocketManager.getInstance()?.addListener(playerListener)
            }
            timeText?.observe(this@MatchDetailActivity) {
                scoreView.text = it
            }
        }
    }

    /**
     * Puts matchId from the first match and seriesStatus, defaulting to 0, only when the match
     * list is non-empty; with matchInfo null or no matches the bundle is empty.
     */
    open fun getMatchBundle(): Bundle {
        val bundle = Bundle()
        if (!matchInfo?.match.isNullOrEmpty()) {
            bundle.putLong("matchId", matchInfo?.match?.firstOrNull()?.matchId ?: 0L)
            bundle.putInt("seriesStatus", matchInfo?.seriesStatus ?: 0)
        }
        return bundle
    }

    /**
     * game_id and seriesId are always present; matchId is added only with a non-empty match list,
     * and seriesStatus falls back to 0 when matchInfo is null, so game 3 with no info gives
     * game_id 3, seriesId, seriesStatus 0 and no matchId.
     */
    open fun getGameBundle(gameId: Int): Bundle {
        val bundle = Bundle()
        if (!matchInfo?.match.isNullOrEmpty()) {
            bundle.putLong("matchId", matchInfo?.match?.firstOrNull()?.matchId ?: 0L)
        }
        bundle.putInt("game_id", gameId)
        bundle.putLong("seriesId", seriesId)
        bundle.putInt("seriesStatus", matchInfo?.seriesStatus ?: 0)
        return bundle
    }

    open fun getMatchInfoBundle(): Bundle {
        val bundle = Bundle()
        // matchInfo may still be null here if the data has not loaded yet.
        bundle.putSerializable("MatchInfoBean", matchInfo)
        return bundle
    }

    fun requestMatchData() {
        viewModel?.getMatchInfo(seriesId)
    }

    fun createTabView(imageResource: Int): View {
        // Inflated with a null parent, so the layout's root layout params are not applied until a
        // tab attaches the view.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.view_tab_match, null)
        view.findViewById<ImageView>(R.id.tab_iv).setImageResource(imageResource)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Portrait is locked and the extras are injected before super.onCreate, so seriesId and
        // fromAnchorLive are set before the superclass's creation work runs.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT // 设置屏幕方向为竖屏（仅限于竖屏）
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The web view is cleared, detached from headLayout and dropped before the socket callback
        // and listener are unsubscribed from the detail topic.
        webView?.clearCache(true)
        headLayout.removeView(webView)
        webView = null
        WebSocketManager.getInstance()?.unsubscribe("/matches/basketball/detail", socketDataCallback,
            playerListener
        )
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent must be stored before inject, because injection reads this.intent; an
        // extra the new intent lacks leaves the previous field value in place.
        this.intent = intent
        ARouter.getInstance().inject(this)
        // Cancels the view model's job, hides and releases the player and drops the subscription,
        // then initViews rebuilds the player and requests data for the new seriesId.
        viewModel?.apply { job?.cancel() }
        setPlayerVisible(false)
        playerController?.apply {
            pausePlayback()
            release()
        }
        WebSocketManager.getInstance()?.unsubscribe("/matches/basketball/detail", socketDataCallback,
            playerListener
        )
        initViews()
    }


    override fun onStop() {
        super.onStop()
        playerController?.pausePlayback()
    }

    override fun onBackPressed() {
        // Unwinding order: landscape player goes back to portrait, portrait player closes and
        // pauses, a visible web view hides, and only then does the screen close.
        if (playLayout.visibility == View.VISIBLE) {
            if (playerController?.landscape == true) {
                playerController?.landscape = false
                playerController?.requestOrientation(false)
            } else {    // 如果是竖屏状态，则关闭播放器
                setPlayerVisible(false)
                playerController?.pausePlayback()
            }
        } else {
            if (webView != null && webView?.visibility == View.VISIBLE) {
                setPlayerVisible(false)
                webView?.visibility = View.GONE
            } else {
                // On the real exit the controller is released and playView is detached from
                // headLayout before the default back handling finishes the activity.
                playerController?.release()
                playerController = null
                headLayout.removeView(playView)
                super.onBackPressed()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reads resources.configuration rather than newConfig; in landscape the subclass hook runs
        // before the controller switches its UI, and any other orientation value changes nothing.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onEnterLandscape()
            playerController?.updateLandscapeUi(true)
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            playerController?.updateLandscapeUi(false)
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * 初始化播放器
     */
    fun initPlayer() {
        playerController = VideoPlayerController(this, playView, loadingView)
        playerController?.bindViews(headLayout, playBarLayout, backButton, fullLockButton)
        playerController?.updateVideoLayout()
        // The web controller shares loadingView with the player, so both show their loading state
        // in the same view.
        webViewHelper = LoadingWebController(webView, loadingView)
    }

    /**
     * 绑定播放器监听器
     */
    fun bindPlayerListeners() {
        try {
            // 1.选择视频源
            val videoSources = matchInfo?.livevideo
            // Sources come from matchInfo.livevideo, which may be null before the data has loaded.
            playerController?.setVideoSources(videoSources)

            // 2.监听视频准备完成
            playView.setOnPreparedListener {
                LogUtils.d(logTag, "准备完成时触发 ")
                this.isPrepared = true
                playerController?.hideLoading()  // 隐藏加载动画
            }
            // 3.监听直播完成
            playView.setOnCompletionListener {
                LogUtils.d(logTag, "直播完成 ")
            }
            // 4.监听直播错误
            playView.setOnErrorListener { _, what, extra ->
                LogUtils.d(logTag, "直播错误监听 $what  $extra")
                // On an error the controller tries the next source; only when playNext returns
                // false does the player close with an error message. Returning true marks the
                // error handled.
                if (playerController?.playNext() == false) {
                    showPlaybackError()
                }
                return@setOnErrorListener true
            }
            // 5.监听视频加载
            playView.setOnInfoListener { _, what, i1 ->
                LogUtils.d(logTag, "onInfo $what  i1=$i1")
                when (what) {
                    // Code 701 shows the loading view and 702 hides it; every other info code is
                    // only logged.
                    701 -> playerController?.showLoading()
                    702 -> playerController?.hideLoading()
                }
                return@setOnInfoListener false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        backButton.visibility = View.VISIBLE
    }

    /**
     * 设置播放器是否可见
     */
    fun setPlayerVisible(visible: Boolean) {
        if (visible) {
            playLayout.visibility = View.VISIBLE
            playBarLayout.visibility = View.VISIBLE
            contentLayout.visibility = View.GONE
        } else {
            playerController?.hideLoading()
            playLayout.visibility = View.GONE
            playBarLayout.visibility = View.GONE
            contentLayout.visibility = View.VISIBLE
        }
        // completed is the inverse of visibility, and the same flag picks the orientation request,
        // so showing the player asks for landscape handling and hiding it asks to leave it.
        playerController?.completed = !visible
        playerController?.requestOrientation(visible)
    }

    /**
     * 显示播放错误
     */
    fun showPlaybackError() {
        setPlayerVisible(false)
        // postValue lets the message be set from the player's callback thread; the text goes to
        // the view model's errorMessage observers.
        viewModel?.errorMessage?.postValue("Playback address error")
    }

    open fun selectDefaultTab() {
        if (fromAnchorLive) {  // 如果从直播间跳转过来的
            viewPager.currentItem = 2
        } else {
            // A commentary source with seriesId above 0 opens page 0; a missing source or an id of
            // 0 opens page 2, for example explainSource null gives 0L and page 2.
            viewPager.currentItem = if ((matchInfo?.explainSource?.seriesId ?: 0L) > 0L) 0 else 2
        }
    }

    /**
     * 比赛数据加载完成
     */
    abstract fun onMatchLoaded()

    /**
     * 收到一条事件消息
     */
    abstract fun onEventReceived()

    fun onEmptyEvent(matchId: Int) {

    }

    /**
     * 比分更新时
     */
    abstract fun onScoreUpdated(match: WsGame)

    /**
     * 进入横屏全屏模式
     */
    abstract fun onEnterLandscape()

    /**
     * 播放器状态变化
     */
    open fun onPlayerStateChanged(explainState: Int, animationState: Int) {
        // Rechecks login and follow state on every call; the two buttons show only for state 2,
        // and when LogSwitch is enabled their visibility is left as it was.
        viewModel?.checkLoginAndFollow(seriesId)
        if (!LogSwitch.isEnabled()) {
            liveVideoButton.visibility =
                if (explainState == 2) View.VISIBLE else View.GONE
            liveAnimButton.visibility =
                if (animationState == 2) View.VISIBLE else View.GONE
        }
    }

}
