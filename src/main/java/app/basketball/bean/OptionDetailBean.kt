/*
 * Groups RateDetailBean entries under an option name, with a mutable isSelect flag.
 */
package app.basketball.bean

import app.model.SerializableBase
import app.basketball.bean.RateDetailBean as RateDetail

data class OptionDetailBean(
    val optionName: String,
    var isSelect:Boolean,
    val rateDetail: List<RateDetail>
) : SerializableBase()
