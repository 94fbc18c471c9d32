// Stand-in for EasyFloat (com.github.princekin-f:EasyFloat), which no registry here serves: an
// in-activity float added over the activity's content, placed at its location, dragged inside its
// border and, with a RESULT_* side pattern, settled on the nearer side when released; shown, hidden
// and dismissed by tag. Only the members the app calls.
package com.lzf.easyfloat

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.FloatCallbacks
import kotlin.math.abs

class EasyFloat {

    class Builder(private val context: Context) {
        private var sidePattern = SidePattern.DEFAULT
        private var x = 0
        private var y = 0
        private var border = intArrayOf(0, 0, Int.MAX_VALUE, Int.MAX_VALUE)
        private var layoutId = 0
        private var dragEnable = true
        private var tag: String? = null
        private var callbacks: FloatCallbacks? = null

        fun setSidePattern(sidePattern: SidePattern) = apply { this.sidePattern = sidePattern }
        fun setLocation(x: Int, y: Int) = apply { this.x = x; this.y = y }
        /**
         * Gravity and its offsets are ignored here; only setLocation places the float, whereas the
         * library positions it by gravity.
         */
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = this
        fun setBorder(left: Int, top: Int, right: Int, bottom: Int) = apply { border = intArrayOf(left, top, right, bottom) }
        /**
         * Ignored here; the library uses it to keep the float anchored when its layout changes
         * size.
         */
        fun setLayoutChangedGravity(gravity: Int) = this
        fun setLayout(layoutId: Int) = apply { this.layoutId = layoutId }
        fun setDragEnable(dragEnable: Boolean) = apply { this.dragEnable = dragEnable }
        fun setTag(tag: String?) = apply { this.tag = tag }
        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit) =
            apply { callbacks = FloatCallbacks().apply { registerListener(builder) } }

        fun show() {
            val created = callbacks?.builder?.createdResult
            // The float goes inside the activity's content frame, in its view tree, rather than in
            // a window of its own as in the library.
            val content = (context as? Activity)?.findViewById<FrameLayout>(android.R.id.content)
            if (content == null || layoutId == 0) {
                created?.invoke(false, "no activity content to show the float over", null)
                return
            }
            dismiss(tag)
            val view = LayoutInflater.from(context).inflate(layoutId, content, false)
            val container = FloatContainer(context, view)
            container.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.TOP
            )
            container.x = x.toFloat()
            container.y = y.toFloat()
            content.addView(container)
            floats[tag] = container
            created?.invoke(true, null, view)
        }

        private inner class FloatContainer(context: Context, child: View) : FrameLayout(context) {
            private val slop = ViewConfiguration.get(context).scaledTouchSlop
            private var downX = 0f
            private var downY = 0f
            private var dragging = false

            init {
                addView(child)
            }

            override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
                when (ev.actionMasked) {
                    MotionEvent.ACTION_DOWN -> { downX = ev.rawX; downY = ev.rawY; dragging = false }
                    MotionEvent.ACTION_MOVE -> dragging = dragEnable && (abs(ev.rawX - downX) > slop || abs(ev.rawY - downY) > slop)
                }
                return dragging
            }

            override fun onTouchEvent(event: MotionEvent): Boolean {
                if (!dragEnable) return false
                when (event.actionMasked) {
                    MotionEvent.ACTION_MOVE -> {
                        moveTo(x + event.rawX - downX, y + event.rawY - downY)
                        downX = event.rawX
                        downY = event.rawY
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Only the two horizontal patterns move the float on release here; every
                        // other pattern leaves it where dropped, unlike the library.
                        if (sidePattern == SidePattern.RESULT_HORIZONTAL || sidePattern == SidePattern.AUTO_HORIZONTAL) {
                            val parentWidth = minOf(border[2], (parent as View).width)
                            moveTo(if (x + width / 2 < (border[0] + parentWidth) / 2) border[0].toFloat() else (parentWidth - width).toFloat(), y)
                        }
                        dragging = false
                    }
                }
                callbacks?.builder?.drag?.invoke(this, event)
                return true
            }

            private fun moveTo(newX: Float, newY: Float) {
                val parentView = parent as View
                x = newX.coerceIn(border[0].toFloat(), maxOf(border[0], minOf(border[2], parentView.width) - width).toFloat())
                y = newY.coerceIn(border[1].toFloat(), maxOf(border[1], minOf(border[3], parentView.height) - height).toFloat())
            }
        }
    }

    companion object {
        private val floats = HashMap<String?, View>()

        @JvmStatic
        fun with(context: Context) = Builder(context)

        @JvmStatic
        fun show(tag: String? = null) {
            floats[tag]?.visibility = View.VISIBLE
        }

        @JvmStatic
        fun hide(tag: String? = null) {
            floats[tag]?.visibility = View.GONE
        }

        @JvmStatic
        fun dismiss(tag: String? = null) {
            floats.remove(tag)?.let { (it.parent as? FrameLayout)?.removeView(it) }
        }
    }
}
