/*
 * TabLayout that, on creation, registers a TabTooltipCleaner as a global layout listener, so it
 * runs after each layout pass of the tree.
 */
package com.prinorix.bola.lib_tools.tablayout

import android.content.Context
import android.util.AttributeSet
import app.ui.tablayout.TabTooltipCleaner
import com.google.android.material.tabs.TabLayout

class LTabLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : TabLayout(context, attrs, defStyleAttr) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        observeLayout()
    }

    /**
     * Each call adds a further listener instance; neither this method nor observeLayout removes
     * one.
     */
    fun observeLayoutChanges() {
        viewTreeObserver?.addOnGlobalLayoutListener(TabTooltipCleaner(this))
    }

    // Registers a global layout listener bound to this tab layout
    fun observeLayout() {
        getViewTreeObserver()?.addOnGlobalLayoutListener(TabTooltipCleaner(this))
    }
}
