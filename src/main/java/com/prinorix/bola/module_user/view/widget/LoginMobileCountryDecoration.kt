/*
 * Adds section headers to a linear RecyclerView whose adapter is a LoginMobileCountryAdapter, and
 * keeps the header of the group at the top pinned in place during scrolling. Space is reserved
 * above items in getItemOffsets. onDraw fills that space under the items with header bars or
 * separators, and onDrawOver draws the pinned header on top of the items. Each step asks the
 * adapter isFirstInGroup and getKeyAt, and they reuse the same paints and textBounds rect. Any
 * other adapter type turns all three into no-ops.
 */
package com.prinorix.bola.module_user.view.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinorix.bola.module_user.view.adapter.LoginMobileCountryAdapter

/**
 * 国家筛选分组悬停装饰
 */
class LoginMobileCountryDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Converts using the system display metrics rather than the constructor's context; 30dp at
     * density 3 gives 90px, with the fraction dropped.
     */
    private fun dpToPx(dp: Int) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

    private fun spToPx(sp: Int) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp.toFloat(),
        Resources.getSystem().displayMetrics
    )

    private val textOffset = dpToPx(14)
    /**
     * This separator height is a plain pixel count, not converted from dp.
     */
    private val itemOffset = 10
    private var headerHeight: Int = dpToPx(30)
    private val normalPaint = Paint()
    private val headerPaint = Paint()
    private val stickyPaint = Paint()
    private val textPaint = Paint()
    /**
     * Reused for every label: getTextBounds fills it just before drawing, and its height centres
     * the text.
     */
    private val textBounds = Rect()

    init {
        normalPaint.color = Color.BLACK
        headerPaint.color = Color.parseColor("#F5F5F5")
        stickyPaint.color = Color.parseColor("#F5F5F5")
        textPaint.textSize = spToPx(14)
        textPaint.isAntiAlias = true
        textPaint.color = Color.parseColor("#666666")
    }

    /**
     * 预留出Header的位置
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // A group's first item gets a headerHeight top inset for its header. Every other item gets
        // itemOffset for a separator, which onDraw later paints.
        if (parent.adapter is LoginMobileCountryAdapter) {
            val adapter: LoginMobileCountryAdapter = parent.adapter as LoginMobileCountryAdapter
            val position: Int = parent.getChildLayoutPosition(view)
            if (adapter.isFirstInGroup(position)) {
                //第一个item
                outRect[0, headerHeight, 0] = 0
            } else {
                //非第一个
                outRect[0, itemOffset, 0] = 0
            }
        }
    }

    /**
     * 在Item下面绘制Header
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        if (parent.adapter is LoginMobileCountryAdapter) {
            val adapter: LoginMobileCountryAdapter = parent.adapter as LoginMobileCountryAdapter
            val childCount = parent.childCount
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            for (i in 0 until childCount) {
                val view = parent.getChildAt(i)
                val position = parent.getChildLayoutPosition(view)
                val top: Int = view.top
                val isFirstInGroup = adapter.isFirstInGroup(position)
                // Children whose top lies less than headerHeight below the top padding get nothing
                // drawn here, because that band belongs to the pinned header.
                if (view.top - headerHeight >= parent.paddingTop) {
                    if (isFirstInGroup) {
                        //绘制Header
                        canvas.drawRect(
                            left.toFloat(),
                            (top - headerHeight).toFloat(), right.toFloat(), top.toFloat(),
                            headerPaint
                        )
                        //绘制Header文字
                        val key: String = adapter.getKeyAt(position)
                        textPaint.getTextBounds(key, 0, key.length, textBounds)
                        // The text is centred on the header's middle: with top 300, header 90 and
                        // text height 24, the baseline is 300 - 45 + 12 = 267. It starts 20px plus
                        // textOffset right of the left padding.
                        canvas.drawText(
                            key,
                            0,
                            key.length,
                            left.toFloat() + 20 + textOffset,
                            (top - headerHeight / 2 + textBounds.height() / 2).toFloat(),
                            textPaint
                        )
                    } else {
                        //绘制普通Item间隔
                        canvas.drawRect(
                            left.toFloat(),
                            (top - itemOffset).toFloat(), right.toFloat(), top.toFloat(),
                            normalPaint
                        )
                    }
                }
            }
        }
    }

    /**
     * 在Item上面绘制悬浮的Header
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        if (parent.adapter is LoginMobileCountryAdapter) {
            val adapter: LoginMobileCountryAdapter = parent.adapter as LoginMobileCountryAdapter
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            val parentTop = parent.paddingTop
            // Only a LinearLayoutManager is accepted; a different layout manager makes this cast
            // fail.
            val layoutManager = parent.layoutManager as LinearLayoutManager

            //第一个可见的Item的position
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val firstViewHolder = parent.findViewHolderForAdapterPosition(firstVisibleItemPosition)
            // Without a view holder for the first visible position, such as when the list is
            // empty, the method returns before drawing.
            val view: View = (firstViewHolder ?: return).itemView
            // A group start at the next position means the first visible item ends its group.
            val isLastInGroup = adapter.isFirstInGroup(firstVisibleItemPosition + 1)
            // In that case the bar's height is headerHeight capped by how far the item's bottom
            // lies below the padding. With a 90px header and 40px left, the bar is 40px tall, so
            // it appears pushed up.
            if (isLastInGroup) {
                //第一个可见Item是组内最后一个，实现Header悬浮推送效果
                val top = kotlin.math.min(headerHeight, view.bottom - parentTop) + parentTop
                //绘制Header
                canvas.drawRect(
                    left.toFloat(),
                    parentTop.toFloat(),
                    right.toFloat(),
                    top.toFloat(),
                    stickyPaint
                )
                //绘制Header文字
                val key: String = adapter.getKeyAt(firstVisibleItemPosition)
                textPaint.getTextBounds(key, 0, key.length, textBounds)
                // When the centred text would poke above the top padding, only the shortened bar
                // stays and the label is dropped.
                if (top - headerHeight / 2 - textBounds.height() / 2 < parentTop) {
                    return
                }
                canvas.drawText(
                    key,
                    0,
                    key.length,
                    left.toFloat() + 20 + textOffset,
                    (top - headerHeight / 2 + textBounds.height() / 2).toFloat(),
                    textPaint
                )
            } else {
                //绘制Header
                canvas.drawRect(
                    left.toFloat(),
                    parentTop.toFloat(),
                    right.toFloat(),
                    (parentTop + headerHeight).toFloat(),
                    stickyPaint
                )
                //绘制Header文字
                val key: String = adapter.getKeyAt(firstVisibleItemPosition)
                textPaint.getTextBounds(key, 0, key.length, textBounds)
                // Otherwise the full bar sits at the top padding, and the key for the first
                // visible position is vertically centred in it.
                canvas.drawText(
                    key,
                    0,
                    key.length,
                    left.toFloat() + 20 + textOffset,
                    (parentTop + headerHeight / 2 + textBounds.height() / 2).toFloat(),
                    textPaint
                )
            }
        }
    }
}
