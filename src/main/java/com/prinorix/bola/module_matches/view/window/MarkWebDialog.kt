/*
 * Shows a web page in a full-width dialog pinned to the bottom of the screen. onCreate sets up the
 * window, inflates the layout and puts a WebPageView into its root FrameLayout. That view gets a
 * JS callback that dismisses the dialog when the page calls "closeWindow".
 */
package com.prinorix.bola.module_matches.view.window

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.web.view.WebPageView
import unnamed.JsBridge

class MarkWebDialog(context: Context) : AlertDialog(context) {

    private var bridge: WebPageView? = null

    private fun initWebView() {
        val layout = findViewById<FrameLayout>(IdRes.root_layout)
        bridge = WebPageView(context, layout).also {
            it.setListener(object : JsBridge.JsCallback {
                override fun onCall(type: String, vararg data: String) {
                    if (type == "closeWindow") {
                        dismiss()
                    }
                }
            })
        }
    }

    fun loadUrl(url: String) {
        // show() comes first because on the first show it runs onCreate, which creates bridge;
        // without it bridge is null and the load is skipped.
        show()
        bridge?.loadUrl(url)
    }

    override fun dismiss() {
        bridge = null
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            setGravity(Gravity.BOTTOM)
            val layoutParams = attributes
            layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = layoutParams
        }
        setCanceledOnTouchOutside(true)
        setContentView(LayoutRes.dialog_web_mark)
        initWebView()
    }

    /**
     * The back key is ignored; the dialog closes on a tap outside or on the page's closeWindow
     * call.
     */
    override fun onBackPressed() = Unit
}
