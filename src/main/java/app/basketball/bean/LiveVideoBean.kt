package app.basketball.bean

import app.model.SerializableBase

/**
 *视频模板
 * @property format Int  URL格式
 * @property name Any   名称
 * @property platform Any  平台
 * @property type Int   类型
 * @property url String    URL地址
 */
data class LiveVideoBean(
    val format: Int,
    val name: Any,
    val platform: Any,
    val type: Int,
    val url: String,
    var isSelect: Boolean,
    var textContentFull: String,//全称文案
    var textContentAbbr: String,//简称文案
) : SerializableBase()
