/*
 * Wraps a single non-null orderNo string in a data class extending SerializableBase.
 */
package app.model.recharge

import app.model.SerializableBase

data class OrderBean(val orderNo: String) : SerializableBase()
