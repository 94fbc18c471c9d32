package app.response.bean

import app.model.SerializableBase

/**
 * 分页返回ListResponse
 */
class PagedResponse<T>(
    var code: Int = -1,
    var message: String? = null,
    var listData: ArrayList<T>? = null,
    var exception: String? = null,
    var exception_msg: String? = null,
    var ok: Boolean? = null,

    var totalCount: Int = 0,
    var currentPage: Int = 0,
    var pageSize: Int = 0,
    var prevPage: Int = 0,
    var nextPage: Int = 0,
    var totalPage: Int = 0

) : SerializableBase()
