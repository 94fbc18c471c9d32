/*
 * Wraps one scrollable child inside a ViewPager2 and decides, per gesture, whether the nearest
 * ViewPager2 ancestor may intercept. Each intercepted event goes through updateParentIntercept,
 * which records the down point and then compares later movement against it. The child keeps
 * gestures along the pager's axis while it can still scroll that way; otherwise the parent is
 * allowed to take them. The host itself never intercepts beyond FrameLayout's default.
 */
package com.prinorix.bola.lib_tools.viewpage

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

@SuppressLint("CustomViewStyleable")
class NestedScrollableHost
/**
 * 解决父viewpager和子 viewpager 嵌套的冲突的问题
 */constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private val touchSlop: Int = ViewConfiguration.get(this.context).scaledTouchSlop

    // Only the first child is considered; without children every scroll check is false.
    private val child: View? get() = if (this.childCount > 0) getChildAt(0) else null

    private var downX = 0f
    private var downY = 0f

    private fun canScrollInDirection(orientation: Int, direction: Float): Boolean {
        // The sign is flipped because a positive finger delta, such as dragging right by 30 px,
        // moves content toward the start, which is canScrollHorizontally(-1).
        val direction = -sign(direction).toInt()
        return when (orientation) {
            // 0 and 1 match ViewPager2's horizontal and vertical orientation constants; any other
            // value throws.
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    // Walks up the parent chain and returns the closest ViewPager2, or null so that
    // updateParentIntercept does nothing.
    private fun getParentViewPager(): ViewPager2? =
        generateSequence(parent as? View) { it.parent as? View }.find { it is ViewPager2 } as? ViewPager2

    private fun updateParentIntercept(event: MotionEvent) {
        val parentViewPager = getParentViewPager() ?: return
        val orientation = parentViewPager.orientation

        // If the child cannot scroll either way along the pager's axis, the parent's interception
        // is left untouched.
        if (!(canScrollInDirection(orientation, -1f) || canScrollInDirection(orientation, 1f)))
            return

        // Compares the raw action, so pointer, up and cancel events fall to the else branch and
        // nothing is reset.
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // Claims the gesture at once so the pager cannot take it before any movement has
                // been judged.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                val dy = event.y - downY
                // Movement along the pager's axis is halved, so it must exceed twice touchSlop;
                // e.g. horizontal pager, dx 40, dy 24: scaled 20 vs 24, treated as perpendicular.
                val scaledDx = dx.absoluteValue * if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) .5f else 1f
                val scaledDy = dy.absoluteValue * if (orientation == ViewPager2.ORIENTATION_VERTICAL) .5f else 1f
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if ((orientation == ViewPager2.ORIENTATION_HORIZONTAL) == (scaledDy > scaledDx)) {
                        // 手势与父 viewpager 方向垂直，交给父布局处理
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                        //水平方向
                        if (canScrollInDirection(orientation, dx)) {
                            // The child keeps the drag while it can scroll in that direction; at
                            // its edge the pager is allowed to turn the page.
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        if (canScrollInDirection(orientation, dy)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else parent.requestDisallowInterceptTouchEvent(false)
                    }
                } else Unit
            }
            else -> Unit
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        updateParentIntercept(e)
        return super.onInterceptTouchEvent(e)
    }

}
