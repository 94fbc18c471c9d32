package com.prinorix.bola.module_user.view.activity

import android.view.View
import app.ui.click.DebouncedClickListener

/**
 * Click listener that does nothing.
 */
class NoOpClickListener : DebouncedClickListener() {
    /**
     * Consumes the click. The DebouncedClickListener base decides when onSafeClick runs.
     */
    override fun onSafeClick(view: View?) = Unit
}
