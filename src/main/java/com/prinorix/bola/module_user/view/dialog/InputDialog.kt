/*
 * A modal text-entry dialog for a nickname of 3 to 15 characters. An input filter caps the text at
 * 15 characters and shows an error while input is being cut, and confirm rejects anything shorter
 * than 3 characters before passing the text to the listener. The views exist only after onCreate,
 * which runs on the first show, so showWithHint shows the dialog first and then sets the hint and
 * width. Dismissing clears the error and the text, so a reused instance opens empty.
 */
package com.prinorix.bola.module_user.view.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.util.DensityUtils
import com.tellavan.bola.R

class InputDialog(context: Context) : AlertDialog(context) {

    interface OnInputListener {
        fun onInput(content: String)
    }

    private var titleView: TextView? = null
    private var errorView: TextView? = null
    private var inputView: EditText? = null
    private var cancelView: TextView? = null
    private var confirmView: TextView? = null
    private var listener: OnInputListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_input)

        initViews()
    }


    private fun initViews() {
        titleView = findViewById(R.id.dialog_tv_title)
        errorView = findViewById(R.id.dialog_tv_error)
        inputView = findViewById(R.id.dialog_et_input)
        inputView?.filters = arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // lengthOld is the text that remains once the edit replaces dest[dstart, dend),
                // and curLen is the room left under 15. For example, 13 characters with nothing
                // selected and a 5-character paste give curLen 2, so the error shows and only the
                // first 2 pasted characters are kept.
                val lengthOld = dest!!.length - (dend - dstart)
                val lengthNew = end - start
                val curLen = 15 - lengthOld
                if (curLen < lengthNew) {
                    showError(
                        context.resources.getString(R.string.your_nickname_must_be__characters_long)
                    )
                } else {
                    if (errorView?.isShown == true) {
                        errorView?.text = ""
                        errorView?.visibility = View.GONE
                    }
                }
                // Returning "" rejects the whole insertion, a subsequence keeps only what fits,
                // and null accepts the source unchanged.
                return when {
                    curLen <= 0 -> {
                        ""
                    }

                    curLen < lengthNew -> {
                        source?.subSequence(start, start + curLen)
                    }

                    else -> {
                        null
                    }
                }
            }

        })
        cancelView = findViewById(R.id.dialog_tv_cancel)
        confirmView = findViewById(R.id.dialog_tv_confirm)
        confirmView?.setOnClickListener { view ->
            val newLen: Int? = inputView?.text?.toString()?.length
            if (newLen!! < 3) {
                showError(
                    context.resources.getString(R.string.your_nickname_must_be__characters_long)
                )
                return@setOnClickListener
            }
            // The dialog stays open after a valid confirm, so closing it is left to the listener
            // or the cancel button.
            listener?.onInput(inputView?.text?.toString()!!)
        }
        cancelView?.setOnClickListener { view ->
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        showError(null)
        inputView?.setText("")
    }

    fun showWithHint(hint: String): InputDialog {
        super.show()
        inputView?.hint = hint
        val lp = window?.attributes
        // For example, a 1080px screen with 10dp as 30px gives 810 - 30 = 780px.
        lp?.width = DensityUtils.getScreenWidth(context) * 3 / 4 -
                DensityUtils.dpToPx(context, 10f)
        window?.attributes = lp
        return this
    }

    fun showError(error: String?) {
        if (error != null) {
            errorView?.text = error
            errorView?.visibility = View.VISIBLE
        } else {
            errorView?.text = ""
            errorView?.visibility = View.GONE
        }
    }

    fun setListener(listener: OnInputListener): InputDialog {
        this.listener = listener
        return this
    }

    /**
     * This empty override stops back from closing the dialog, so with touch-outside also off, only
     * cancel or an explicit dismiss closes it.
     */
    override fun onBackPressed() {}

}
