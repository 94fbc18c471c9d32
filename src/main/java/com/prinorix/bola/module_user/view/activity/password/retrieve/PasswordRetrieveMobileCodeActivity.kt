/*
 * Drives the phone-number step of password retrieval, following the same flow as the email step
 * but adding a country calling code. The code shown comes from a stored value, or else from the
 * first country-list entry whose international code equals the account's web code, or later from
 * the picker screen opened with request code 100 and answered in onActivityResult. A stored number
 * prefills the mobile field. Text watchers gate the send and submit buttons, and LiveData
 * observers drive a 60-second countdown, navigation to the update screen and error display. The
 * send button's tag and the Handler carry the countdown state, and onDestroy clears any pending
 * tick.
 */
package com.prinorix.bola.module_user.view.activity.password.retrieve

import android.app.Activity
import android.content.Intent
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
import app.auth.param.MobileCodeParam
import app.auth.param.UpdatePasswordParam
import app.ui.click.DebouncedClickListener
import app.util.PrefsHelper
import app.data.session.AccountManager
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.res2.StringRes

class PasswordRetrieveMobileCodeActivity: ViewModelActivity<PasswordViewModel>() {

    /**
     * Its text is read as is and sent with every request, so whatever the prefill or the picker
     * puts here is what the server gets.
     */
    private var countryCodeView: TextView? = null
    private var mobileEditText: EditText? = null
    private var codeEditText: EditText? = null
    /**
     * Its tag holds a Boolean: true lets the mobile watcher enable or disable the button, false is
     * set during the countdown so typing cannot re-enable it early.
     */
    private var sendCodeButton: TextView? = null
    private var errorTextView: TextView? = null
    private var loginButton: TextView? = null
    private val handler = Handler()


    override fun getLayoutId(): Int {
        return LayoutRes.activity_binding_mobile_code
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    override fun initViews() {
        showTitle(getString(StringRes.reset_password))
    }

    override fun initData(savedInstanceState: Bundle?) {
        countryCodeView = findViewById(IdRes.tv_country_code)
        mobileEditText = findViewById(IdRes.login_et_mobile)
        codeEditText = findViewById(IdRes.login_et_code)
        sendCodeButton = findViewById(IdRes.tv_send)
        sendCodeButton?.tag = true
        errorTextView = findViewById(IdRes.login_tv_error)
        loginButton = findViewById(IdRes.login_tv)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Takes only an OK result with data for request code 100, the code used when opening the
        // picker; the calling code arrives in the "key1" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && null != data) {
            countryCodeView?.text =
                data.getStringExtra("key1")
        }
    }

    override fun onDestroy() {
        // Drops any pending countdown tick so the runnable never updates views of a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun initListener() {
        countryCodeView?.setOnClickListener {
            // Opens the picker for a result; 100 must match the request code checked in
            // onActivityResult.
            ARouter
                .getInstance()
                .build("/user/login/mobile/country")
                .navigation(this, 100)
        }

        mobileEditText?.addTextChangedListener(object : TextWatcher {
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
            errorTextView?.takeIf { it.isShown }?.visibility = View.GONE
            val country = countryCodeView?.text.toString()
            val mobile = mobileEditText?.text.toString()
            // The third argument is null when requesting a code and is the typed code when
            // verifying.
            viewModel?.sendShortMsg(MobileCodeParam(country, mobile, null))
        }

        loginButton?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(view: View?) {
                errorTextView?.takeIf { it.isShown }?.visibility = View.GONE
                val country = countryCodeView?.text.toString()
                val mobile = mobileEditText?.text.toString()
                val code = codeEditText?.text.toString()
                viewModel?.verifyShortMsgCode(MobileCodeParam(country, mobile, code))
            }
        })

        // Observers are registered before loadCountryCodeList is called below, so the list result
        // is received.
        observeViewModel()

        val webCode: String? = PrefsHelper.getString("login_mobile_zone")
        val mobile: String? = PrefsHelper.getString("login_mobile")
        // Without a stored calling code, fall back to the account's country: observe the list,
        // then request it. If no entry matches, the view keeps whatever text it already had.
        if (TextUtils.isEmpty(webCode)) {
            viewModel?.countryCodeList?.observe(this) {
                // Stop at the first entry matching the account's country
                outer@ for (item in it) {
                    for (aItem in item.content) {
                        if (aItem.internationalCode == AccountManager.getWebCode()) {
                            countryCodeView?.text = aItem.telephoneCode
                            break@outer
                        }
                    }
                }
            }
            viewModel?.loadCountryCodeList()
        } else {
            countryCodeView?.text = webCode
        }

        // setText fires the watcher registered above, so a prefilled number runs updateSendButton
        // and can enable the send button at once.
        if (!TextUtils.isEmpty(mobile)) {
            mobileEditText?.setText(mobile)
        }
    }

    private fun observeViewModel() {
        //发送验证码成功提交
        viewModel?.sendCodeResult?.observe(this) {
            // Countdown example: "60s" shows at once, each one-second tick decrements and redraws
            // ("59s" after one second, "09s" after fifty-one), and the sixtieth tick reaches 0 and
            // restores the button.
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
                            // and sets the tag back to true so the mobile watcher controls it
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
                // Carries the displayed calling code and the number as the first two arguments and
                // an empty string as the third, under the "updatePasswordParam" key.
                val param = UpdatePasswordParam(
                    countryCodeView?.text.toString(),
                    mobileEditText?.text.toString(),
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
        val code = codeEditText?.text.toString()
        val mobile = mobileEditText?.text.toString()
        // Submit needs a non-empty number and a code of exactly six characters: "12345" keeps it
        // disabled, "123456" enables it.
        loginButton?.isEnabled =
            !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(code) && code.length == 6

        errorTextView?.takeIf { it.isShown }?.visibility = View.GONE
    }

    private fun updateSendButton() {
        // Acts only while idle (tag true); during a countdown the button stays disabled whatever
        // the number holds. updateLoginButton still runs because the number also gates submit.
        if (sendCodeButton?.tag == true) {
            val mobile = mobileEditText?.text.toString()
            sendCodeButton?.isEnabled = !TextUtils.isEmpty(mobile)
        }

        updateLoginButton()
    }

}
