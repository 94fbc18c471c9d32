/*
 * Groups a list of nullable items under a key, with flag defaulting to 1.
 */
package app.response.bean

import app.model.SerializableBase

data class KeyListBean<T>(
    var key: String? = "",
    var content: List<T?>? = null,
    var flag: Int? = 1
) : SerializableBase()
