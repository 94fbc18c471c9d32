/*
 * Groups a list of nullable items under a nullable integer type.
 */
package app.response.bean

import app.model.SerializableBase

data class TypeListBean<T>(var type: Int?, var content: List<T?>? = null) : SerializableBase()
