/*
 * Spaces grid items so every gap between columns is spacing wide and the outer edges get none. It
 * also adds topSpacing above every row after the first.
 */
package com.prinorix.bola.lib_tools.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格布局间隔Decoration
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,  // 列数
    private val topSpacing: Int,    //顶部间隔
    private val spacing: Int      //item之间间隔
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val position = parent.getChildAdapterPosition(view)
        val column: Int = position % spanCount // item column

        // For example, with spanCount 3 and spacing 30, columns get left/right offsets of 0/20,
        // 10/10 and 20/0, so each gap sums to 30.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount

        if (position >= spanCount) {
            outRect.top = topSpacing // item top
        }
    }
}
