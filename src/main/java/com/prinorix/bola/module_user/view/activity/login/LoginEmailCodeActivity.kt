/*
 * Signs the user in with an email address and a one-time code sent to that address. Text watchers
 * enable the send control and the login button as input changes. A tap on send requests the code
 * through the view model. Each successful send starts a countdown on a handler, during which send
 * stays disabled. The send view's tag records whether a countdown is running, so typing cannot
 * re-enable send too early. Login passes the email and code to the view model. Errors appear in a
 * shared error view, and the screen closes when the shared "login_success" value becomes true. A
 * stored "login_email" is filled in after the watchers are attached.
 */
package com.prinorix.bola.module_user.view.activity.login

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import app.model.EmailCodeParam
import app.auth.param.LoginCodeOrPasswordParam
import app.ui.click.DebouncedClickListener
import app.util.PrefsHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.prinorix.bola.lib_tools.text.AutoLinkStyleTextView
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.tellavan.bola.R
import com.prinorix.bola.module_user.vm.LoginViewModel

/**
 * 郵箱驗證碼登錄
 */
class LoginEmailCodeActivity : ViewModelActivity<LoginViewModel>() {

    var emailInput: EditText? = null
    var codeInput: EditText? = null
    var sendCodeView: TextView? = null
    var errorView: TextView? = null
    var loginButton: TextView? = null
    var passwordLoginView: TextView? = null
    var privacyView: AutoLinkStyleTextView? = null
    /**
     * Created with the activity and bound to its thread's looper, so countdown ticks run on that
     * thread; pending ticks are cleared in onDestroy.
     */
    private val handler = Handler()

    override fun getLayoutId(): Int {
        return R.layout.activity_login_email_code

    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    override fun initViews() {
        showTitle(getString(R.string.sign_inup))
    }

    override fun initData(savedInstanceState: Bundle?) {
        emailInput = findViewById(R.id.login_et_email)
        codeInput = findViewById(R.id.login_et_code)
        sendCodeView = findViewById(R.id.tv_send)
        if (sendCodeView != null) {
            // A true tag means no countdown is running, so updateSendButton may set the send
            // control's enabled state from the email field.
            sendCodeView!!.setTag(true)
        }
        errorView = findViewById(R.id.login_tv_error)
        loginButton = findViewById(R.id.login_tv)
        passwordLoginView = findViewById(R.id.tv_login_password)
        privacyView = findViewById(R.id.login_tv_privacy)
    }

    override fun onDestroy() {
        // Drops any pending countdown tick so it cannot update views after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun initListener() {
        emailInput?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSendButton()
            }
        })
        codeInput?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateLoginButton()
            }
        })
        sendCodeView?.setOnClickListener { v ->
            val email = emailInput?.getText().toString()
            // Clears the error from an earlier attempt before a new code request is made.
            if (errorView != null && errorView!!.isShown()) {
                errorView!!.setVisibility(View.GONE)
            }
            val emailCodeParam =
                EmailCodeParam("1", "1", null, email)
            viewModel?.sendCodeEmail(
                emailCodeParam
            )
        }
        loginButton?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(view: View?) {
                val email = emailInput?.getText().toString()
                val code = codeInput?.getText().toString()
                val emailCodeParam = LoginCodeOrPasswordParam(
                    email, code, null, null
                )
                viewModel?.userLoginCodeOrPassword(requireContext(), emailCodeParam)
            }
        })
        passwordLoginView?.setOnClickListener { v ->
            ARouter.getInstance()
                .build("/user/login/email/password")
                .navigation(this@LoginEmailCodeActivity)
        }
        privacyView?.setOnClickCallBack(object : AutoLinkStyleTextView.ClickListener {
            override fun onLinkClick(index: Int) {
                // Index 0 opens the terms-of-use page; any other link index opens the privacy
                // policy page.
                if (index == 0) {
                    val webTitle = requireContext().getString(R.string.terms_of_use)
                    openWebPage(
                        "https://cdn.app.example/app/user_agreement/agreement.html",
                        webTitle
                    )
                } else {
                    val webTitle = requireContext().getString(R.string.privacy_policy)
                    openWebPage("https://cdn.app.example/app/user_agreement/private.html", webTitle)
                }
            }
        })
        viewModel?.sendCodeResult?.observe(this, Observer { result ->
            if (result) {
                // Countdown trace: the label shows "60s", then each tick one second later
                // decrements first, giving "59s" … "10s". Values below ten are zero-padded, as in
                // "09s" … "01s". On the sixtieth tick sec reaches 0, the label becomes the resend
                // text, and the control is re-enabled with its tag set back to true.
                var sec = 60
                sendCodeView?.setText("60s")
                sendCodeView?.setEnabled(false)
                sendCodeView?.setTag(false)

                val r: Runnable = object : Runnable {
                    override fun run() {
                        sec--
                        if (sec > 0) {
                            var text: String? = "${sec}s"
                            if (sec < 10) {
                                text = "0${sec}s"
                            }
                            sendCodeView?.setText(text)
                            // Each tick reposts the same runnable, so only one pending callback
                            // exists per countdown until it stops itself at zero.
                            handler.postDelayed(this, 1000)
                        } else {
                            sendCodeView?.setText(getString(R.string.resend))
                            sendCodeView?.setEnabled(true)
                            sendCodeView?.setTag(true)
                        }
                    }
                }
                handler.postDelayed(r, 1000)
            }
        })
        viewModel?.errorMessage2?.observe(
            this,
            Observer { s -> showError(s) })
        // Closes this screen whenever true is published under this shared key, no matter which
        // component publishes it.
        TLiveData.getOrCreate<Boolean>("login_success").observe(this) {
            if (it) {
                finish()
            }
        }
        val email = PrefsHelper.getString("login_email")
        if (!TextUtils.isEmpty(email)) {
            // Filling the field after the watchers are attached triggers updateSendButton, so a
            // remembered address enables send immediately.
            emailInput?.setText(email)
        }
    }

    /**
     * Opens the in-app web page route, passing the page title and address as string extras.
     */
    fun openWebPage(webUrl: String?, webTitle: String?) {
        val r = ARouter.getInstance().build("/user/privacy/web")
        r.withString("web_title", webTitle)
        r.withString("web_url", webUrl)
        r.navigation(requireContext())
    }

    private fun updateLoginButton() {
        val email = emailInput?.getText().toString()
        val code = codeInput?.getText().toString()
        // Example: a non-empty email with code "12345" leaves login disabled; "123456" enables it.
        // A seven-digit code also disables it.
        loginButton?.isEnabled =
            !TextUtils.isEmpty(email) && !TextUtils.isEmpty(code) && code.length == 6
        if (errorView != null && errorView!!.isShown()) {
            errorView!!.setVisibility(View.GONE)
        }
    }

    private fun updateSendButton() {

        // While a countdown runs the tag is false, so editing the email cannot re-enable send
        // before the timer ends.
        if (sendCodeView?.getTag() == true) {
            val email = emailInput?.getText().toString()
            sendCodeView?.isEnabled = !TextUtils.isEmpty(email)
        }
        // An email edit also refreshes the login button, because login needs both fields.
        updateLoginButton()


    }


    /**
     * The message stays visible until the next send tap or the next edit, which hides it through
     * updateLoginButton.
     */
    private fun showError(message: String?) {
        errorView?.setText(message)
        errorView?.setVisibility(View.VISIBLE)
    }
}
