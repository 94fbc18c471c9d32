/*
 * Lets a list row slide left to reveal its second child. onInterceptTouchEvent finds the row under
 * the press, closes any other open row and records how far this one may open. Once movement is
 * clearly horizontal it intercepts, and onTouchEvent then scrolls the row with the finger. On
 * release a Scroller animates the row fully open or shut, and computeScroll applies each step.
 * slidingView, maxScrollX, touchedPosition and isDragging carry state between these calls and are
 * reset on release.
 */
package com.prinorix.bola.lib_tools.recycler

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 侧滑RecyclerView
 */
class SlideRecyclerView : RecyclerView {

    private val noPosition = -1
    private val noScrollX = -1
    /**
     * Speed in pixels per second, matching computeCurrentVelocity(1000). Flicks faster than this
     * count as horizontal swipes.
     */
    private val minFlingVelocity = 600
    private var lastTouchX = 0.0f
    private var downX = 0.0f
    private var downY = 0.0f
    /**
     * Set from the device configuration in the constructor. A sideways move at least this long can
     * start a drag.
     */
    private var touchSlop = 0
    private var scroller: Scroller? = null
    private var velocityTracker: VelocityTracker? = null
    private var isDragging = false
    private var touchedPosition = 0
    private var maxScrollX = 0
    private var slidingView: ViewGroup? = null
    /**
     * Reused by pointToPosition so no Rect is created on each press.
     */
    private var hitRect: Rect? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        scroller = Scroller(context)
    }

    /**
     * Snaps the last touched row shut with no animation.
     */
    private fun closeSlidingView() {
        slidingView?.let {
            if (it.scrollX != 0) {
                it.scrollTo(0, 0)
            }
        }
    }

    private fun addVelocityEvent(event: MotionEvent) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(event)
    }

    /**
     * Maps a touch to an adapter position by testing children from last to first, so the child
     * drawn on top wins. It takes child index i to be position firstVisiblePosition + i. Returns
     * noPosition when no visible child is hit.
     */
    private fun pointToPosition(x: Int, y: Int): Int {
        val layoutManager = layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        var rect = hitRect
        if (rect == null) {
            rect = Rect()
            hitRect = rect
        }
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (child.visibility == VISIBLE) {
                child.getHitRect(rect)
                if (rect.contains(x, y)) {
                    return firstVisiblePosition + i
                }
            }
        }
        return noPosition
    }

    /**
     * Called by the view system while drawing. While the scroller is running, each frame moves
     * slidingView to the current offset and invalidates to request another frame, until the
     * animation ends.
     */
    override fun computeScroll() {
        scroller?.let {
            if (it.computeScrollOffset()) {
                val slidingView: ViewGroup = slidingView!!
                slidingView.scrollTo(it.currX, it.currY)
                invalidate()
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val currentX = e.x.toInt()
        val currentY = e.y.toInt()
        addVelocityEvent(e)
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new press stops any open or close animation at its current offset.
                scroller?.let {
                    if (!it.isFinished) {
                        it.abortAnimation()
                    }
                    downX = currentX.toFloat()
                    lastTouchX = currentX.toFloat()
                    downY = currentY.toFloat()
                    val touchPointPosition = pointToPosition(currentX, currentY)
                    touchedPosition = touchPointPosition
                    if (touchPointPosition != noPosition) {
                        val tempSlidingView = slidingView
                        val layoutManager =
                            layoutManager as LinearLayoutManager
                        val child =
                            getChildAt(touchPointPosition - layoutManager.findFirstVisibleItemPosition())
                        val viewGroup = child as ViewGroup
                        slidingView = viewGroup
                        // Touching a different row snaps the previously open row closed, so the
                        // old row does not stay open.
                        if (tempSlidingView != null && tempSlidingView !== viewGroup && tempSlidingView.scrollX != 0) {
                            tempSlidingView.scrollTo(0, 0)
                        }
                        // Only a row with exactly two children can slide, and the width of its
                        // second child is how far it opens. Any other row gets noScrollX, so
                        // onTouchEvent moves nothing.
                        maxScrollX = if (viewGroup.childCount == 2) {
                            viewGroup.getChildAt(1).width
                        } else {
                            noScrollX
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                releaseVelocityTracker()
            }

            // Takes over the gesture once it is clearly horizontal. Either the horizontal speed
            // beats 600 px/s and the vertical speed, or the finger has moved at least touchSlop
            // sideways and more sideways than vertically. Otherwise RecyclerView keeps its normal
            // scrolling.
            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.let {
                    it.computeCurrentVelocity(1000)
                    val xVelocity = it.xVelocity
                    val yVelocity = it.yVelocity
                    if (abs(xVelocity) > minFlingVelocity && abs(xVelocity) > abs(yVelocity)) {
                        isDragging = true
                        return true
                    }
                    if (abs(currentX - downX) >= touchSlop && abs(currentX - downX) > abs(currentY - downY)) {
                        isDragging = true
                        return true
                    }
                }
            }
            else -> {
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Without a horizontal drag on a row, any open row is closed and the event goes to normal
        // scrolling, so a vertical scroll also shuts the open row.
        if (!isDragging || touchedPosition == noPosition) {
            closeSlidingView()
            releaseVelocityTracker()
            return super.onTouchEvent(e)
        }
        val currentX = e.x
        addVelocityEvent(e)
        when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                if (maxScrollX != noScrollX) {
                    // A positive dx means the finger moved left, which opens the row. A step that
                    // would leave the range (0, maxScrollX] is dropped, not clamped: with scrollX
                    // 180, maxScrollX 200 and dx 30, the row stays at 180.
                    val dx = lastTouchX - currentX
                    val tempView: ViewGroup = slidingView!!
                    if (tempView.scrollX + dx <= maxScrollX && tempView.scrollX + dx > 0) {
                        tempView.scrollBy(dx.toInt(), 0)
                    }
                    lastTouchX = currentX
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (maxScrollX != noScrollX) {
                    val currentVisibleSlidingWidth = if (slidingView == null) 0 else slidingView!!.scrollX
                    velocityTracker?.let {
                        it.computeCurrentVelocity(1000)
                        // A fast leftward flick opens the row fully, and a fast rightward flick
                        // closes it. Otherwise the row opens if at least half is shown. The
                        // duration equals the distance, so each pixel takes 1 ms: at scrollX 120
                        // of 200, a slow release opens the row over 80 ms.
                        if (it.xVelocity < -minFlingVelocity) {
                            scroller?.startScroll(
                                currentVisibleSlidingWidth, 0,
                                maxScrollX - currentVisibleSlidingWidth, 0,
                                abs(maxScrollX - currentVisibleSlidingWidth)
                            )
                        } else if (it.xVelocity >= minFlingVelocity) {
                            scroller?.startScroll(
                                currentVisibleSlidingWidth, 0,
                                -currentVisibleSlidingWidth, 0,
                                abs(currentVisibleSlidingWidth)
                            )
                        } else if (currentVisibleSlidingWidth >= maxScrollX / 2) {
                            scroller?.startScroll(
                                currentVisibleSlidingWidth, 0,
                                maxScrollX - currentVisibleSlidingWidth, 0,
                                abs(maxScrollX - currentVisibleSlidingWidth)
                            )
                        } else {
                            scroller?.startScroll(
                                currentVisibleSlidingWidth, 0,
                                -currentVisibleSlidingWidth, 0,
                                abs(currentVisibleSlidingWidth)
                            )
                        }
                    }
                    // Starts the redraw that drives computeScroll.
                    invalidate()
                }
                // Resets the gesture state so the next press starts fresh.
                maxScrollX = noScrollX
                isDragging = false
                touchedPosition = noPosition
                releaseVelocityTracker()
            }
            else -> {
            }
        }
        return true
    }

    private fun releaseVelocityTracker() {
        velocityTracker?.let {
            it.clear()
            it.recycle()
            velocityTracker = null
        }
    }
}
