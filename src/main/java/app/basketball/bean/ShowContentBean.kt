/*
 * Two non-null strings, value and name, which data-class equality compares together.
 */
package app.basketball.bean

import app.model.SerializableBase

data class ShowContentBean(
    val value: String,
    val name: String
) : SerializableBase()
