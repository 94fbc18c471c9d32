/*
 * Forwards a confirm tap from the deletion dialog to DeleteUserActivity.deleteAccount and does
 * nothing on cancel.
 */
package com.prinorix.bola.module_user.view.activity.login

import com.prinorix.bola.module_base.view.dialog.MessageDialog

class DeleteConfirmListener(private val activity: DeleteUserActivity) : MessageDialog.ActionListener {

    override fun onConfirm() {
        activity.deleteAccount()
    }

    override fun onCancel() {}
}
