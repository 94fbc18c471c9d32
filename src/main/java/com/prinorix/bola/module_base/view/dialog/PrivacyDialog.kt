/*
 * Shows a privacy consent dialog with accept and decline buttons taken from the dialog_privacy
 * layout. Each click calls the public listener, if one is set, and then dismisses. Back presses
 * and outside taps do not close it, so the user must choose.
 */
package com.prinorix.bola.module_base.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes

class PrivacyDialog(context: Context) : AlertDialog(context) {

    var listener: ActionListener? = null

    private var acceptView: TextView? = null
    private var declineView: TextView? = null

    interface ActionListener {
        fun onAccept()
        fun onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // A transparent window background leaves only the layout's own drawing visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        //设置Dialog对外部点击取消设置
        setCanceledOnTouchOutside(false)

        setContentView(LayoutRes.dialog_privacy)

        initViews()
    }

    fun initViews() {
        acceptView = findViewById(IdRes.privacy_tv_accept)
        declineView = findViewById(IdRes.privacy_tv_decline)

        // The listener is read at click time, so it can be set after the dialog is shown.
        acceptView?.setOnClickListener{onAcceptClick(this,it)}
        declineView?.setOnClickListener{onDeclineClick(this,it)}
    }

    private fun onAcceptClick(dialog: PrivacyDialog, view: View){
        dialog.listener?.onAccept()
        dialog.dismiss()
    }

    private fun onDeclineClick(dialog: PrivacyDialog, view: View){
        // Decline reports through onCancel.
        dialog.listener?.onCancel()
        dialog.dismiss()
    }

    /**
     * 按back事件不会dismiss该弹框
     */
    override fun onBackPressed() {
    }
}
