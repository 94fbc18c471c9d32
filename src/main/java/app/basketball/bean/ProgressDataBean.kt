/*
 * Mutable recursive node: content nests further ProgressDataBean entries, any of which may be
 * null, under a required key, beside paired nullable h and a colors, values and percents and
 * non-null Double ratios.
 */
package app.basketball.bean

import app.model.SerializableBase

data class ProgressDataBean(
    var key: String,
    var content: List<ProgressDataBean?>?,
    var hColor: Int?,
    var aColor: Int?,
    var hValue: String?,
    var hPercent: String?,
    var aPercent: String?,
    var aValue: String?,
    var hRatio: Double,
    var aRatio: Double,
    var name: String?
) : SerializableBase()
