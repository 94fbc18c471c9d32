/*
 * Loads images into ImageView targets with Glide, using two shared RequestOptions presets. Covers
 * are center-cropped with a cover placeholder, avatars are circle-cropped with a user placeholder,
 * and both cache original and decoded data on disk. The variants that need other placeholders or
 * rounded corners clone the cover preset first, so the shared options stay unchanged. Every loader
 * does nothing when the ImageView is null. loadBitmap also reports the decoded bitmap, or the
 * default avatar on failure, to a BitmapCallback.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import app.context.DrawableIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

object ImageLoader {
    val instance: ImageLoader get() = this

    /**
     * Shared, mutable presets: reassigning them changes every later load, so per-call tweaks must
     * clone them, as the cover variants do.
     */
    var coverOptions = RequestOptions()
        .centerCrop()
        .error(DrawableIds.ic_cover_default)
        .placeholder(DrawableIds.ic_cover_default)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    var avatarOptions = RequestOptions()
        .centerCrop()
        .error(DrawableIds.ic_user_default)
        .placeholder(DrawableIds.ic_user_default)
        .transform(CircleCrop())
        .diskCacheStrategy(DiskCacheStrategy.ALL)
    fun loadAvatar(context: Context, url: String?, imageView: ImageView?) {
        imageView?.let {
            Glide.with(context).load(url ?: "")
                .apply(avatarOptions)
                .into(it)
        }
    }

    fun loadCoverWithRes(context: Context, url: String?, resId: Int, imageView: ImageView?) {
        imageView?.let {
            // clone() leaves the shared coverOptions untouched; the given resId replaces both the
            // placeholder and the error drawable.
            val options = coverOptions.clone()
                .error(resId)
                .placeholder(resId)
            Glide.with(context).load(url)
                .apply(options)
                .into(it)
        }
    }
    //加载为Bitmap并回调，失败时回调默认头像
    fun loadBitmap(context: Context, url: String?, imageView: ImageView?, callback: BitmapCallback) {
        imageView?.let {
            Glide.with(context).asBitmap().load(url ?: "")
                .apply(avatarOptions)
                .listener(object : RequestListener<Bitmap?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Bitmap?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The default avatar must be a bitmap-backed drawable, because it is cast
                        // to BitmapDrawable to get its Bitmap.
                        val drawable = context.getDrawable(DrawableIds.ic_user_default) as BitmapDrawable?
                        val bitmap = drawable!!.bitmap
                        callback.onBitmapReady(bitmap)
                        // Returning false from either callback lets Glide still update the
                        // ImageView as usual, so the callback is an extra observer, not a
                        // replacement.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any,
                        target: Target<Bitmap?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        callback.onBitmapReady(resource)
                        return false
                    }
                }).into(it)
        }
    }

    fun loadCover(context: Context, url: String?, imageView: ImageView?) {
        imageView?.let {
            Glide.with(context).load(url)
                .apply(coverOptions)
                .into(it)
        }
    }

    fun loadRoundedCover(context: Context, url: String?, imageView: ImageView?, errorResId: Int?, radiusInDp: Int?) {
        imageView?.let {
            val options = coverOptions.clone()
                .error(errorResId ?: DrawableIds.ic_cover_default)
                .placeholder(errorResId ?: DrawableIds.ic_cover_default)
            // A null radius falls back to 2 dp, which DensityUtils.dpToPx converts to pixels
            // before RoundedCorners is built. A null errorResId falls back to the default cover
            // for both placeholder and error.
            options.transform(RoundedCorners(DensityUtils.dpToPx(context, (radiusInDp ?: 2).toFloat())))

            Glide.with(context).load(url).apply(options).into(it)
        }
    }

    interface BitmapCallback {
        fun onBitmapReady(bitmap: Bitmap?)
    }
}
