/*
 * Smooth scroller that stops with the target item at the list's start edge.
 */
package com.prinorix.bola.lib_tools.recycler

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * 自定义RecyclerView 滑动到指定位置置顶
 */
class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    /**
     * -1 equals SNAP_TO_START, so horizontal targets also align to the start.
     */
    override fun getHorizontalSnapPreference(): Int {
        return -1
    }
}
