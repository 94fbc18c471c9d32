/*
 * Keeps one MediaPlayer at a time. setVideoPath releases the old player, builds a new one and
 * prepares it asynchronously, while the SurfaceHolder callback attaches or detaches the display
 * whenever the surface comes or goes. start and pause called before preparation only record the
 * wanted state in startWhenPrepared, which the prepared callback acts on. Controls drive the view
 * through MediaPlayerControl, and the query methods answer with defaults until the player is
 * prepared.
 */
package com.dravovel.ijkplayer.media

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import android.widget.MediaController
import media.control.PlaybackControls

/**
 * The project's video view (after ijkplayer's sample IjkVideoView), over android.media.MediaPlayer:
 * plays one path on a SurfaceView and reports prepared, completion, error and info to its listeners.
 */
class IjkVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), MediaController.MediaPlayerControl {

    private val surfaceView = SurfaceView(context)
    private var holder: SurfaceHolder? = null
    private var player: MediaPlayer? = null
    private var path: String? = null
    /**
     * Guards every call that MediaPlayer accepts only after preparation; it is cleared on each
     * open and release.
     */
    private var prepared = false
    /**
     * Holds the playing state asked for. release(false) keeps it, so a start() made before or
     * during a reopen still takes effect once the player is prepared.
     */
    private var startWhenPrepared = false
    private var aspectRatio = 0
    private var controls: PlaybackControls? = null
    private var onPrepared: MediaPlayer.OnPreparedListener? = null
    private var onCompletion: MediaPlayer.OnCompletionListener? = null
    private var onError: MediaPlayer.OnErrorListener? = null
    private var onInfo: MediaPlayer.OnInfoListener? = null

    init {
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(h: SurfaceHolder) { holder = h; player?.setDisplay(h) }
            override fun surfaceChanged(h: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(h: SurfaceHolder) { holder = null; player?.setDisplay(null) }
        })
    }

    fun setOnPreparedListener(l: MediaPlayer.OnPreparedListener?) { onPrepared = l }
    fun setOnCompletionListener(l: MediaPlayer.OnCompletionListener?) { onCompletion = l }
    fun setOnErrorListener(l: MediaPlayer.OnErrorListener?) { onError = l }
    fun setOnInfoListener(l: MediaPlayer.OnInfoListener?) { onInfo = l }

    /**
     * New controls start enabled only if a player is already prepared; otherwise the prepared
     * callback enables them.
     */
    fun setMediaController(controls: PlaybackControls?) {
        this.controls?.hide()
        this.controls = controls
        controls?.setMediaPlayer(this)
        controls?.setAnchorView(this)
        controls?.setEnabled(prepared)
    }

    /** Only recorded: the surface fills the view. */
    fun setAspectRatio(ratio: Int) { aspectRatio = ratio }

    fun setVideoPath(path: String?) {
        this.path = path
        openVideo()
    }

    private fun openVideo() {
        // release(false) frees the previous player but keeps a pending start. With a null path,
        // nothing new is opened.
        release(false)
        val source = path ?: return
        val mp = MediaPlayer()
        player = mp
        prepared = false
        try {
            mp.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build())
            mp.setOnPreparedListener {
                prepared = true
                controls?.setEnabled(true)
                onPrepared?.onPrepared(it)
                // Playback starts only after the outside listener has run.
                if (startWhenPrepared) it.start()
            }
            mp.setOnCompletionListener { startWhenPrepared = false; controls?.hide(); onCompletion?.onCompletion(it) }
            // With no listener, the error counts as handled. Returning true keeps MediaPlayer from
            // then calling the completion listener.
            mp.setOnErrorListener { m, what, extra -> startWhenPrepared = false; onError?.onError(m, what, extra) ?: true }
            mp.setOnInfoListener { m, what, extra -> onInfo?.onInfo(m, what, extra) ?: false }
            // If the surface does not exist yet, surfaceCreated attaches it later.
            holder?.let { mp.setDisplay(it) }
            mp.setDataSource(source)
            mp.prepareAsync()
        } catch (e: Exception) {
            // A failing setup, such as setDataSource throwing, reaches the same error listener as
            // MEDIA_ERROR_UNKNOWN with extra 0, and the player stays unprepared.
            onError?.onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        }
    }

    override fun start() {
        if (prepared) player?.start()
        startWhenPrepared = true
    }

    override fun pause() {
        if (prepared && player?.isPlaying == true) player?.pause()
        startWhenPrepared = false
    }

    override fun isPlaying(): Boolean = prepared && player?.isPlaying == true

    /** Stops playback and lets the player go. */
    fun stopPlayback() {
        // stop is only called on a prepared player, and release(true) then also drops a pending
        // start.
        player?.let { if (prepared) it.stop() }
        release(true)
    }

    /** Ends background playback: the player is released. */
    fun stopBackgroundPlay() = release(false)

    /** Releases the player; with clearTargetState a later prepare does not start. */
    fun release(clearTargetState: Boolean) {
        player?.reset()
        player?.release()
        player = null
        prepared = false
        if (clearTargetState) startWhenPrepared = false
    }

    /**
     * Before preparation, the duration is -1, the position is 0 and seekTo is ignored.
     */
    override fun getDuration(): Int = if (prepared) player?.duration ?: -1 else -1
    override fun getCurrentPosition(): Int = if (prepared) player?.currentPosition ?: 0 else 0
    override fun seekTo(pos: Int) { if (prepared) player?.seekTo(pos) }
    override fun getBufferPercentage(): Int = 0
    override fun canPause(): Boolean = true
    override fun canSeekBackward(): Boolean = true
    override fun canSeekForward(): Boolean = true
    override fun getAudioSessionId(): Int = player?.audioSessionId ?: 0
}
