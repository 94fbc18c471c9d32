/*
 * Drives the email step of password retrieval: the user enters an address, requests a code, types
 * the code and, once the view model reports it verified, is routed to the update-password screen
 * carrying the address. Text watchers keep the send and submit buttons enabled only for usable
 * input. LiveData observers on the view model turn a successful send into a 60-second countdown, a
 * successful check into navigation, and an error into visible error text. The send button's tag is
 * state shared between the email watcher and the countdown, and the Handler is cleared in
 * onDestroy so no countdown tick outlives the activity.
 */
package com.prinorix.bola.module_user.view.activity.password.retrieve

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_user.vm.PasswordViewModel
import com.alibaba.android.arouter.launcher.ARouter
import app.model.EmailCodeParam
import app.auth.param.UpdatePasswordParam
import app.ui.click.DebouncedClickListener
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.res2.StringRes

class PasswordRetrieveEmailCodeActivity: ViewModelActivity<PasswordViewModel>() {

    private var emailEditText: EditText? = null
    private var codeEditText: EditText? = null
    /**
     * Its tag holds a Boolean: true lets the email watcher enable or disable the button, false is
     * set while the countdown runs so typing cannot re-enable it early.
     */
    private var sendCodeButton: TextView? = null
    private var errorTextView: TextView? = null
    private var loginButton: TextView? = null
    private val handler = Handler()


    override fun getLayoutId(): Int {
        return LayoutRes.activity_binding_email_code
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    override fun initViews() {
        showTitle(getString(StringRes.reset_password))
    }

    override fun initData(savedInstanceState: Bundle?) {
        emailEditText = findViewById(IdRes.login_et_email)
        codeEditText = findViewById(IdRes.login_et_code)
        sendCodeButton = findViewById(IdRes.tv_send)
        // Starts in the idle state so the first edit to the email can enable the button.
        sendCodeButton?.tag = true
        errorTextView = findViewById(IdRes.login_tv_error)
        loginButton = findViewById(IdRes.login_tv)
    }

    override fun onDestroy() {
        // Drops any pending countdown tick so the runnable never updates views of a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun initListener() {
        emailEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateSendButton()
            }
        })

        codeEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateLoginButton()
            }
        })

        sendCodeButton?.setOnClickListener {
            val email = emailEditText?.text.toString()
            // Hides an earlier error only if it is showing, before the new request can report one
            // of its own.
            errorTextView?.takeIf { it.isShown }?.visibility = View.GONE
            viewModel?.sendCodeEmail(
                EmailCodeParam(
                    channel = "1",
                    targetType = "4",
                    code = null,
                    targetField = email
                )
            )
        }

        loginButton?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(view: View?) {
                errorTextView?.takeIf { it.isShown }?.visibility = View.GONE
                val email = emailEditText?.text.toString()
                val code = codeEditText?.text.toString()
                viewModel?.verifyCodeEmail(
                    requireContext(),
                    EmailCodeParam(
                        channel = "1",
                        targetType = "4",
                        code = code,
                        targetField = email
                    )
                )
            }
        })

        //发送验证码成功提交
        viewModel?.sendCodeResult?.observe(this) {
            // Countdown example: the button shows "60s" at once, and each one-second tick
            // decrements and redraws, so it reads "59s" after one second and "09s" after
            // fifty-one; the sixtieth tick reaches 0 and restores the button.
            if (it) {
                val second = 60
                var secondSize = second
                sendCodeButton?.text = "${secondSize}s"
                sendCodeButton?.isEnabled = false
                sendCodeButton?.tag = false

                val sendCodeRunnable: Runnable = object : Runnable {
                    override fun run() {
                        secondSize--

                        if (secondSize > 0) {

                            // Pads single digits so the label keeps two digits, e.g. 9 becomes
                            // "09s".
                            val code: String =
                                if (secondSize < 10) "0${secondSize}s" else "${secondSize}s"
                            sendCodeButton?.text = code

                            handler.postDelayed(this, 1000)


                        } else {
                            // Countdown finished: shows the resend label, re-enables the button
                            // and sets the tag back to true so the email watcher controls it
                            // again.
                            sendCodeButton?.text = getString(StringRes.resend)
                            sendCodeButton?.isEnabled = true
                            sendCodeButton?.tag = true
                        }
                    }
                }

                handler.postDelayed(sendCodeRunnable, 1000)

            }
        }
        //校验验证码成功
        viewModel?.verifyEmailResult?.observe(this) {
            if (it) {
                // Passes null first and the entered address second; the next screen receives it
                // under the "updatePasswordParam" key.
                val param = UpdatePasswordParam(
                    null,
                    emailEditText?.text.toString(),
                    ""
                )
                val postcard = ARouter.getInstance().build("/user/password/retrieve/update")
                postcard.withSerializable("updatePasswordParam", param)
                postcard.navigation(this)
            }
        }
        // Error text stays visible until the next edit or click hides it.
        viewModel?.errorMessage3?.observe(this) {
            errorTextView?.text = it
            errorTextView?.visibility = View.VISIBLE
        }

        // Closes this screen whenever the shared "login_success" value becomes true.
        TLiveData.getOrCreate<Boolean>("login_success").observe(this) { it ->
            if (it) {
                finish()
            }
        }
    }

    private fun updateLoginButton() {
        val email = emailEditText?.text.toString()
        val code = codeEditText?.text.toString()
        // Submit needs a non-empty address and a code of exactly six characters: "12345" keeps it
        // disabled, "123456" enables it.
        loginButton?.isEnabled = !TextUtils.isEmpty(email)
                && !TextUtils.isEmpty(code)
                && code.length == 6


        errorTextView?.takeIf { it.isShown }?.visibility = View.GONE
    }

    private fun updateSendButton() {
        // Acts only while idle (tag true); during a countdown the button stays disabled whatever
        // the email holds. updateLoginButton still runs because the email also gates submit.
        if (sendCodeButton?.tag == true) {
            val mobile = emailEditText?.text.toString()
            sendCodeButton?.isEnabled = !TextUtils.isEmpty(mobile)
        }

        updateLoginButton()
    }

}
