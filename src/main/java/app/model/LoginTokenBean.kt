/*
 * Wraps one nullable Boolean, isLogin, as a serializable data object.
 */
package app.model

data class LoginTokenBean(
    val isLogin: Boolean?
) : SerializableBase()
