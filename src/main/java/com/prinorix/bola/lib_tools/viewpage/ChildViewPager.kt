/*
 * ViewPager whose horizontal scrollability is the scrollable flag, read from the is_scroll
 * attribute (default false) and changeable at runtime.
 */
package com.prinorix.bola.lib_tools.viewpage

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.tellavan.bola.R.styleable as Styleable

open class ChildViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ViewPager(context, attrs) {

    var scrollable: Boolean = false


    init {
        readAttributes(context, attrs, defStyleAttr)
    }


    fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.obtainStyledAttributes(attrs, Styleable.ChildViewPager, defStyleAttr, 0)
        scrollable = a.getBoolean(
            Styleable.ChildViewPager_is_scroll, false
        )
        a.getBoolean(
            Styleable.ChildViewPager_is_animation, true
        )
    }


    /**
     * Answers the same for both directions, so parents and nested scrolling see this pager as
     * all-or-nothing scrollable.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return scrollable
    }


}
