/*
 * Mutable pair of nullable number and name strings; both fields are vars and can be reassigned
 * after construction.
 */
package app.basketball.bean

import app.model.SerializableBase

data class PlayersNameBean(
    var number:String?,
    var name:String?
) : SerializableBase()
