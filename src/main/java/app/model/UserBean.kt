/*
 * Holds a user's profile, contact, binding and session fields as one serializable data class.
 */
package app.model

/**
 * Fields declared var, such as token and email, can be reassigned after construction, while val
 * fields such as userId cannot.
 */
data class UserBean(
    var country: String?,
    var phoneZone: String?,
    var phone: String?,
    var email: String?,
    var gender: Int,
    var isVerified: Int,
    val signature: String,
    val status: Int,
    var token: String,
    val userId: Long,
    var userImage: String?,
    var userName: String?,
    val webId: Long,
    val webCode: String,

    var coin: String,
    var isAnchor: Int,
    val platformType: Int,
    var isBindPW: Int,
    val isBindPhone: Int,
    var isBindEmail: Int,
    var avatarNicknameEnable: Int,
    val isRegister: Int,
    val isRegisterToday: Boolean, //判断用户是否是今天注册的
) : SerializableBase()
