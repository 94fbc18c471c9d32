/*
 * A TextView that keeps its marquee scrolling without real focus, and can report whether its text
 * is wider than the space inside its horizontal padding.
 */
package com.prinorix.bola.module_matches.view.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 跑马灯文本框
 *  - 支持跑马灯效果
 *
 */
class MarqueeTextView : AppCompatTextView {

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    /**
     * 判断文本宽度是否超出可用宽度
     * - false：未超出
     * - true：超出
     */
    fun isTextOverflowing(): Boolean {
        val paint: Paint = this.paint
        // Compares the full text's pixel width with the width minus padding: with width 300 and 16
        // padding on each side the limit is 268, so text measuring 280 is overflowing; before
        // layout the width is 0, so any text with positive width counts as overflowing.
        return paint.measureText(text.toString()) > availableWidth
    }

    /**
     * 计算可用宽度
     */
    private val availableWidth: Int
        get() = width - paddingLeft - paddingRight

    /**
     * 返回true，则启动文本框跑动效果
     */
    override fun isFocused(): Boolean {
        // A TextView's marquee only runs while the view reports focus, so always returning true
        // keeps it scrolling when the layout sets marquee ellipsizing.
        return true
    }
}
