/*
 * Shows a wrap-content popup listing video quality options in a RecyclerView, backed by videoList.
 * The popup itself is the IndexedCallback given to PlayerHdAdapter, so item taps arrive in onItem.
 * onItem forwards the tap, marks only that entry selected and closes the popup. Every close also
 * notifies dismissListener.
 */
package app.live.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.basketball.bean.LiveVideoBean
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.ui.click.IndexedCallback
import app.util.AppInfo
import app.util.DensityUtils
import com.prinorix.bola.module_matches.view.adapter.PlayerHdAdapter
import me.drakeet.multitype.MultiTypeAdapter

/**
 * -2 is WRAP_CONTENT. anchorView is only the initial content, and initView replaces it.
 */
class QualityPopup(
    private val context: Context,
    private val anchorView: View,
    private val listener: IndexedCallback<LiveVideoBean>?,
    private var dismissListener: DismissListener?
) : PopupWindow(anchorView, -2, -2, true), IndexedCallback<LiveVideoBean> {

    private var recyclerView: RecyclerView? = null
    private var itemAdapter: PlayerHdAdapter? = null
    private var adapter: MultiTypeAdapter? = null
    /**
     * setVideoList refills this instance in place, so the adapter keeps the same list.
     */
    private val videoList: ArrayList<LiveVideoBean> = ArrayList()

    init {
        initView()
    }

    interface DismissListener {
        fun onDismiss()
    }

    fun initView() {
        contentView = View.inflate(context, LayoutRes.window_hd_popup, null)
        isOutsideTouchable = true
        isFocusable = true
        recyclerView = contentView?.findViewById(IdRes.match_hd_rv)
        adapter = MultiTypeAdapter(videoList)
        itemAdapter = PlayerHdAdapter(this)
        adapter!!.register(LiveVideoBean::class.java, itemAdapter!!)
        recyclerView?.adapter = adapter
    }

    /**
     * Example: tapping position 1 of three entries leaves isSelect true only on index 1. The outer
     * listener runs before the flags change.
     */
    override fun onItem(position: Int, data: LiveVideoBean) {
        listener?.onItem(position, data)
        for ((i, liveVideoBean) in videoList.withIndex()) {
            liveVideoBean.isSelect = i == position
        }
        adapter?.notifyDataSetChanged()
        dismiss()
    }

    fun showAtAnchor(isFullScreen: Boolean) {
        var height = contentView.height
        if (height == 0) {
            // measure(0, 0) passes UNSPECIFIED specs, so a view that has not been laid out reports
            // the size it wants.
            contentView.measure(0, 0)
            height = contentView.measuredHeight
        }
        var width = contentView.width
        if (width == 0) {
            contentView.measure(0, 0)
            width = contentView.measuredWidth
        }
        var x: Float = 0f
        // Centers the popup on half of 250dp plus the status bar. For example, 750 + 75 px with
        // height 300 gives 825 / 2 - 150 = 262, using integer division.
        var y = (DensityUtils.dpToPx(context, 250f) + AppInfo.getStatusBarHeight()) / 2 - height / 2
        // Aligns the popup's right edge with anchorView's right edge. For example, x 1800, width
        // 120 and popup width 200 give 1720.
        if (isFullScreen) {
            y = DensityUtils.getScreenHeight(context) - anchorView.height - height
            x = anchorView.x + anchorView.width - width
        }
        super.showAtLocation(anchorView, Gravity.TOP, x.toInt(), y)
    }

    /**
     * The listener is told only after the window is gone.
     */
    override fun dismiss() {
        super.dismiss()
        dismissListener?.onDismiss()
    }

    fun setVideoList(videoList: ArrayList<LiveVideoBean>) {
        this.videoList.clear()
        this.videoList.addAll(videoList)
        adapter?.notifyDataSetChanged()
    }
}
