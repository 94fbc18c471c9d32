/*
 * Pull-to-refresh header that moves with the content and forwards state changes to an optional
 * listener. The refresh layout drives it: onStateChanged notifies the listener when the state
 * enters or leaves None, onReleased sets the status label to its refreshing text, and onFinish
 * asks for a 500 ms delay.
 */
package com.prinorix.bola.lib_tools.refresh

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.NonNull
import app.util.DensityUtils
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

@SuppressLint("CustomViewStyleable")
class AnimatorClassicsHeader(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : FrameLayout(context, attrs, defStyleAttr), RefreshHeader {

    private var contentView: View? = null
    private var statusText: TextView? = null
    private var layoutParams: LayoutParams? = null
    /**
     * Optional; while it is null, state changes still update the label but notify no one.
     */
    private var refreshListener: RefreshListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun setRefreshListener(mRefreshListener: RefreshListener) {
        this.refreshListener = mRefreshListener
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the header move down with the content instead of staying fixed behind
        // it.
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {}

    override fun getView(): View {
        return this
    }

    @SuppressLint("RestrictedApi")
    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int,
    ) {
        Log.i("onMoving", "onStateChanged   --  $offset")

    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, extendHeight: Int) {}

    @SuppressLint("RestrictedApi")
    override fun onFinish(@NonNull refreshLayout: RefreshLayout, success: Boolean): Int {
        // The layout waits this many milliseconds before finishing, so the finished state stays on
        // screen for half a second.
        return 500
    }


    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState,
    ) {
        Log.i("testScrolled", "$oldState  -- $newState")
        // Entering None fires onReadyToRefresh and resets the label to its initial prompt, ready
        // for the next pull.
        when (newState) {
            RefreshState.None -> {
                refreshListener?.onReadyToRefresh()
                statusText?.text = "释放立即刷新"
            }

            else -> {}
        }
        // Checked separately from newState, so leaving None fires onLeaveIdle whatever state comes
        // next.
        when (oldState) {
            RefreshState.None -> {
                refreshListener?.onLeaveIdle()
            }

            else -> {}
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onInitialized(
        kernel: RefreshKernel,
        height: Int,
        extendHeight: Int,
    ) {
    }


    override fun onReleased(@NonNull refreshLayout: RefreshLayout, height: Int, extendHeight: Int) {
        // Switches the label to its refreshing text once the user lets go past the trigger point.
        statusText?.text = "正在刷新..."
    }


    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }


    init {
        initView(context, attrs, defStyleAttr)
    }

    fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // 初始化默认高度
        minimumHeight = DensityUtils.dpToPx(context, 50f)
        minimumHeight = DensityUtils.dpToPx(context, 50f)
        layoutParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The view is added only when contentView is non-null; the match-width, wrap-height params
        // keep it full width.
        contentView?.let { addView(it, layoutParams) }

    }


    interface RefreshListener {
        fun onReadyToRefresh()

        fun onLeaveIdle()
    }
}
