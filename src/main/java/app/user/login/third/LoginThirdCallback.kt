/*
 * Receives third-party login outcomes: a ThirdLoginParam on success, or an integer error code.
 */
package app.user.login.third

import app.auth.param.ThirdLoginParam

public interface LoginThirdCallback {
    public fun onLoginSuccess(param: ThirdLoginParam)
    public fun onLoginError(errorCode: Int)
}
