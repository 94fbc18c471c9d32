package app.auth.param

/**
 * 邮箱/手机账号密码登录
 */
data class LoginCodeOrPasswordParam(
    val account: String,//用户名/邮箱/手机号
    val code: String?,//验证码，可空
    val phoneZone: String?,//手机号国际码，可空
    val password: String?//密码 可空
)
