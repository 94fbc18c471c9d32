/*
 * Holds a nullable group id and picture string for serialization.
 */
package live.bean

import app.model.SerializableBase

data class FloatIconBean(
    val groupId: Long?,
    val pic: String?
) : SerializableBase()
