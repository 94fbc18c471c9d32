/*
 * Warms caches before display. Glide fetches images and GIFs into its disk cache using the
 * RESOURCE strategy, which stores the decoded resource, with asGif forcing GIF decoding. SWF files
 * go through DownloadUtil with "swf" as the second argument, and only downloadSwf reports the
 * resulting file or failure through a DownloadListener.
 */
package h.f.a.j.animation

import android.content.Context
import app.download.util.DownloadListener
import app.download.util.DownloadUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * 图片预加载
 */
object ImagePreloader {

    fun preloadImage(ctx: Context, url: String) {
        Glide.with(ctx).load(url).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).preload()
    }

    fun preloadGif(ctx: Context, url: String) {
        Glide.with(ctx).asGif().load(url).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).preload()
    }

    fun preloadSwfs(ctx: Context, urls: ArrayList<String>) {
        DownloadUtil.getInstance().downloadAll(ctx, "swf",urls)
    }


    fun downloadSwf(ctx: Context, url: String, callback: DownloadListener) {
        DownloadUtil.getInstance().downloadFile(ctx, "swf",url, callback)
    }
}
