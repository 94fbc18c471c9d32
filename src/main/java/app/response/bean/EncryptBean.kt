/*
 * Immutable pair of strings k and v, serializable through SerializableBase.
 */
package app.response.bean

import app.model.SerializableBase

data class EncryptBean(val k: String, val v: String) : SerializableBase()
