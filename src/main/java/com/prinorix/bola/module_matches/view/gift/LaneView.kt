/*
 * Stacks broadcast views vertically. add builds a view for the item, binds it, appends it and
 * posts its removal five seconds later.
 */
package com.prinorix.bola.module_matches.view.gift

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Lane of gift broadcasts: each item gets a view from viewFactory, bound by binder, shown for
 * showMillis and then removed.
 */
class LaneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var viewFactory: (() -> View)? = null
    var binder: ((Any, View) -> Unit)? = null
    private val showMillis = 5000L

    init {
        orientation = VERTICAL
    }

    fun add(item: Any) {
        // With no viewFactory the item is dropped; binder may be null, which leaves the view
        // unbound.
        val view = viewFactory?.invoke() ?: return
        binder?.invoke(item, view)
        addView(view)
        postDelayed({ removeView(view) }, showMillis)
    }
}
