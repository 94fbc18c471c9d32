package com.prinorix.bola.module_base.view.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.res.IdRes
import app.res.LayoutRes
import app.res.StyleRes

/**
 * Description: LoadingDialog
 */
class LoadingDialog(context: Context) : AlertDialog(context, StyleRes.AppDialog) {


    override fun onCreate(savedInstanceState: Bundle?) {
        // Outside taps never close this dialog.
        setCanceledOnTouchOutside(false)
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.dialog_loading)
        val loadingMessageView: TextView = findViewById(IdRes.loading_tv) ?: return
    }

}
