/*
 * Gives every item, first and last included, the same four pixel offsets, so neighbours are
 * separated by the sum of two sides: SpaceItemDecoration(8) leaves 16 px between items and 8 px at
 * the edges.
 */
package com.prinorix.bola.lib_tools.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表间隔Decoration: every item gets the given left, top, right and bottom offsets; one value
 * gives the same offset on all four sides.
 */
class SpaceItemDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {

    constructor(space: Int) : this(space, space, space, space)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.set(left, top, right, bottom)
    }
}
