/*
 * Links a phone number to the signed-in account in two steps. A send tap asks the view model to
 * check the number. When bindPhoneResult returns, the activity requests the SMS, and a successful
 * send starts a 60-second countdown on the send button. A confirm tap verifies the code, and on
 * success the zone and number are saved through changeUserInfo. Each result arrives through a
 * LiveData observed in observeViewModel4, so the steps are chained by observers. The send button's
 * tag records whether a countdown is idle, and both text watchers feed updateSendButton and
 * updateLoginButton to keep the buttons in step with the inputs.
 */
package com.prinorix.bola.module_user.view.activity.binding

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
import app.auth.param.ChangeUserInfoParam
import app.auth.param.MobileCodeParam
import com.tellavan.bola.R
import app.ui.click.DebouncedClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_user.vm.LoginViewModel

/**
 * @description 绑定手机号
 */
class BindingMobileCodeActivity : ViewModelActivity<LoginViewModel>() {

    private var countryCodeText: TextView? = null
    private var mobileEdit: EditText? = null
    private var codeEdit: EditText? = null
    private var sendCodeText: TextView? = null
    private var errorText: TextView? = null
    private var loginButton: TextView? = null
    /**
     * Drives the countdown ticks; built with the no-argument constructor, it posts to the looper
     * of the thread that creates the activity.
     */
    private val handler = Handler()

    override fun getLayoutId(): Int
        = R.layout.activity_binding_mobile_code

    override fun initViews() {
        showTitle(getString(R.string.link_phone_number))
    }

    override fun initData(data: Bundle?) {
        countryCodeText = findViewById(R.id.tv_country_code)
        mobileEdit = findViewById(R.id.login_et_mobile)
        codeEdit = findViewById(R.id.login_et_code)
        sendCodeText = findViewById(R.id.tv_send)
        // True means no countdown is running; updateSendButton only changes the button's enabled
        // state while this is true.
        sendCodeText?.tag = true
        errorText = findViewById(R.id.login_tv_error)
        loginButton = findViewById(R.id.login_tv)
    }

    override fun onActivityResult(option: Int, result: Int, data: Intent?) {
        super.onActivityResult(option, result, data)
        // 100 is the request code passed to navigation in the country-code click handler, so only
        // the country picker's result is read, with the chosen code under key1.
        if (option == 100 && result == Activity.RESULT_OK && data != null) {
            countryCodeText?.text = data.getStringExtra("key1")
        }
    }

