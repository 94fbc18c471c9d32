/*
 * Every public call loads the drawable with ContextCompat and hands it to set with a side index.
 * The aliases differ only in name.
 */
package app.view

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Puts a drawable beside a TextView's text: setLeftIcon/setTextDrawable on the left,
 * setRightIcon/setDrawable on the right, setIcon/setTextIcon/applyIcon above it.
 */
object IconHelper {

    /**
     * Returns the object itself, for callers that reach it through an instance property.
     */
    val instance: IconHelper get() = this

    private fun set(context: Context, view: TextView, resId: Int, side: Int) {
        val drawable = ContextCompat.getDrawable(context, resId)
        // Slots run left, top, right, bottom. The other three stay null, so each call also removes
        // any drawable on the remaining sides.
        val sides = arrayOfNulls<android.graphics.drawable.Drawable>(4)
        sides[side] = drawable
        view.setCompoundDrawablesWithIntrinsicBounds(sides[0], sides[1], sides[2], sides[3])
    }

    @JvmStatic fun setLeftIcon(context: Context, view: TextView, resId: Int) = set(context, view, resId, 0)

    @JvmStatic fun setTextDrawable(context: Context, view: TextView, resId: Int) = set(context, view, resId, 0)

    @JvmStatic fun setIcon(context: Context, view: TextView, resId: Int) = set(context, view, resId, 1)

    @JvmStatic fun setTextIcon(context: Context, view: TextView, resId: Int) = set(context, view, resId, 1)

    fun applyIcon(context: Context, view: TextView, resId: Int) = set(context, view, resId, 1)

    @JvmStatic fun setRightIcon(context: Context, view: TextView, resId: Int) = set(context, view, resId, 2)

    @JvmStatic fun setDrawable(context: Context, view: TextView, resId: Int) = set(context, view, resId, 2)
}
