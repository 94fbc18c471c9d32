/*
 * Serializable record linking internal and external series ids to PC and H5 animation URLs.
 */
package app.basketball.bean

import app.model.SerializableBase

/**
 * Only webUrlH5 is mutable.
 */
data class AnimationSource(
    val id: Int,
    val internalSeriesId: Int,
    val externalSeriesId: Long,
    val urlPc: String,
    val urlPcEn: String,
    val urlH5: String?,
    val urlH5En: String?,
    var webUrlH5: String,
    val createTime: String,
    val updateTime: String
) : SerializableBase()
