/*
 * Holds a nullable checked flag with a mutable list of untyped, nullable entries.
 */
package app.model.config

import app.model.SerializableBase

data class CheckTabBean(
    val isChecked: Boolean?,
    val list: MutableList<Any?>
) : SerializableBase()
