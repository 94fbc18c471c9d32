/*
 * Shows a modal loading dialog in the app dialog style, built from the dialog_loading layout the
 * first time it is created; showing and hiding are left to AlertDialog's own show and dismiss.
 */
package com.prinorix.bola.module_base.view.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import com.tellavan.bola.R.style as StyleRes

/**
 * Description: LoadingDialog
 */
class LoadingDialog(context: Context) : AlertDialog(context, StyleRes.AppDialog) {


    override fun onCreate(savedInstanceState: Bundle?) {
        // Outside taps cannot close the spinner.
        setCanceledOnTouchOutside(false)
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.dialog_loading)
        val loadingMessageView: TextView = findViewById(IdRes.loading_tv) ?: return
    }

}
