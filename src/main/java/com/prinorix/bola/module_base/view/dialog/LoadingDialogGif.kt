/*
 * Shows a modal dialog that plays a Lottie animation while work is in progress. showLoading starts
 * the animation only when the dialog is not already visible, and dismiss cancels it before
 * closing. Both skip everything when an owner activity is set and already destroyed, and print any
 * exception instead of throwing it.
 */
package com.prinorix.bola.module_base.view.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.airbnb.lottie.LottieAnimationView
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import com.tellavan.bola.R.style as StyleRes

class LoadingDialogGif(context: Context) : AlertDialog(context, StyleRes.AppDialog) {

    var animationView: LottieAnimationView? = null

    fun hideLoading() {
        dismiss()
    }

    fun showLoading(): LoadingDialogGif {
        try {
            // With no owner activity set, the check is false and the dialog shows.
            if (ownerActivity?.isDestroyed?:false) return this
            if (!isShowing) {
                // The first show runs onCreate, so animationView is assigned before playAnimation
                // below.
                super.show()
                animationView?.playAnimation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    override fun dismiss() {
        try {
            if (ownerActivity?.isDestroyed?:false) return
            if (isShowing) {
                // Cancelled only while visible, so a repeated dismiss does not touch the
                // animation.
                animationView?.cancelAnimation()
            }
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setCanceledOnTouchOutside(false)
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.dialog_loading_gif)
        animationView = findViewById(IdRes.loading_iv)
        initViews()
    }

    fun initViews() {

    }
}
