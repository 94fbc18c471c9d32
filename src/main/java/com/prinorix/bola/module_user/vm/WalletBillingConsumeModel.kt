/*
 * Loads the consume records for one order and queries again after each base-class page reset or
 * advance.
 */
package com.prinorix.bola.module_user.vm

import com.prinorix.bola.module_base.vm.PayViewModel

class WalletBillingConsumeModel : PayViewModel() {
    var orderId: String? = null

    override fun resetPage() {
        super.resetPage()
        // Nothing loads while orderId is null.
        orderId?.let { consumes(it, page) }
    }

    override fun nextPage() {
        super.nextPage()
        orderId?.let { consumes(it, page) }
    }
}
