package app.auth.param

import app.model.SerializableBase

/**
 * 修改密码参数.
 */
data class UpdatePasswordParam(
    val phoneZone: String? = null,
    val account: String,
    var password: String,
) : SerializableBase()
