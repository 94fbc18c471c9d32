/*
 * ViewPager that, on each intercept check, asks its parent not to intercept, keeping its gestures
 * from being taken by enclosing scrolling views.
 */
package com.prinorix.bola.lib_tools.viewpage

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ChildViewPager2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        parent?.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }
}
