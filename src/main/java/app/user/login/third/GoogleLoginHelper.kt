/*
 * Wraps Google Sign-In for a login screen. The constructor builds a client that requests email, id
 * and profile, and signIn launches that client's intent with a fixed request code. The host
 * activity must then pass its result into onActivityResult. handleSignInResult turns the task into
 * either a ThirdLoginParam with platform type "3" or an error code for loginCallback. logOut signs
 * out and drops the client, and every later use of client is null-guarded.
 */
package app.user.login.third

import android.app.Activity
import android.content.Intent
import android.util.Log
import app.auth.param.ThirdLoginParam
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

public class GoogleLoginHelper(
    public val activity: Activity,
    public val loginCallback: LoginThirdCallback
) {
    private val tag: String = "LoginGoogle"
    /**
     * Only results carrying this code are handled in onActivityResult; all others are ignored.
     */
    private val requestCode: Int = 9009

    public var client: GoogleSignInClient? = null

    init {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestId()
            .requestProfile()
            .build()

        client = GoogleSignIn.getClient(activity, gso)
    }

    public fun signIn() {
        startSignInIntent()
    }

    private fun onAccountSuccess(account: GoogleSignInAccount) {
        val loginParam = ThirdLoginParam(openId = account.id, nickname = account.displayName, platformType = "3")
        loginCallback.onLoginSuccess(loginParam)
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        // Error codes: 0 if the task is not complete, -1 if it failed, -2 for a null account,
        // otherwise the ApiException status code.
        if (completedTask.isComplete) {
            if (completedTask.isSuccessful) {
                try {
                    // getResult rethrows a failure as ApiException, and the catch below passes its
                    // status code to loginCallback.
                    val account = completedTask.getResult(ApiException::class.java)
                    if (account != null) {
                        onAccountSuccess(account)
                    } else {
                        loginCallback.onLoginError(-2)
                    }
                } catch (e: ApiException) {
                    Log.e(tag, "signInResult:failed code=${e.statusCode}"+" msg ${e.message}")
                    loginCallback.onLoginError(e.statusCode)
                }
            } else{
                loginCallback.onLoginError(-1)
            }
        } else{
            loginCallback.onLoginError(0)
        }
    }

    public fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode){
            // handleSignInResult reads this task synchronously and adds no listener, so a task
            // that has not completed is reported as code 0.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    public fun logOut (){
        signOut()
        // With client null, later signIn and signOut calls do nothing until a new helper is
        // created.
        client = null
    }

    private fun startSignInIntent() {
        client?.let {
            it.signInIntent?.let { intent -> activity.startActivityForResult(intent, requestCode) }
        }
    }

    private fun signOut() {
        // After logOut, client is null, so task is null and no sign-out is requested.
        var task = client?.let {
            it.signOut()
        }

        // Nothing to do once sign-out has completed
        task?.addOnCompleteListener(activity) {
        }
    }

}
