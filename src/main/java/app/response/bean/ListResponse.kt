package app.response.bean

import java.io.Serializable

/**
 * ListResponse
 */
class ListResponse<T>(
    var code: Int = -1,
    var message: String? = null,
    var data: ArrayList<T>? = null,
    var exception: String? = null,
    var exception_msg: String? = null,
    var ok: Boolean? = null
) : Serializable
