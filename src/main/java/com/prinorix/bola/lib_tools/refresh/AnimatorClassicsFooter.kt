/*
 * Load-more footer for a SmartRefreshLayout that plays a GIF while loading. The init block has
 * Glide load the GIF into the inflated image view and keeps the decoded drawable once it is ready.
 * onStateChanged and onFinish start and stop that drawable, so before Glide delivers it, every
 * state change does nothing. Exceptions in these callbacks are printed and swallowed.
 */
package com.prinorix.bola.lib_tools.refresh

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.tellavan.bola.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.scwang.smart.refresh.classics.ClassicsAbstract
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

@SuppressLint("CheckResult")
class AnimatorClassicsFooter(context: Context, attrs: AttributeSet?) :
    ClassicsAbstract<AnimatorClassicsFooter>(context, attrs, 0), RefreshFooter {
    /**
     * Null until Glide's onResourceReady runs; every later start or stop goes through this
     * reference.
     */
    private var gifDrawable: GifDrawable? = null
    private val footerImage: ImageView

    init {
        val view = inflate(context, R.layout.refresh_footer_view, this)
        footerImage = view.findViewById(R.id.footer_iv)
        Glide.with(context).asGif().listener(object : RequestListener<GifDrawable?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<GifDrawable?>,
                isFirstResource: Boolean,
            ): Boolean {
                // Returning false lets Glide handle the failure itself; gifDrawable stays null, so
                // the footer never animates.
                return false
            }

            override fun onResourceReady(
                resource: GifDrawable?, model: Any,
                target: Target<GifDrawable?>?, dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                gifDrawable = resource
                // False keeps Glide's normal flow, so the drawable is still set into footerImage.
                return false
            }
        }).load(R.drawable.gif_footer).into(footerImage)
    }

    @SuppressLint("RestrictedApi")
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        try {
            if (gifDrawable != null && gifDrawable!!.isRunning) {
                gifDrawable?.stop()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // The layout reads this as the delay in milliseconds before finishing; 0 finishes at once,
        // unlike the header's 500.
        return 0
    }

    override fun onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState,
    ) {
        try {
            when (newState) {
                // Pulling up again stops a running GIF; checking isRunning first means a repeated
                // state event does not call stop on an already stopped drawable.
                RefreshState.PullUpToLoad -> if (gifDrawable != null && gifDrawable!!.isRunning) {
                    gifDrawable?.stop()
                }

                // Starts the GIF on release-to-load and keeps it running through loading, since
                // the isRunning check skips the second start.
                RefreshState.Loading, RefreshState.ReleaseToLoad -> {
                    if (gifDrawable!=null&&!gifDrawable!!.isRunning) {
                        gifDrawable?.start()
                    }
                }

                else -> {}
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

}
