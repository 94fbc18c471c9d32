package app.auth.param

/**
 * 发送验证码参数
 */
data class MobileCodeParam(
    val telephoneCode: String,
    val mobile: String,
    val code: String? = null,
)
