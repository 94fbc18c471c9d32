/*
 * Shows a notice that the account is muted, with the ban duration in bold inside a localized
 * message, and a confirm button that calls ConfirmListener and then dismisses. The text view
 * exists only after show has run onCreate, so callers must call showCentered before setBanTime.
 */
package com.prinorix.bola.module_matches.view.window

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.tellavan.bola.R
import app.util.DensityUtils

class BannedDialog(context: Context) : AlertDialog(context) {

    interface ConfirmListener {
        fun onConfirm()
    }

    var listener: ConfirmListener? = null
    private var contentView: TextView? = null
    private var confirmView: TextView? = null
    /**
     * Puts the value, bold and black, where the string resource has the xxxxxx marker and renders
     * the result as HTML; before show, contentView is null and the text is dropped.
     */
    fun setBanTime(value: String): BannedDialog {
        val time = "<b><font color='#000000'>$value</font></b>"
        val hint = context.resources.getString(R.string.your_account_has_been_banned_for_violating_platform_regulations_you_can_speak_after_xxxxxx)
        val newDesc = hint.replace("xxxxxx", time)
        contentView?.text = Html.fromHtml(newDesc)
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_banned)
        initViews()
    }

    /**
     * With outside touches ignored and back swallowed, the confirm button is the only way to
     * close.
     */
    override fun onBackPressed() {
        // 重写事件，屏蔽返回键
    }

    override fun dismiss() {
        super.dismiss()
    }

    private fun initViews() {
        findViewById<TextView>(R.id.message_tv_title)
        contentView = findViewById(R.id.message_tv_content)
        confirmView = findViewById(R.id.dialog_tv_confirm)
        confirmView?.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
    }

    fun showCentered(): BannedDialog {
        super.show()
        val params = window?.attributes
        // 指定固定宽度
        params?.width = DensityUtils.getScreenWidth(context) * 280 / 375
        window?.attributes = params
        return this
    }
}
