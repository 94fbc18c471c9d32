/*
 * Shows a focusable popup listing three fixed language names; tapping one passes its index and
 * label to the listener and dismisses the popup.
 */
package app.ui.language

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.ui.click.IndexedCallback
import app.util.AppInfo
import app.util.DensityUtils
import com.prinorix.bola.modelu_mian.view.adapter.MessageLanguageAdapter

/**
 * The anchor is passed to PopupWindow as the initial content view, and initView replaces it with
 * the inflated layout during construction.
 */
class LanguagePopup(
    private val context: Context,
    private val anchorView: View?,
    private val listener: IndexedCallback<String>?
) : PopupWindow(anchorView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true),
    IndexedCallback<String> {

    private var recyclerView: RecyclerView? = null
    private var adapter: MessageLanguageAdapter? = null
    private val languages = ArrayList<String>()

    init {
        initView()
    }

    private fun initView() {
        val view = View.inflate(context, LayoutRes.window_language_popup, null)
        contentView = view
        isOutsideTouchable = true
        isFocusable = true

        recyclerView = contentView?.findViewById(IdRes.language_rv)

        // List order sets the index reported to the listener: 0 English, 1 Pilipinas, 2 中文.
        languages.add("English")
        languages.add("Pilipinas")
        languages.add("中文")

        adapter = MessageLanguageAdapter(languages, this)
        recyclerView?.adapter = adapter
    }

    override fun onItem(index: Int, data: String) {
        listener?.onItem(index, data)
        dismiss()
    }

    fun showAtAnchor() {
        // Before the first layout the width is 0, so the content is measured unconstrained
        // instead.
        val contentWidth = if (contentView.width == 0) {
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            contentView.measuredWidth
        } else {
            contentView.width
        }

        // For example, an anchor 100px wide, content 200px wide and 10dp equal to 20px give
        // offsetX 50 - 100 - 20 = -70; the offsets use the anchor's size, not its position on
        // screen.
        val offsetX = (anchorView?.width ?: 0) / 2 - contentWidth / 2 - DensityUtils.dpToPx(context, 10f)
        val offsetY = (anchorView?.height ?: 0) +
                AppInfo.getStatusBarHeight() -
                DensityUtils.dpToPx(context, 20f)

        showAtLocation(anchorView, Gravity.TOP, offsetX, offsetY)
    }

    override fun dismiss() {
        super.dismiss()
    }
}