    /**
     * Removing every pending handler message first stops a running countdown from posting more
     * ticks that would update views of a destroyed activity.
     */
    override fun onDestroy() {
        // 清理定时器
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun initListener() {

        //-----------------国家码输入部分---------------------
        countryCodeText?.setOnClickListener {
            ARouter.getInstance().build("/user/login/mobile/country")
                .navigation(this@BindingMobileCodeActivity, 100)
        }
        //-----------------手机号输入部分---------------------
        mobileEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSendButton()
            }
        })
        //-----------------验证码输入部分---------------------
        codeEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateLoginButton()
            }
        })
        //-----------------发送按钮点击---------------------
        sendCodeText?.setOnClickListener {
            errorText?.apply {
                if (isShown) {
                    visibility = View.GONE
                }
            }
            val countryCode = countryCodeText?.text.toString()
            val mobile = mobileEdit?.text.toString()
            // The code is null here because this request only checks the number; the typed code is
            // sent later by the confirm button.
            val fc = MobileCodeParam(countryCode, mobile, null)
            viewModel?.bindingPhoneVerify(fc)
        }
        //-----------------绑定&验证---------------------
        loginButton?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                errorText?.apply {
                    if (isShown) {
                        visibility = View.GONE
                    }
                }
                val countryCode = countryCodeText?.text.toString()
                val mobile = mobileEdit?.text.toString()
                val code = codeEdit?.text.toString()
                val fc = MobileCodeParam(countryCode, mobile, code)
                // This only submits the code; the account change happens in the verifyCodeResult
                // observer once the check succeeds.
                viewModel?.verifyShortMsgCode(fc)
            }
        })
        // Observers are registered once, after the listeners, and are bound to this activity's
        // lifecycle.
        observeViewModel4()
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    private fun observeViewModel4() {
        //返回mobile
        viewModel?.bindPhoneResult?.observe(this) {
            // The value returned by the number check is passed straight on to request the SMS.
            viewModel?.sendShortMsg(it)
        }
        //-----------------是否发送验证码---------------------
        viewModel?.sendCodeResult?.observe(this) {
            if (it) {
                // Example: the label shows 60s, then each second 59s down to 10s, then 09s down to
                // 01s. When s reaches 0 the label reads resend and the button is enabled again,
                // about 60 seconds after the send succeeded.
                var s = 60
                sendCodeText?.text = "60s"
                sendCodeText?.isEnabled = false
                // Marks a countdown as running, so edits to the number cannot re-enable the button
                // mid-count.
                sendCodeText?.tag = false
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        s--
                        if (s > 0) {
                            var str = "${s}s"
                            // Pads one-digit counts, so 9 shows as 09s.
                            if (s < 10) {
                                str = "0${s}s"
                            }
                            sendCodeText?.text = str
                            // Re-posts this same runnable, which keeps s as the counter shared
                            // across ticks.
                            handler.postDelayed(this, 1000L)
                        } else {
                            sendCodeText?.text = getString(R.string.resend)
                            sendCodeText?.isEnabled = true
                            sendCodeText?.tag = true
                        }
                    }
                }, 1000L)
            }
        }
        //-----------------是否短信验证---------------------
        viewModel?.verifyCodeResult?.observe(this) {
            if (it) {
                // The zone and number are read from the fields when the verification result
                // arrives, so those current values are what get saved.
                val countryCode = countryCodeText?.text.toString()
                val mobile = mobileEdit?.text.toString()
                val a = ChangeUserInfoParam(
                    phoneZone = countryCode,
                    phone = mobile
                )
                viewModel?.changeUserInfo(a)
            }
        }
        //-----------------是否验证成功---------------------
        viewModel?.changeUserInfoResult?.observe(this) {
            if (it) {
                //通知刷新个人信息
                TLiveData.getOrCreate<Boolean>("update_user_info").post(true)
                // Only a true result closes the page; false leaves the form open.
                finish()
            }
        }

        //-----------------输入错误提示---------------------
        viewModel?.errorMessage2?.observe(this) {
            // The message stays visible until the next edit or button tap hides it.
            errorText?.text = it
            errorText?.visibility = View.VISIBLE
        }
        // 登录成功后关闭页面
        TLiveData.getOrCreate<Boolean>("login_success").observe(this) {
            if (it) {
                finish()
            }
        }
    }

    //-----------------验证&绑定按钮变化---------------------
    fun updateLoginButton() {
        // Enables the confirm button only for a non-empty number and a code of exactly six
        // characters; for example, 12345 leaves it disabled and 123456 enables it.
        val mobile = mobileEdit?.text.toString()
        val code = codeEdit?.text.toString()
        loginButton?.isEnabled =
            TextUtils.isEmpty(mobile) == false && TextUtils.isEmpty(code) == false && code.length == 6
        //每次输入需要隐藏错误提示
        errorText?.apply {
            if (isShown) {
                visibility = View.GONE
            }
        }
    }

    //-----------------获取验证码按钮变化---------------------
    fun updateSendButton() {
        //如果在倒计时中，就不需要再点击
        if (sendCodeText?.tag == true) {
            // While a countdown runs the tag is false, so this is skipped and the button stays
            // disabled; otherwise the button is enabled exactly when the number is non-empty.
            val mobile = mobileEdit?.text.toString()
            sendCodeText?.isEnabled = !TextUtils.isEmpty(mobile)
        }
        //每次输入手机号都更新验证按钮
        updateLoginButton()
    }
}
