/*
 * Decides whether this list or its parent handles a drag. On press the parent is told not to
 * intercept. On each move the list keeps the gesture only if it can still scroll along the
 * dominant axis. Release or cancel hands interception back, and every event still goes through
 * RecyclerView's normal dispatch.
 */
package com.prinorix.bola.lib_tools.recycler

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 嵌套RecyclerView滑动冲突
 */
class RecyclerViewAtViewPager2 : RecyclerView {

    private var startX = 0
    private var startY = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记住手指按下时的坐标。
                startX = ev.x.toInt()
                startY = ev.y.toInt()
                // 通知父控件不要干扰
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x.toInt()
                val endY = ev.y.toInt()
                val distanceX = abs(endX - startX)
                val distanceY = abs(endY - startY)
                // 判断左右滑动还是上下滑动
                if (distanceX > distanceY) {
                    // startX - endX is positive when the finger moved left, which asks whether
                    // content can scroll further toward its end. At the end this returns false, so
                    // the parent may take the swipe. Equal distances count as vertical.
                    parent.requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - endX))
                } else {
                    parent.requestDisallowInterceptTouchEvent(canScrollVertically(startY - endY))
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // 让父控件可以拦截事件。
                parent.requestDisallowInterceptTouchEvent(false)
            }
            else -> {
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
