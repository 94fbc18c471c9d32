/*
 * Serializable pair of nullable string-row events and progress-data entries.
 */
package app.basketball.bean

import app.model.SerializableBase
import app.basketball.bean.ProgressDataBean as ProgressData

data class BasketballDataBean(
    val event: List<List<String>>?,
    val show: List<ProgressData>?
) : SerializableBase()
