/*
 * Immutable value with a required code and two Long ids, carrying an optional list of
 * OptionDataBean entries.
 */
package app.basketball.bean

import app.model.SerializableBase

data class BucketBean (
    val code              : String,
    val marketDetailId    : Long,
    val marketTempTypeId  : Long,
    val optionDatas       : List<OptionDataBean>?
) : SerializableBase()
