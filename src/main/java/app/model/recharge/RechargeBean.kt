/*
 * Describes one recharge option with its price, coin amount, platform SKU and selection state.
 */
package app.model.recharge

import app.model.SerializableBase

/**
 * Only id is val; every other field is var, so isSelect can be toggled in place.
 */
data class RechargeBean constructor(
    val id: Long, // 携带的数据id
    var name: String, // 提示货币的名字
    var money: Double, // 花费的价钱
    var coin: Long,
    var give: Int,
    var orderNo: Long,
    var skuId: String, // 平台商品ID
    var isSelect: Boolean // 是否已经选中

) : SerializableBase()
