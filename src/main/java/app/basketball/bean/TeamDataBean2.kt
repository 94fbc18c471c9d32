/*
 * Holds three mutable, non-null strings, declared in order leftText, title, rightText.
 */
package app.basketball.bean

import app.model.SerializableBase

data class TeamDataBean2 (
    var leftText : String,
    var title : String,
    var rightText : String

) : SerializableBase()
