/*
 * Holds a nullable coin string with a nullable, mutable list of RechargeBean options.
 */
package app.model.recharge

import app.model.SerializableBase

data class WalletBean(
    val coin: String?,
    val rules: MutableList<RechargeBean>?
) : SerializableBase()
