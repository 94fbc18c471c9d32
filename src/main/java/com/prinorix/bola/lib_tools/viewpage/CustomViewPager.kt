/*
 * ViewPager that takes the height of its tallest child when its height spec would not otherwise
 * give it one.
 */
package com.prinorix.bola.lib_tools.viewpage

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // MeasureSpec keeps the mode in the top bits, so AT_MOST specs (wrap_content) are negative
        // and UNSPECIFIED with size 0 equals 0; both take this branch, while EXACTLY never does.
        if (heightMeasureSpec <= 0) {
            // 处理高度可能为 0 或负值的情况
            val childCount = childCount
            var maxHeight = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // Measures each child with no height limit to get its natural height.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                val childHeight = child.measuredHeight
                if (childHeight > maxHeight) {
                    maxHeight = childHeight
                }
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY))
        }
    }
}
