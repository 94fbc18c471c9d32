/*
 * Converts dp and sp to pixels from the context's display metrics and reports the screen's sides
 * in pixels.
 */
package app.util

import android.content.Context

/** Unit conversions and screen sizes, in pixels. */
object DensityUtils {

    /**
     * Adding 0.5 before truncating rounds the value: 10 dp at density 2.625 is 26.25, plus 0.5 is
     * 26.75, which gives 26.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dpToPxFloat(context, dp) + 0.5f).toInt()

    @JvmStatic
    fun dpToPxFloat(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun spToPx(context: Context, sp: Float): Int =
        (sp * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * The result does not depend on orientation, unlike width and height.
     */
    @JvmStatic
    fun shorterSide(context: Context): Int = minOf(getScreenWidth(context), getScreenHeight(context))

    @JvmStatic
    fun longerSide(context: Context): Int = maxOf(getScreenWidth(context), getScreenHeight(context))
}
