/*
 * Draws a titled bar above each item the CeilingAdapter marks as a section header, and keeps one
 * bar pinned at the top of the list. getItemOffsets leaves a gap of ceilingHeight above each
 * header item, and onDraw paints the bar and title into that gap, so those bars scroll with the
 * list. onDrawOver then paints the pinned bar over everything, using the first visible item's
 * section title, and pushes it upward when the next header arrives. Nothing is drawn or offset
 * unless the adapter is a CeilingAdapter.
 */
package com.prinorix.bola.lib_tools.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellavan.bola.R.color as Colors
import app.util.DensityUtils

/**
 * 自定义悬停ItemDecoration
 */
class CeilingItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    //悬停栏高度
    private val ceilingHeight = DensityUtils.dpToPx(context, 45f)

    //文本左间距
    private val textPadding = DensityUtils.dpToPx(context, 10f).toFloat()
    /**
     * Reused by every getTextBounds call so drawing allocates no Rect per frame. It only holds the
     * bounds of the last measured title.
     */
    private val textBounds = Rect()

    //画笔
    private val backgroundPaint: Paint
    private val textPaint: Paint

    init {
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        backgroundPaint.color = ContextCompat.getColor(context, Colors.color_ceiling_bg)
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Text size is in raw pixels, so unlike ceilingHeight and textPadding it does not scale
        // with screen density.
        textPaint.textSize = 50f
        textPaint.color = ContextCompat.getColor(context, Colors.color_ceiling_text)
        textPaint.isFakeBoldText = true
    }

    /**
     * Gives each header item a top offset of ceilingHeight, which is the space onDraw fills with
     * its bar. Other items get no offset, and adapters of other types are left untouched.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.adapter is CeilingAdapter<*>) {
            val mAdapter = parent.adapter as CeilingAdapter<*>
            if (mAdapter.itemCount <= 0) {
                return
            }
            val position = parent.getChildLayoutPosition(view)
            if (mAdapter.isSectionHeader(position)) {
                //如果是悬停栏，需要预留悬停任务栏高度
                //注意：这里需要注意线条是加载上边还是下边了，我此处是在上边
                outRect.top = ceilingHeight
            } else {
                //如果不是，取消偏移
                outRect.top = 0
            }
        }
    }

    /**
     * Paints a bar in the gap above each attached header child. The gap sits outside the child, so
     * the bar moves with the child as the list scrolls. Children that are not headers are skipped.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.adapter is CeilingAdapter<*>) {
            val mAdapter = parent.adapter as CeilingAdapter<*>
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val view = parent.getChildAt(i)
                val position = parent.getChildLayoutPosition(view)
                val isHeaderView = mAdapter.isSectionHeader(position)
                //测量左右内间距
                val pLeft = parent.paddingLeft
                val pRight = parent.width - parent.paddingRight
                if (isHeaderView) {
                    val text = mAdapter.getSectionTitle(position)
                    //画悬停栏背景
                    val top = (view.top - ceilingHeight).toFloat()
                    val bottom = view.top.toFloat()
                    c.drawRect(
                        pLeft.toFloat(),
                        top,
                        pRight.toFloat(),
                        bottom,
                        backgroundPaint
                    )
                    //画文本
                    textPaint.getTextBounds(text, 0, text.length, textBounds)
                    val textX = textPadding + pLeft
                    // The baseline is the bar top plus half the bar plus half the measured text
                    // height, which roughly centres the glyphs. For example, with ceilingHeight
                    // 135 and a text height of 36, the baseline lands 67 + 18 = 85 px below the
                    // bar top.
                    val textY = ((view.top - ceilingHeight
                            + ceilingHeight / 2 //上下居中
                            + textBounds.height() / 2).toFloat())
                    c.drawText(text, textX, textY, textPaint)
                }
            }
        }
    }


    /**
     * Draws the pinned bar using the title of the first visible position, which may not be a
     * header, so getSectionTitle must answer for any position. Expects a LinearLayoutManager and a
     * bound holder at that position.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.adapter is CeilingAdapter<*>) {
            val mAdapter = parent.adapter as CeilingAdapter<*>
            if (mAdapter.itemCount <= 0) {
                return
            }
            val mLayoutManager = parent.layoutManager as LinearLayoutManager
            val position = mLayoutManager.findFirstVisibleItemPosition()
            val view = parent.findViewHolderForAdapterPosition(position)!!.itemView
            //注意：悬停的栏目和第一个悬停栏中间分隔线不需要考虑，连个悬停栏重叠时，第一个悬停线直接被覆盖掉了，只保留悬停的悬停栏
            val isHeaderView = mAdapter.isSectionHeader(position + 1)
            val paddingTop = parent.paddingTop
            // When the next item is a header, its gap is reaching the top. The bar's drawn height
            // becomes min(ceilingHeight, bottom), so the pinned bar shrinks with this item's
            // bottom edge and looks pushed up.
            val bottom = view.bottom
            //测量左右内间距
            val pLeft = parent.paddingLeft
            val pRight = parent.width - parent.paddingRight
            val text = mAdapter.getSectionTitle(position)
            //区分：当最上面悬停栏和下面一个悬停栏接触时，悬停栏应该是一步一步往上面推
            if (isHeaderView) {
                //当前悬停栏的绘制高度，当绘制的悬停栏推到顶部时，paddingTop就是无意义的
                val finalHeight = Math.min(ceilingHeight, bottom)
                //画悬停栏背景
                c.drawRect(
                    pLeft.toFloat(),
                    (view.top + paddingTop - ceilingHeight).toFloat(),
                    pRight.toFloat(),
                    (paddingTop + finalHeight).toFloat(),
                    backgroundPaint
                )
                //画文本
                textPaint.getTextBounds(text, 0, text.length, textBounds)
                val textX = textPadding + pLeft
                // The text rises by the part of the bar pushed out of view. For example, with
                // ceilingHeight 135 and the first item's bottom at 60, finalHeight is 60 and the
                // title moves up by 75.
                val textY =
                    (paddingTop + ceilingHeight / 2 + textBounds.height() / 2 - (ceilingHeight - finalHeight)).toFloat()
                c.drawText(text, textX, textY, textPaint)
            } else {
                //画悬停栏背景
                c.drawRect(
                    pLeft.toFloat(),
                    paddingTop.toFloat(),
                    pRight.toFloat(),
                    (paddingTop + ceilingHeight).toFloat(),
                    backgroundPaint
                )
                //画文本
                textPaint.getTextBounds(text, 0, text.length, textBounds)
                val textX = (textPadding + pLeft)
                // With no header next, the bar keeps full height just below the top padding, and
                // the title is centred as in onDraw.
                val textY =
                    (paddingTop + ceilingHeight / 2 + textBounds.height() / 2).toFloat()
                c.drawText(text, textX, textY, textPaint)
            }
            c.save()
        }
    }

}
