/*
 * Plays gift animations one at a time in the SVGAImageView found by R.id.img_svga. playBean
 * downloads a gift's swf file, then playFromFile either reuses a cached parsed entity or parses
 * the file through PlayerCallback, and playVideo sizes the view and starts the animation.
 * isPlaying gates entry, so gifts arriving mid-play wait in pendingQueue. When an animation
 * finishes, held on screen for at least 2 seconds from its start, or when a download fails, the
 * handler clears the flag and plays the next queued gift. All of this runs on the Looper of the
 * constructing thread.
 */
package h.f.a.j.o.svga

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.download.util.DownloadListener
import app.basketball.bean.Gift as GiftItem
import com.tellavan.bola.R
import h.f.a.j.animation.ImagePreloader
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.utils.SVGARect
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentLinkedQueue

class SvgaPlayer(private val activity: AppCompatActivity) {

    var isPlaying = false
    var currentBean: GiftItem? = null
    private var svgaView: SVGAImageView? = activity.findViewById(R.id.img_svga)
    /**
     * Code of the single message that advances to the next gift; the handler ignores any other
     * code.
     */
    private val msgWhat = -1
    private var handler: Handler? = null
    /**
     * Parsed entities keyed by gift id behind SoftReferences, so the VM may reclaim them under
     * memory pressure, and a miss means the file is parsed again.
     */
    val entityCache = SparseArray<SoftReference<SVGAVideoEntity>>()
    private val pendingQueue: ConcurrentLinkedQueue<GiftItem> = ConcurrentLinkedQueue<GiftItem>()
    private val svgaLoader = SVGAParser(activity)
    private var lastShowTime: Long = 0

    init {
        svgaView?.callback = object : SVGACallback {
            override fun onFinished() {
                val duration = 2000L //设置控件显示2秒停留时间
                // Example: an animation that ran 1500 ms gives d = 2000 - 1500 = 500, so the
                // advance waits 500 ms; a 2600 ms run gives -600, clamped to 0.
                var d = duration - (System.currentTimeMillis() - lastShowTime)
                if (d < 0) {
                    d = 0
                }
                handler?.sendEmptyMessageDelayed(msgWhat, d)
            }

            override fun onStep(i: Int, v: Double) {
            }

            override fun onRepeat() {}
        }
        // myLooper()!! throws if the constructing thread has no Looper, so the player must be
        // built on a Looper thread such as the main thread.
        handler = object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                if (msg.what == msgWhat) {
                    isPlaying = false
                    // Playing the next gift sets isPlaying back to true; an empty queue stops the
                    // view instead.
                    pendingQueue.poll()?.run {
                        playBean(this)
                    } ?: run {
                        svgaView?.stopAnimation()
                    }
                }
            }
        }
    }

    fun playBean(bean: GiftItem) {
        val url: String = bean.swf
        // A gift with an empty swf is dropped without touching the flag or the queue.
        if (TextUtils.isEmpty(url)) {
            return
        }
        // isPlaying is set before the asynchronous download starts, so a second call made during
        // the download is queued rather than played over the first.
        if (isPlaying) {
            pendingQueue.offer(bean)
        } else {
            isPlaying = true
            ImagePreloader.downloadSwf(activity, url, object : DownloadListener {
                override fun onDownloaded(file: File) {
                    playFromFile(file)
                }

                // A failed download ends this gift like a finished one, so the queue moves on.
                override fun onFailed() {
                    handler?.sendEmptyMessage(msgWhat)
                }
            })
        }
    }

    fun playFromFile(file: File) {
        // The lookup is keyed by currentBean rather than by the file, so with no current bean, or
        // a reclaimed reference, the file is parsed again.
        val entity = currentBean?.let { item ->
            entityCache[item.id]?.let { it.get() }
        } ?: run {
            null
        }
        entity?.run {
            playVideo(this)
        } ?: run {
            loadFile(file)
        }
    }

    fun release() {
        // Removing pending messages first keeps a delayed advance from firing on a released
        // player; with svgaView null, later view calls do nothing.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        currentBean = null
        entityCache.clear()
        pendingQueue.clear()
        svgaView?.stopAnimation()
        svgaView = null
    }

    private fun adjustHeight(width: Double, height: Double) {
        svgaView?.let { view ->
            val params: ViewGroup.LayoutParams = view.layoutParams
            // Keeps the video's aspect ratio at the view's current width: a 750x1334 video in a
            // 1080 px-wide view gets 1080*1334/750 = 1920 px. A view not yet laid out has width 0
            // and gets height 0.
            params.height = (view.width * height / width).toInt()
            view.layoutParams = params
        }
    }

    private fun loadFile(file: File) {
        try {
            val inputStream: BufferedInputStream = file.let { BufferedInputStream(FileInputStream(it)) }//获取文件输入流
            // Parsing completes asynchronously in parserCallback. If opening the file throws,
            // isPlaying is cleared but no advance message is sent, so queued gifts stay until a
            // later animation finishes.
            svgaLoader.decodeFromInputStream(inputStream, file.absolutePath, parserCallback, true)     //解析礼物文件
        } catch (e: Exception) {
            e.message?.run { Log.d("dev", this) }
            isPlaying = false
        }
    }

    fun playVideo(videoItem: SVGAVideoEntity) {
        svgaView?.let {
            val videoParams: SVGARect = videoItem.videoSize
            adjustHeight(videoParams.width, videoParams.height)
            it.setVideoItem(videoItem)
            // This start time is what onFinished measures against the 2 second minimum.
            lastShowTime = System.currentTimeMillis();
            it.startAnimation()
        }
    }

    fun setHidden(hide: Boolean) {
        if (hide) svgaView?.let {
            it.visibility = View.GONE
        } else svgaView?.let { it.visibility = View.VISIBLE }
    }

    /**
     * Toggles the same view exactly as setHidden does.
     */
    fun setPlaceholderHidden(hide: Boolean) {
        if (hide) svgaView?.let {
            it.visibility = View.GONE
        } else svgaView?.let { it.visibility = View.VISIBLE }
    }

    //缓存加载后的SVGA资源，会在第一次加载成功时进行缓存。
    private val parserCallback by lazy { PlayerCallback(this) }
}
