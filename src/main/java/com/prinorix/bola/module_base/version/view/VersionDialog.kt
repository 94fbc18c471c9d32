/*
 * Shows an update dialog with a version line, release text, a renew button and an optional cancel
 * button, and reports clicks to an UpdateListener. Views are looked up in onCreate, which runs on
 * the first show. The setters that touch views therefore need to be called after showFullWidth,
 * because before that their view fields are still null. The dialog cannot be closed by the back
 * key or an outside touch, only by the cancel button.
 */
package com.prinorix.bola.module_base.version.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.res.StringIds
import app.util.DensityUtils

/**
 * 版本更新使用的dialog
 */
class VersionDialog(context: Context) : AlertDialog(context) {

    /**
     * Until setListener is called, clicks report nothing, though cancel still dismisses.
     */
    private var listener: UpdateListener? = null

    private var renewButton: TextView? = null
    private var cancelButton: TextView? = null
    private var contentView: TextView? = null
    private var versionView: TextView? = null

    /**
     * 绑定控件
     */
    private fun bindViews() {
        renewButton = findViewById(IdRes.version_tv_renew)
        cancelButton = findViewById(IdRes.version_tv_cancel)
        contentView = findViewById(IdRes.version_tv_content)
        versionView = findViewById(IdRes.version_tv_version)
        val progressBar = findViewById<ProgressBar>(IdRes.version_progress)

        renewButton?.setOnClickListener(::onRenewClick)
        cancelButton?.setOnClickListener(::onCancelClick)

    }


    /**
     * Does not dismiss; the dialog stays up and the listener decides what happens next.
     */
    private fun onRenewClick(view: View) {
        listener?.onRenew()
    }

    private fun onCancelClick(view: View) {
        listener?.onCancel()
        dismiss()
    }

    /**
     * 是否只有一个重新更新按钮
     */
    fun setSingleButton(isSingleButton: Boolean?): VersionDialog {
        if (isSingleButton == true) {
            cancelButton?.visibility = View.GONE
            // Assumes renewButton sits in a ConstraintLayout; the changed params are assigned back
            // so the layout applies the 90dp side and 20dp top and bottom margins.
            with(renewButton?.layoutParams as ConstraintLayout.LayoutParams) {
                val dp90 = DensityUtils.dpToPx(context, 90f)
                val dp20 = DensityUtils.dpToPx(context, 20f)
                setMargins(dp90, dp20, dp90, dp20)
                renewButton?.layoutParams = this
            }
        }
        return this
    }

    fun showFullWidth(): VersionDialog {
        // show() runs onCreate on first use, so views are bound and the window exists before its
        // width is changed below.
        super.show()
        with(window) {
            val attributes: WindowManager.LayoutParams? = this?.attributes

            // Example: on a 1000px-wide screen where 10dp is 30px, the width is 800 + 30 = 830px;
            // integer division drops remainders, so 1081px gives 864 before the 10dp is added.
            attributes?.width = DensityUtils.getScreenWidth(context) * 4 / 5 +
                    DensityUtils.dpToPx(context, 10f)

            this?.let {
                it.attributes = attributes
            }
        }
        return this
    }

    fun setContent(content: String?): VersionDialog {
        contentView?.text = content
        return this
    }

    fun setListener(listener: UpdateListener): VersionDialog {
        this.listener = listener
        return this
    }

    fun setVersionText(version: String?): VersionDialog {
        // The version is appended straight after the localized prefix with no separator added.
        versionView?.text = context.getString(StringIds.the_latest_version_of) + version
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A transparent window background lets the layout's own background show in place of the
        // default dialog frame.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(false)
        setContentView(LayoutRes.dialog_version)

        bindViews()
    }

    /**
     * Left empty, so the back key neither dismisses nor cancels the dialog.
     */
    override fun onBackPressed() {}

    interface UpdateListener {

        /**
         * 下载新安装包
         */
        fun onRenew()

        /**
         * 取消
         */
        fun onCancel()

    }

}
