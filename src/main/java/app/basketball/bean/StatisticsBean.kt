/*
 * Holds hRecord and aRecord strings plus progressBar, whose ProgressDataBean entries use the alias
 * ProgressData.
 */
package app.basketball.bean

import app.model.SerializableBase
import app.basketball.bean.ProgressDataBean as ProgressData

data class StatisticsBean(
    val hRecord: String?,
    val aRecord: String?,
    val progressBar: List<ProgressData>?
) : SerializableBase()
