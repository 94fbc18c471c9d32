package app.response.bean

import app.model.SerializableBase

/**
 * value 类型不定
 */
class TypedValue2(val type: String, val data: Any) : SerializableBase() {
}
