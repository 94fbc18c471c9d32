// Stand-in for EasyFloat's FloatCallbacks (com.github.princekin-f:EasyFloat), which no registry here
// serves: the callbacks a float reports its creation and drags through.
package com.lzf.easyfloat.interfaces

import android.view.MotionEvent
import android.view.View

class FloatCallbacks {

    lateinit var builder: Builder

    inner class Builder {
        internal var createdResult: ((Boolean, String?, View?) -> Unit)? = null
        internal var drag: ((View, MotionEvent) -> Unit)? = null

        fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
            createdResult = action
        }

        fun drag(action: (view: View, event: MotionEvent) -> Unit) {
            drag = action
        }
    }

    fun registerListener(builder: Builder.() -> Unit) {
        this.builder = Builder().also(builder)
    }
}
