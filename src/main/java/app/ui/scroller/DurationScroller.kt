/*
 * Forces every scroll started through either startScroll overload to last duration milliseconds,
 * 550 by default, and ignores any duration the caller passes.
 */
package app.ui.scroller

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * 滚动控制器（可自定义滚动时长）
 * 
 * 功能：
 * - 所有滚动都使用 duration 属性指定的时长（毫秒），忽略传入的时长
 * - 默认时长：550ms
 */
class DurationScroller(context: Context, interpolator: Interpolator?) :
    Scroller(context, interpolator) {
    /**
     * The JvmName avoids a clash with the final getDuration method that Scroller already declares.
     */
    @get:JvmName("getScrollDuration") var duration: Int = 550 // 滚动时长（越大越慢）

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, duration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, this.duration)
    }
}
