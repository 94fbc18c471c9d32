/*
 * ChildViewPager that, for multi-pointer events while multiTouchLock is set, lets ancestors
 * intercept during dispatch and then blocks them again.
 */
package com.prinorix.bola.lib_tools.viewpage

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

class ListViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ChildViewPager(context, attrs) {
    private var multiTouchLock = false
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val handler: Boolean
        // A null event throws here.
        if (ev!!.pointerCount > 1 && multiTouchLock) {
            requestDisallowInterceptTouchEvent(false)
            handler = super.dispatchTouchEvent(ev)
            requestDisallowInterceptTouchEvent(true)
        } else {
            handler = super.dispatchTouchEvent(ev)
        }
        return handler
    }
}
