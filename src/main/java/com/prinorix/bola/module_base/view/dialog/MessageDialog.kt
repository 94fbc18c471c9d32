/*
 * Shows a confirm/cancel message dialog whose text is set through chained setters. The views are
 * looked up in onCreate, which runs on the first show, so the setters do nothing unless called
 * after showCentered. Each button click first calls the optional ActionListener and then
 * dismisses. Back presses are ignored and outside taps do not close it, so a button is the only
 * way out.
 */
package com.prinorix.bola.module_base.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.util.DensityUtils

class MessageDialog(context: Context) : AlertDialog(context) {

    private var listener: ActionListener? = null

    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var cancelView: TextView? = null
    private var confirmView: TextView? = null

    interface ActionListener {
        fun onConfirm()
        fun onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // A transparent window background leaves only the layout's own drawing visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Clearing this flag lets the dialog window interact with the soft keyboard.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        //设置Dialog对外部点击取消设置
        setCanceledOnTouchOutside(false)

        setContentView(LayoutRes.dialog_message)

        initViews()
    }

    fun initViews() {
        titleView = findViewById(IdRes.message_tv_title)
        contentView = findViewById(IdRes.message_tv_content)
        cancelView = findViewById(IdRes.dialog_tv_cancel)
        confirmView = findViewById(IdRes.dialog_tv_confirm)

        // Without a listener, a click only dismisses the dialog.
        confirmView?.setOnClickListener{onConfirmClick(this,it)}
        cancelView?.setOnClickListener{onCancelClick(this,it)}
    }

    private fun onConfirmClick(dialog: MessageDialog, view: View){
        dialog.listener?.onConfirm()
        dialog.dismiss()
    }

    private fun onCancelClick(dialog: MessageDialog, view: View){
        dialog.listener?.onCancel()
        dialog.dismiss()
    }

    override fun dismiss() {
        super.dismiss()
    }
    /**
     * 按back事件不会dismiss该弹框
     */
    override fun onBackPressed() {
    }

    fun showCentered(): MessageDialog {
        super.show()

        val params = window?.attributes
        // Width is four fifths of the screen plus 10dp; for example, a 1080 px screen at density 3
        // gives 864 + 30 = 894 px.
        params?.width = DensityUtils.getScreenWidth(context) * 4 / 5 + DensityUtils.dpToPx(context, 10f)
        window?.attributes = params
        return this
    }

    fun setTitleText(title: String): MessageDialog {
        titleView?.setText(title)
        return this
    }

    fun setContentText(text: String?): MessageDialog {
        contentView?.setText(text)
        return this
    }

    fun setConfirmText(text: String?): MessageDialog {
        confirmView?.setText(text)
        return this
    }

    /**
     * Null hides the cancel button and gives confirm 20dp side and bottom margins with no top
     * margin. The cast needs confirmView to exist, so this must run after onCreate.
     */
    fun setCancelText(text: String?): MessageDialog {
        if (text == null) {
            cancelView?.visibility = View.GONE
            val params = confirmView?.getLayoutParams() as ConstraintLayout.LayoutParams
            val com10 = DensityUtils.dpToPx(context,20f)
            params.setMargins(com10, DensityUtils.dpToPx(context,0f), com10, com10)
            confirmView?.setLayoutParams(params)
        } else {
            // Non-null text brings the cancel button back.
            cancelView?.visibility=View.VISIBLE
            cancelView?.setText(text)
        }
        return this
    }

    fun setListener(listener: ActionListener): MessageDialog {
        this.listener = listener
        return this
    }
}
