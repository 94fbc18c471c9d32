package com.prinorix.bola.lib_tools.viewpage

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup

class ListViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ChildViewPager(context, attrs) {
    private var multiTouchLock = false
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val handler: Boolean
        // With more than one pointer and the lock set, ancestor interception is allowed only for
        // this dispatch, then blocked again.
        if (ev!!.pointerCount > 1 && multiTouchLock) {
            requestDisallowInterceptTouchEvent(false)
            handler = super.dispatchTouchEvent(ev)
            requestDisallowInterceptTouchEvent(true)
        } else {
            handler = super.dispatchTouchEvent(ev)
        }
        return handler
    }

    @SuppressLint("SoonBlockedPrivateApi")
    override fun requestDisallowInterceptTouchEvent(requestDisallowInterceptTouchEvent: Boolean) {
        try {
            val viewGroup = ViewGroup::class.java.getDeclaredField("mGroupFlags")
            viewGroup.isAccessible = true
            val increasInt = viewGroup[this] as Int
            if (requestDisallowInterceptTouchEvent) {
                super.requestDisallowInterceptTouchEvent(true)
            } else {
                super.requestDisallowInterceptTouchEvent(false)
            }
        } catch (ex: Exception) {
            // If reflection fails, the flags stay as they were and only the stack trace is
            // printed.
            ex.printStackTrace()
        }
    }
}
