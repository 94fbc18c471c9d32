/*
 * Links an email to the account in two server steps driven by LoginViewModel LiveData. Tapping
 * send requests a code, and a true sendCodeResult starts a 60-second countdown on the send button.
 * Submitting sends the email and typed code for verification. A true verifyCodeResult then asks
 * the view model to change the user info to that email, and a true changeUserInfoResult posts true
 * to the shared "update_user_info" channel and closes the screen. The send button's tag is shared
 * state: true lets typing in the email field enable or disable it, false keeps it locked during a
 * countdown.
 */
package com.prinorix.bola.module_user.view.activity.binding

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import app.ui.click.DebouncedClickListener
import app.util.PrefsHelper
import app.model.EmailCodeParam
import app.auth.param.ChangeUserInfoParam
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.tellavan.bola.R
import com.prinorix.bola.module_user.vm.LoginViewModel

/**
 * 邮件绑定
 */
@Route(path = "/user/binding/email/code")
class BindingEmailCodeActivity : ViewModelActivity<LoginViewModel>() {
    /**
     * Carries the countdown ticks; onDestroy clears it so no queued tick touches the views after
     * the screen is gone.
     */
    @JvmField
    val timerHandler = Handler()

    @JvmField
    var emailEdit: EditText? = null

    @JvmField
    var codeEdit: EditText? = null

    @JvmField
    var sendCodeView: TextView? = null

    @JvmField
    var errorView: TextView? = null

    @JvmField
    var submitView: TextView? = null

    override fun getLayoutId(): Int = R.layout.activity_binding_email_code

    override fun initViews() {
        showTitle(getString(R.string.link_email))
    }

    override fun initData(savedInstanceState: Bundle?) {
        emailEdit = findViewById(R.id.login_et_email)
        codeEdit = findViewById(R.id.login_et_code)
        sendCodeView = findViewById(R.id.tv_send)
        // Starts unlocked, so typing an email can enable the send button.
        sendCodeView?.setTag(true)
        errorView = findViewById(R.id.login_tv_error)
        submitView = findViewById(R.id.login_tv)
    }

    override fun onDestroy() {
        timerHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun initListener() {
        emailEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                onEmailChanged()
            }
        })

        codeEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                onCodeChanged()
            }
        })

        sendCodeView?.setOnClickListener { onSendCodeClick() }

        submitView?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(view: View?) {
                // An earlier error is hidden before the new attempt, so a stale message is not
                // left beside the new result.
                errorView?.takeIf { it.isShown }?.setVisibility(View.GONE)
                val email = emailEdit?.getText().toString()
                val code = codeEdit?.getText().toString()
                val param = EmailCodeParam("1", "2", code, email)
                viewModel?.verifyCodeEmail(param)
            }
        })

        // Observing with this activity as owner ties delivery to its lifecycle, so results reach
        // the views only while the screen is active.
        viewModel?.sendCodeResult?.observe(this, Observer { success -> startCountdown(success) })
        viewModel?.verifyCodeResult?.observe(this, Observer { success -> onEmailCodeVerified(success) })
        viewModel?.changeUserInfoResult?.observe(this, Observer { success -> onBindSuccess(success) })
        viewModel?.errorMessage2?.observe(this, Observer { message -> showError(message) })
        // A true value on the shared "login_success" channel saves the typed email under
        // "login_email" and closes the screen.
        TLiveData.getOrCreate<Boolean>("login_success").observe(this, Observer { success -> onLoginSuccess(success) })
    }

    override fun hasTitleBar(): Boolean = true

    private fun onEmailChanged() {
        updateSendState()
    }

    private fun onCodeChanged() {
        updateSubmitState()
    }

    private fun onSendCodeClick() {
        val email = emailEdit?.getText().toString()
        errorView?.takeIf { it.isShown }?.setVisibility(View.GONE)
        // The code is null here because only the send request is made; submit reuses the same two
        // leading values with the typed code.
        val param = EmailCodeParam("1", "2", null, email)
        viewModel?.sendCodeEmail(param)
    }

    private fun startCountdown(success: Boolean) {
        if (success) {
            // Each run decrements first, so the tick a second after "60s" shows "59s". Values
            // below 10 get a leading zero, such as "09s". When the count reaches 0, the button
            // shows the resend text, is enabled and its tag returns to true.
            val runnable: Runnable = object : Runnable {
                private var countdown = 60

                override fun run() {
                    countdown--
                    if (countdown > 0) {
                        var displayMsg = ""+ countdown +"s"
                        if (countdown < 10) {
                            displayMsg = "0$countdown" + "s"
                        }
                        sendCodeView?.setText(displayMsg)
                        timerHandler.postDelayed(this, 1000)
                    } else {
                        sendCodeView?.setText(getString(R.string.resend))
                        sendCodeView?.setEnabled(true)
                        sendCodeView?.setTag(true)
                    }
                }
            }

            sendCodeView?.setText("60s")
            sendCodeView?.setEnabled(false)
            // Tag false stops updateSendState from re-enabling the button while the countdown
            // runs.
            sendCodeView?.setTag(false)
            timerHandler.postDelayed(runnable, 1000)
        }
    }

    private fun onEmailCodeVerified(success: Boolean) {
        // A false result leaves the screen as it is.
        if (success) {
            val email = emailEdit?.getText().toString()
            val param = ChangeUserInfoParam(email)
            viewModel?.changeUserInfo(param)
        }
    }

    private fun onBindSuccess(success: Boolean) {
        if (success) {
            // Posting true notifies any observer of the shared "update_user_info" channel before
            // this screen finishes.
            TLiveData.getOrCreate<Boolean>("update_user_info").post(true)
            finish()
        }
    }

    private fun showError(message: String?) {
        errorView?.setText(message)
        errorView?.setVisibility(View.VISIBLE)
    }

    private fun onLoginSuccess(success: Boolean) {
        if (success) {
            val email = emailEdit?.getText().toString()
            PrefsHelper.putString("login_email", email)
            finish()
        }
    }

    private fun updateSubmitState() {
        val email = emailEdit?.getText().toString()
        val code = codeEdit?.getText().toString()
        // Submit is enabled only for a non-empty email and a code of exactly 6 chars: "12345"
        // keeps it disabled, "123456" enables it.
        val enabled = !TextUtils.isEmpty(email) && !TextUtils.isEmpty(code) && code!!.length == 6
        submitView?.setEnabled(enabled)
        errorView?.takeIf { it.isShown }?.setVisibility(View.GONE)
    }

    private fun updateSendState() {
        // Email edits toggle the send button only while it is unlocked; the submit state is
        // refreshed in either case because it also depends on the email.
        if (sendCodeView?.getTag() == true) {
            val email = emailEdit?.getText().toString()
            sendCodeView?.setEnabled(!TextUtils.isEmpty(email))
        }
        updateSubmitState()
    }
}
