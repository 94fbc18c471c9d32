/*
 * Drives a player view's on-screen controls. It shows and auto-hides the control bar, top bar and
 * lock button, switches the landscape and portrait layouts and orientation requests, and plays one
 * of a list of sources picked through a quality popup. A Handler on the main looper carries two
 * delayed messages. One hides the controls ten seconds after they were last shown. The other fires
 * four seconds after loading starts and either falls back to source 0 or shows the overlay. The
 * views must be bound with bindViews or bindTitleBar before setVideoSources, so that the popup
 * exists to receive the list; until then the view fields stay null and their calls do nothing.
 */
package player.ui

import android.content.pm.ActivityInfo
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.TextView

import com.prinorix.bola.module_base.view.activity.BaseAppCompatActivity
import com.dravovel.ijkplayer.media.IjkVideoView

import app.basketball.bean.LiveVideoBean
import app.live.popup.QualityPopup
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import app.util.FullScreenUtils

import media.control.PlaybackControls

import com.tellavan.bola.R.color as ColorIds
import app.res.drawable.DrawableIds
import app.res.drawable.DrawableIds2
import com.tellavan.bola.R.id as ViewIds

/**
 * Open so a subclass can replace updateVideoLayout and landscape; when videoView is null, every
 * player call made through it is skipped.
 */
