/*
 * Lets a WebView share horizontal swipes with an enclosing horizontally scrollable container. On
 * touch-down it finds that ancestor, caches it in nestedScrollParent and forbids it to intercept,
 * so the page scrolls first. Once the page hits its left or right edge, onOverScrolled lifts the
 * ban so the container can take over the rest of the gesture.
 */
package com.prinorix.bola.module_matches.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

class NestedWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    /**
     * Searched only while null, so the first ancestor found stays cached unless this field is
     * reassigned.
     */
    var nestedScrollParent: ViewGroup? = null

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        if (clampedX) {
            // 到达水平边界时，找到可水平滚动的父容器，重新让其拦截事件
            if (nestedScrollParent == null) findScrollParent(this, depth = 10)
            // A null parent makes this a no-op, and the page keeps the gesture.
            nestedScrollParent?.requestDisallowInterceptTouchEvent(false)
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (nestedScrollParent == null) findScrollParent(this, depth = 10)
            // 锁住父容器，WebView 接管
            nestedScrollParent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }

    fun isHorizontallyScrollable(view: View): Boolean =
        view.canScrollHorizontally(100) || view.canScrollHorizontally(-100)

    /**
     * Starting with depth 10, this checks at most 11 ancestors. The walk also stops at a parent
     * that is not a ViewGroup, leaving nestedScrollParent unchanged.
     */
    fun findScrollParent(v: View, depth: Int) {
        if (depth < 0) return
        val parent = v.parent ?: return
        if (parent is ViewGroup) {
            if (isHorizontallyScrollable(parent)) {
                nestedScrollParent = parent
            } else {
                findScrollParent(parent, depth - 1)
            }
        }
    }
}
