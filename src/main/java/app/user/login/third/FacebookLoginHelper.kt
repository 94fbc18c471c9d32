/*
 * Runs a Facebook login and turns the outcome into a ThirdLoginParam for LoginThirdCallback.
 * startLogin registers a callback on the shared LoginManager and then starts the read-permission
 * flow. On success, requestUserInfo queries the Graph API for the profile and reports the id and
 * name with platform type "2". Cancel and error only show a toast and never reach loginCallback.
 * The host activity has to pass its activity results to callbackManager, or the registered
 * callback never fires.
 */
package app.user.login.third

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.auth.param.ThirdLoginParam
import com.tellavan.bola.R
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

public class FacebookLoginHelper(
    public val activity: AppCompatActivity,
    public val loginCallback: LoginThirdCallback
) {

    /**
     * Public so the host activity can forward onActivityResult into it; the same instance is used
     * both to register the callback and to start the login.
     */
    public val callbackManager: CallbackManager = CallbackManager.Factory.create()

    public fun startLogin() {
        val loginManager = LoginManager.getInstance()
        // Registration comes before logInWithReadPermissions so that the result of this login
        // reaches the callback below.
        loginManager.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    // The LoginResult itself is not read; requestUserInfo relies on the access
                    // token that the successful login made current.
                    requestUserInfo()
                }

                override fun onCancel() {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.authorization_cancelled),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

                override fun onError(exception: FacebookException) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.authorization_failed),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        )
        loginManager.logInWithReadPermissions(
            activity,
            callbackManager,
            listOf("public_profile", "email")
        )
    }

    private fun requestUserInfo() {
        val parameters = Bundle()
        // Asks /me for several fields, but only id and name are read from the response.
        parameters.putString("fields", "picture,name,id,email,permissions")
        GraphRequest(
            AccessToken.getCurrentAccessToken(),
            "/me",
            parameters,
            HttpMethod.GET,
            object : GraphRequest.Callback { override fun onCompleted(response: GraphResponse) {
            response?.let {
                val jsonObject = it.jsonObject
                if (jsonObject != null) {
                    val id = jsonObject.getString("id")
                    val nickname = jsonObject.getString("name")
                    val loginParam = ThirdLoginParam(openId = id, nickname = nickname, platformType = "2")
                    loginCallback.onLoginSuccess(loginParam)
                } else {
                    // -1 marks a Graph response that carried no JSON body.
                    loginCallback.onLoginError(-1)
                }
            }
        } }).executeAsync()
    }

    /**
     * Clears the Facebook session kept by LoginManager; loginCallback is not notified.
     */
    public fun logOut() {
        val loginManager = LoginManager.getInstance()
        loginManager.logOut()
    }

}
