/*
 * Immutable data holder whose seven non-null fields together define its equality, hashCode and
 * copy.
 */
package app.basketball.bean

import app.model.SerializableBase

data class ExponTitleBean(
    val code: String,
    val matchId: Long,
    val seriesId: Long,
    val sourceId: Long,
    val sourceType: Int,
    val stage: Int,
    val titleName: String
) : SerializableBase()