open class VideoPlayerController(
    mActivity: BaseAppCompatActivity,
    private var videoView: IjkVideoView?,
    mLoadingView: LinearLayout
) {

    var activity: BaseAppCompatActivity = mActivity
        private set

    var loadingLayout: LinearLayout = mLoadingView
        private set

    /**
     * 当前播放的视频源下标
     */
    var currentIndex: Int = 0

    private var controlView: View? = null

    private var handler: Handler? = null

    /**
     * Every layout and orientation decision reads this flag; set it through updateLandscapeUi,
     * which also refreshes the views that depend on it.
     */
    open var landscape: Boolean = false // 是否横屏

    /**
     * refreshControls applies this flag; the PlaybackControls object and toggleControlsVisible
     * change it before calling refreshControls.
     */
    var visible: Boolean = false // 是否显示控制栏

    /**
     * Set only by bindTitleBar; it makes updateLandscapeUi restyle the top bar and reset the lock.
     */
    private var titleEnabled: Boolean = false

    var headLayout: View? = null
        private set

    private var titleView: TextView? = null

    private var fullscreenButton: ImageButton? = null

    private var playButton: ImageButton? = null

    private var lockButton: ImageButton? = null

    private var qualityView: TextView? = null

    private var topBar: View? = null

    /**
     * Handler message code for the delayed auto-hide of the controls.
     */
    private val hideMessage: Int = 12001

    /**
     * Handler message code for the delayed loading timeout.
     */
    private val loadingMessage: Int = 12002

    private var qualityPopup: QualityPopup? = null

    private val videoSources = ArrayList<LiveVideoBean>()

    var bottomView: View? = null

    private var loadingAnimation: AnimationDrawable? = null

    var overlayLayout: LinearLayout? = null

    /**
     * Toggled by the lock button. While it is true, the auto-hide does not re-enable sensor
     * rotation and updateLockIcon pins landscape. It is cleared when a title-bar UI returns to
     * portrait.
     */
    private var isLocked: Boolean = false // 全屏状态下播放器是否已经锁住

    /**
     * While true, refreshControls returns at once, so control visibility stays frozen.
     */
    var controlsLocked: Boolean = false

    /**
     * Picks the loading-timeout behaviour: show overlayLayout instead of switching to source 0.
     */
    var listVisible: Boolean = false

    /**
     * While true, the auto-hide message leaves the controls as they are.
     */
    var completed: Boolean = false

    /**
     * Cursor for the next source that playNext tries, kept apart from currentIndex; only
     * setVideoSources resets it to 0.
     */
    private var retryIndex: Int = 0

    private var itemSelectListener: IndexedCallback<LiveVideoBean>? = null

    private var mediaControls: PlaybackControls? = null

    init {
        // The loading layout must hold a loading_iv ImageView whose background is an
        // AnimationDrawable; otherwise the cast throws during construction.
        loadingAnimation = loadingLayout.findViewById<ImageView>(ViewIds.loading_iv).background as AnimationDrawable
        initHandler()
        // A popup selection records the index, shows the source's short label and starts that
        // source along with the loading timer.
        itemSelectListener = object : IndexedCallback<LiveVideoBean> {
            override fun onItem(index: Int, data: LiveVideoBean) {
                currentIndex = index
                qualityView?.text = data.textContentAbbr
                playSource(index)
            }
        }
        // Minimal controller handed to the player view. Only show, hide and isShowing act, mapping
        // the player's requests onto visible and refreshControls; the timeout argument is ignored
        // because scheduleHide sets its own delay.
        mediaControls = object : PlaybackControls {
            override fun setMediaPlayer(player: MediaController.MediaPlayerControl?) {}
            override fun setAnchorView(view: View?) {}
            override fun setEnabled(enabled: Boolean) {}

            override fun show(timeout: Int) {
                visible = true
                refreshControls()
            }

            override fun hide() {
                visible = false
                refreshControls()
            }

            override fun isShowing(): Boolean = visible

            override fun show() {
                visible = true
                refreshControls()
            }
        }
    }

    /**
     * 绑定UI控件
     */
    fun bindViews(
        mHeadLayout: View,
        controller: View?,
        mTopBar: View,
        lockButton: ImageButton?
    ) {
        // Finds the full-screen, play and quality views inside controller and builds the popup
        // anchored on it. With a null controller none of these exist, and only the lock button
        // gets a click listener. Any exception is printed and the remaining steps are skipped.
        try {
            headLayout = mHeadLayout
            controlView = controller
            this@VideoPlayerController.topBar = mTopBar
            this@VideoPlayerController.lockButton = lockButton
            controlView?.let { controlV ->
                fullscreenButton = controlV.findViewById(ViewIds.match_ib_full)
                playButton = controlV.findViewById(ViewIds.match_ib_play)
                qualityView = controlV.findViewById(ViewIds.match_tv_hd)
                qualityPopup = QualityPopup(
                    activity,
                    controlV,
                    itemSelectListener,
                    object : QualityPopup.DismissListener {
                        // Closing the popup hides bottomView and restarts the ten-second auto-hide
                        // that showControls cancelled.
                        override fun onDismiss() {
                            bottomView?.visibility = View.GONE
                            scheduleHide()
                        }
                    })
            }
            // 点击事件
            bindClickListeners()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 绑定UI控件
     */
    fun bindTitleBar(
        mHeadLayout: View,
        controller: View?,
        mTopBar: View,
        lockButton: ImageButton?
    ) {
        try {
            // Unlike bindViews, this also enables title-bar restyling, finds the title text and
            // hides the quality label until setVideoSources or playSourceList shows it.
            titleEnabled = true
            headLayout = mHeadLayout
            controlView = controller
            this@VideoPlayerController.topBar = mTopBar
            this@VideoPlayerController.lockButton = lockButton
            this@VideoPlayerController.titleView = mTopBar.findViewById(ViewIds.match_tv_title)
            this@VideoPlayerController.fullscreenButton = controller?.findViewById(ViewIds.match_ib_full)
            this@VideoPlayerController.playButton = controller?.findViewById(ViewIds.match_ib_play)
            this@VideoPlayerController.qualityView = controller?.findViewById(ViewIds.match_tv_hd)
            this@VideoPlayerController.qualityView?.visibility = View.GONE

            qualityPopup = controlView?.let { controlVV ->
                QualityPopup(
                    activity,
                    controlVV,
                    itemSelectListener,
                    object : QualityPopup.DismissListener {
                        override fun onDismiss() {
                            bottomView?.visibility = View.GONE
                            scheduleHide()
                        }
                    })
            }
            // 点击事件
            bindClickListeners()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化控制器默认播放器
     */
    fun attachMediaController() {
        // Called again after each setVideoPath so the player keeps using mediaControls.
        videoView?.setMediaController(mediaControls)
    }

    /**
     * 初始化定时器
     */
    private fun initHandler() {
        // Runs on the activity's main looper, so the delayed messages can touch views directly.
        handler = object : Handler(activity.mainLooper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == hideMessage) {
                    // After playback completes, the hide timer leaves the controls visible.
                    if (!completed) {
                        visible = false
                        refreshControls()
                        if (!isLocked) {
                            // 解锁屏幕旋转
                            requestOrientation(true)
                        }
                    }
                } else if (msg.what == loadingMessage) {
                    // On source 0 the loading timeout does nothing. On another source it either
                    // shows the overlay or falls back to source 0; for example, if source 2 is
                    // still loading after 4 s and listVisible is false, it calls selectSource(0).
                    if (currentIndex != 0) {
                        if (listVisible) {
                            this@VideoPlayerController.overlayLayout?.visibility = View.VISIBLE
                        } else {
                            selectSource(0)
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新界面
     */
    fun refreshControls() {
        // With controlsLocked set, visibility changes are stored in visible but not applied to the
        // views.
        if (controlsLocked) return
        try {
            if (visible) { // 展示
                // Each show restarts the ten-second timer, so repeated shows extend it.
                scheduleHide() // 展示10秒后自动隐藏
                controlView?.visibility = View.VISIBLE
                titleView?.requestFocus()
                if (landscape) {
                    // In landscape, showing the controls leaves immersive mode so the system bars
                    // appear with them; hiding re-enters it.
                    FullScreenUtils.exitFullScreen(activity)
                }
                topBar?.visibility = View.VISIBLE
            } else { // 隐藏
                controlView?.visibility = View.GONE
                topBar?.visibility = View.GONE
                if (landscape) {
                    FullScreenUtils.setImmersiveFullScreen(activity)
                    FullScreenUtils.hideNavigation(activity)
                }
            }
            // The lock button follows the bars and is shown only when they are visible in
            // landscape.
            updateLockVisibility()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 10秒后自动隐藏控制器视图
     */
    fun scheduleHide() {
        // Pending hide messages are removed first, so at most one hide timer stays queued.
        handler?.run {
            removeMessages(hideMessage)
            val msg: Message = Message()
            msg.what = hideMessage
            handler?.sendMessageDelayed(msg, 10000)
        }
    }

    /**
     * 请求屏幕方向
     */
    fun requestOrientation(enableSensor: Boolean) {
        activity.let {
            // True lets the sensor rotate freely; false pins the orientation named by the current
            // landscape flag.
            it.requestedOrientation = if (enableSensor) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR
            } else {
                if (landscape) {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }
    }

    /**
     * 更新锁按钮条件
     */
    private fun updateLockIcon() {
        activity.let {
            // Locking pins landscape without checking the current orientation, and unlocking hands
            // rotation back to the sensor.
            if (isLocked) {
                lockButton?.setImageResource(DrawableIds2.ic_full_screen_lock)
                it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else { // 全屏解锁
                lockButton?.setImageResource(DrawableIds2.ic_full_screen_unlock)
                it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
        }
    }

    /**
     * 是否显示锁定图标
     */
    private fun updateLockVisibility() {
        lockButton?.visibility = if (visible && landscape) View.VISIBLE else View.GONE
    }

    /**
     * 切换全屏按钮是否需要显示
     */
    fun updateFullscreenButton() {
        // The button shows only in portrait, and the portrait branch also calls exitFullScreen
        // while computing the visibility.
        fullscreenButton?.visibility = if (!landscape) {
            // 退出全屏
            FullScreenUtils.exitFullScreen(activity)
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * 切换横竖屏幕
     */
    private fun toggleOrientation() {
        // This only requests the opposite orientation; landscape is not changed here, and the
        // layout updates through updateLandscapeUi.
        activity.let {
            // 切换布局样式，并实现横竖屏幕切换
            it.requestedOrientation = if (landscape) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    /**
     * 切换横竖屏逻辑
     */
    fun updateLandscapeUi(newState: Boolean) {
        // Landscape is set first because updateFullscreenButton, updateVideoLayout and
        // updateLockVisibility all read it.
        landscape = newState
        updateFullscreenButton()
        updateVideoLayout()
        if (titleEnabled) {
            if (landscape) {
                topBar?.setBackgroundColor(
                    activity.getColor(ColorIds.transparent)
                )
            } else {
                // Going to portrait with a title bar clears the lock, and updateLockIcon then
                // requests sensor orientation.
                isLocked = false
                updateLockIcon()
                topBar?.background = activity.getDrawable(DrawableIds.shape_video_title_bg)
            }
        }
        updateLockVisibility()
    }

    /**
     * 绑定事件
     */
    private fun bindClickListeners() {
        fullscreenButton?.setOnClickListener {
            toggleOrientation()
        }
        playButton?.setOnClickListener {
            togglePlayPause()
        }
        // Tapping the quality label opens the source popup.
        qualityView?.setOnClickListener {
            showControls()
        }
        // Toggling the lock also changes the requested orientation through updateLockIcon.
        lockButton?.setOnClickListener {
            // 锁定
            isLocked = !isLocked
            //横竖屏锁定
            updateLockIcon()
        }
    }

    /**
     * 控制全屏或者退出全屏的布局
     */
    open fun updateVideoLayout() {
        // 立即调整布局参数
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Base layout for LinearLayout hosts; portrait uses the same 375:250 ratio as the
        // subclass, so a 720 px side gives a 480 px height.
        if (landscape) {
            params.width = DensityUtils.longerSide(activity)
            params.height = DensityUtils.shorterSide(activity)
        } else {
            params.width = DensityUtils.shorterSide(activity)
            params.height = DensityUtils.shorterSide(activity) * 250 / 375
        }
        headLayout?.layoutParams = (params)
    }

    /**
     * 控制器对播放器暂停和播放操作
     */
    fun togglePlayPause() {
        // A null view counts as not playing, so playVideo runs and only updates the icon.
        if (videoView?.isPlaying() == true) {
            pausePlayback()
        } else {
            playVideo()
        }
    }

    /**
     * 设置视频源列表并播放第一个视频源
     */
    fun setVideoSources(items: List<LiveVideoBean>?) {
        // A null or empty list is ignored and leaves the current sources and playback untouched.
        // Otherwise the list is copied, both cursors are reset and the first source starts.
        if (!items.isNullOrEmpty()) {
            videoSources.clear()
            videoSources.addAll(items)
            qualityPopup?.setVideoList(videoSources)
            currentIndex = 0
            retryIndex = 0
            // Unlike playSource, setVideoPath does not start the loading animation or its timeout.
            setVideoPath(items[0].url)
            qualityView?.text = items[0].textContentAbbr
            qualityView?.visibility = View.VISIBLE
        }
    }

    fun playSourceList(sources: List<LiveVideoBean>?, index: Int) {
        if (!sources.isNullOrEmpty()) {
            // Index must be within sources, otherwise sources[index] throws.
            currentIndex = index
            val sourceBean: LiveVideoBean = sources[index]
            setVideoPath(sourceBean.url)
            qualityView?.text = sourceBean.textContentAbbr
            qualityView?.visibility = View.VISIBLE
            // The chosen item is flagged before the list is copied in, so the popup receives it
            // already marked.
            sourceBean.isSelect = true
            //处理标记问题
            videoSources.clear()
            // Sources must be a separate list from videoSources, since clearing first would
            // otherwise empty both; selectSource builds a fresh copy for this.
            videoSources.addAll(sources)
            qualityPopup?.setVideoList(videoSources)
        }
    }

    /**
     * 切换控制栏的显示状态
     */
    fun toggleControlsVisible() {
        visible = !visible
        refreshControls()
    }

    /**
     * 控制器自操作事件
     */
    private fun showControls() {
        // Cancels the auto-hide while the popup is open; the popup's dismiss listener restarts it.
        handler?.removeMessages(hideMessage)
        bottomView?.visibility = View.VISIBLE
        qualityPopup?.showAtAnchor(landscape)
    }

    /**
     * 切换到指定下标的视频源
     */
    fun selectSource(index: Int) {
        // Clears every selection flag and copies the items into a new list, so playSourceList can
        // clear videoSources without losing them.
        val sources = ArrayList<LiveVideoBean>()
        for (sourceBean in videoSources) {
            sourceBean.isSelect = false
            sources.add(sourceBean)
        }
        playSourceList(sources, index)
    }

    /**
     * 开始播放
     */
    fun playVideo() {
        try {
            scheduleHide()
            // Only a non-null, paused view is started, but the stop icon and the auto-hide restart
            // happen every time.
            if (videoView != null && videoView?.isPlaying() == false) {
                videoView?.setKeepScreenOn(true)
                videoView?.start()
            }
            playButton?.setImageResource(DrawableIds2.ic_play_icon_stop)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示加载动画
     */
    fun showLoading() {
        // A call made while the animation is running schedules nothing, so each loading run gets
        // one timeout.
        if (loadingAnimation?.isRunning == false) {
            loadingLayout.visibility = View.VISIBLE
            loadingAnimation?.start()
            handler?.sendEmptyMessageDelayed(
                loadingMessage, 4000
            )
        }
    }

    /**
     * 播放指定下标的视频源
     */
    private fun playSource(index: Int): Boolean {
        // An index at or past the end returns false and changes nothing, which is how playNext
        // detects that it has run out of sources.
        if (index < videoSources.size) {
            showLoading()
            videoView?.setVideoPath(videoSources[index].url)
            return true
        } else {
            return false
        }
    }

    /**
     * 停止播放视频源
     */
    fun releasePlayback() {
        try {
            if (videoView != null && videoView?.isPlaying() == false) {
                videoView?.stopPlayback()
            }
            // Stops the loading animation and cancels its pending timeout when it is running.
            hideLoading()
            playButton?.setImageResource(DrawableIds2.ic_play_icon)
            videoView?.release(true)
            videoView?.stopBackgroundPlay()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置视频地址
     */
    private fun setVideoPath(path: String) {
        videoView?.setAspectRatio(4)
        videoView?.setVideoPath(path)
        attachMediaController()
    }

    /**
     * 隐藏加载视图
     */
    fun hideLoading() {
        // The timeout is cancelled only while the animation runs, matching showLoading, which
        // schedules it only when it starts the animation.
        if (loadingAnimation?.isRunning == true) {
            handler?.removeMessages(loadingMessage)
            loadingLayout.visibility = View.GONE
            loadingAnimation?.stop()
        }
        // The overlay shown by the loading timeout is hidden here as well.
        overlayLayout?.run {
            if (isShown) {
                visibility = View.GONE
            }
        }
    }

    /**
     * 释放视频控制器资源
     */
    fun release() {
        // Only the hide timer is cancelled here; a pending loading message is removed only through
        // hideLoading inside releasePlayback.
        releasePlayback()
        handler?.removeMessages(hideMessage)
    }

    /**
     * 尝试播放下一个视频源
     */
    fun playNext(): Boolean {
        // Advances from the last tried index, not from currentIndex. After setVideoSources the
        // first call tries 1 and the next tries 2. Once past the end it returns false and leaves
        // currentIndex alone, while retryIndex keeps growing.
        ++retryIndex
        val started = playSource(retryIndex)
        if (started) {
            currentIndex = retryIndex
        }
        return started
    }

    /**
     * 恢复播放
     */
    fun resumePlayback() {
        try {
            scheduleHide()
            Log.i(
                "AnchorLiveActivityVideo",
                "resume==== ${videoView != null && videoView?.isPlaying() == false}"
            )
            // The current source's URL is set again before starting. videoSources must be
            // non-empty and currentIndex must be within it.
            if (videoView != null && videoView?.isPlaying() == false) {
                videoView?.setVideoPath(videoSources[currentIndex].url)
                videoView?.start()
                videoView?.setKeepScreenOn(true)
            }
            playButton?.setImageResource(DrawableIds2.ic_play_icon_stop)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 暂停播放
     */
    fun pausePlayback() {
        try {
            // Pausing makes the top bar visible whatever the auto-hide state, and the hide timer
            // is not cancelled.
            topBar?.visibility = View.VISIBLE
            if (videoView?.isPlaying() == true) {
                hideLoading()
                videoView?.setKeepScreenOn(false)
                /**
                 * 暂停视频的播放
                 */
                videoView?.pause()
            }
            playButton?.setImageResource(DrawableIds2.ic_play_icon)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
