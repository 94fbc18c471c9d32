/*
 * A one-button message dialog that cannot be closed by touching outside it or by pressing back.
 * Tapping confirm notifies the listener, if one is set, and then dismisses the dialog. The title,
 * content and button text are set through chained setters, but the views are looked up in
 * onCreate, which runs on the first show. Because of that, the setters change nothing until
 * showCentered has been called.
 */
package com.prinorix.bola.module_user.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.util.DensityUtils
import com.tellavan.bola.R

class MessageDialogSingleBtn (context: Context):AlertDialog(
    context
) {

    interface OnConfirmListener {
        /**
         * 点击确认
         */
        fun onConfirm()
    }

    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var confirmView: TextView? = null
    private var listener: OnConfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(R.layout.dialog_message_single_btn)

        initViews()
    }

    private fun initViews() {
        titleView = findViewById(R.id.message_tv_title)
        contentView = findViewById(R.id.message_tv_content)
        confirmView = findViewById(R.id.dialog_tv_confirm)
        // The listener runs before dismiss, so it sees the dialog still showing.
        confirmView?.setOnClickListener { view -> listener?.onConfirm()
            dismiss()}
    }

    fun showCentered(): MessageDialogSingleBtn {
        super.show()
        val lp = window?.attributes
        // The width is four fifths of the screen plus 10dp, so a 1080px screen with 10dp as 30px
        // gives 864 + 30 = 894px.
        lp?.width = (DensityUtils.getScreenWidth(context) * 4 / 5 + DensityUtils.dpToPx(context, 10f))
        window?.attributes = lp
        return this
    }


    fun setConfirmText(confirmText: String?): MessageDialogSingleBtn {
        confirmView?.text = confirmText
        return this
    }

    fun setContentText(content: String?): MessageDialogSingleBtn {
        contentView?.text = content
        return this
    }

    fun setTitleText(title: String): MessageDialogSingleBtn {
        titleView?.text = title
        return this
    }

}
