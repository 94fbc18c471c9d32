/*
 * Carries a third-party platform type with an optional open ID and nickname.
 */
package app.auth.param

data class ThirdLoginParam(
    val openId: String?,
    val nickname: String?,
    val platformType: String
)
