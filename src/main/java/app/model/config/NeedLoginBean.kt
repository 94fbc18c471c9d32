/*
 * Wraps one nullable Int, isNeedLogin, in a data class extending SerializableBase.
 */
package app.model.config

import app.model.SerializableBase

data class NeedLoginBean(
    val isNeedLogin: Int?
) : SerializableBase()
