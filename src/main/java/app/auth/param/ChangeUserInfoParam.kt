/*
 * Optional email, phone zone, phone and password fields for a user-info change request.
 */
package app.auth.param

data class ChangeUserInfoParam(
    val email: String? = null,
    val phoneZone: String? = null,
    val phone: String? = null,
    val password: String? = null,
)
