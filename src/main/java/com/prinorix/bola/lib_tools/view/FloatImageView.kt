/*
 * Draws up to five bitmaps as an overlapping cluster inside this view, each scaled into a square
 * slot. addBitmap and removeBitmap change the keyed map and then call layoutRects, which rebuilds
 * the slot list for the current count and invalidates. draw pairs the map's entries with the slots
 * by position, so a bitmap's slot follows HashMap iteration order, not the order it was added. The
 * cluster centre comes from the view size at the moment a bitmap is added, so adding before layout
 * puts every slot around (0, 0).
 */
package com.prinorix.bola.lib_tools.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import app.util.DensityUtils
import kotlin.math.min

class FloatImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs) {

    private var paint: Paint? = null

    var bitmaps =
        HashMap<Long, Bitmap>()

    private var rects = ArrayList<Rect>()

    /**
     * Half of the smaller side, used as both the x and y of the cluster centre; the local radius
     * inside layoutRects shadows it and means the slot's half-size instead.
     */
    private var radius = 0

    init {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint?.color = Color.WHITE
        paint?.isAntiAlias = true
    }

    /**
     * 动态添加 最多五个bitmap
     */
    fun addBitmap(key: Long, bitmap: Bitmap?) {
        // Once five entries exist, every call is ignored, even one that would only replace the
        // bitmap under a key already present.
        if (bitmaps.size == 5) {
            return
        }
        if (bitmap != null) {
            // Recomputed only here, so removeBitmap keeps the centre from the last add; e.g. a 100
            // x 80 px view gives 40 and centres on (40, 40).
            radius = min(width, height) / 2
            bitmaps[key] = bitmap
            layoutRects()
        }
    }

    private fun layoutRects() {
        rects.clear()
        // Each count has its own slot size and offsets from the centre; with two bitmaps the
        // second slot is shifted right by one slot radius, so the pair overlaps by half. A count
        // of zero leaves rects empty.
        when (bitmaps.size) {
            1 -> {
                val anchor = DensityUtils.dpToPx(context, 36f)
                val radius = anchor / 2
                addRect(
                    this.radius,
                    this.radius,
                    radius
                )

            }
            2 -> {
                val anchor = DensityUtils.dpToPx(context, 36f)
                val radius = anchor / 2


                addRect(
                    this.radius,
                    this.radius,
                    radius
                )

                addRect(
                    this.radius + radius,
                    this.radius,
                    radius
                )

            }
            3 -> {
                val anchor = DensityUtils.dpToPx(context, 24f)
                val radius = anchor / 2
                addRect(
                    this.radius,
                    this.radius - anchor / 4,
                    radius
                )

                addRect(
                    this.radius + anchor / 3,
                    this.radius + anchor / 3,
                    radius
                )

                addRect(
                    this.radius - anchor / 4,
                    this.radius + anchor / 3,
                    radius
                )

            }
            4 -> {
                val anchor = DensityUtils.dpToPx(context, 22f)
                val radius = anchor / 2

                addRect(
                    this.radius,
                    this.radius - radius,
                    radius
                )

                addRect(
                    this.radius + radius,
                    this.radius,
                    radius
                )

                addRect(
                    this.radius,
                    this.radius + radius,
                    radius
                )

                addRect(
                    this.radius - radius,
                    this.radius,
                    radius
                )

            }
            5 -> {
                val anchor = DensityUtils.dpToPx(context, 20f)
                val radius = anchor / 2
                addRect(
                    this.radius,
                    this.radius - radius,
                    radius
                )

                addRect(
                    this.radius + radius,
                    this.radius,
                    radius
                )

                addRect(
                    this.radius + anchor / 3,
                    this.radius + radius,
                    radius
                )

                addRect(
                    this.radius - anchor / 3,
                    this.radius + radius,
                    radius
                )

                addRect(
                    this.radius - radius,
                    this.radius,
                    radius
                )
            }
        }
        invalidate()
    }

    /**
     * Builds a square of side 2 * radius centred on (x, y).
     */
    private fun addRect(x: Int, y: Int, radius: Int) {
        rects.add(
            Rect(
                x - radius,
                y - radius,
                x + radius,
                y + radius
            )
        )
    }


    override fun draw(canvas: Canvas?) {
        super.draw(canvas)

        canvas?.drawARGB(0x00, 0x00, 0x00, 0x00)


        // Enables smoothing for bitmaps scaled into slots smaller or larger than their own size.
        canvas?.drawFilter = PaintFlagsDrawFilter(
            0, Paint.ANTI_ALIAS_FLAG
                    or Paint.FILTER_BITMAP_FLAG
        )
        // The nth map entry goes into the nth slot; the guard skips entries when rects is shorter
        // than the map.
        var index = 0
        for (item in bitmaps) {
            if (index < rects.size) {
                canvas?.drawBitmap(
                    item.value,
                    null,
                    rects[index],
                    null
                )
            }
            index++
        }

    }

    /**
     * Slots are left in place, but nothing is drawn because draw iterates the empty map.
     */
    fun clearBitmaps() {
        // 清空bitmap
        bitmaps.clear()
        invalidate()
    }

    fun removeBitmap(key: Long) {
        // 删除bitmap
        val item = bitmaps[key]
        if (item != null) {
            // A missing key changes nothing; otherwise the remaining bitmaps are laid out again
            // for the smaller count.
            bitmaps.remove(key)
            layoutRects()
        }
    }
}
