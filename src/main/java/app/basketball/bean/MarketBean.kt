package app.basketball.bean

import app.model.SerializableBase
import app.basketball.bean.BucketBean as Bucket

/**
 * 市场数据
 */
data class MarketBean(
    val bucket: Bucket,
    //盘口数据
    val buckets: List<Bucket>?,
    //盘口名称
    val marketName: String,
    //盘口标签ID
    val marketTempTypeId: Long,
    //赔率均值
    val options: List<String?>,
    //盘口赔率排序
    val weight: Int
) : SerializableBase()
