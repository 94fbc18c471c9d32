/*
 * One page of IMMessageBean results, with current, previous and next page numbers, page size and
 * totals.
 */
package im.bean

import app.model.SerializableBase

data class IMMessageListBean(
    val currentPage: Int,
    val listData: ArrayList<IMMessageBean>,
    val nextPage: Int,
    val pageSize: Int,
    val prevPage: Int,
    val totalCount: Int,
    val totalPage: Int
) : SerializableBase()
