/*
 * Lets the signed-in user request and submit an SMS code before changing the password. The phone
 * zone and a masked number are shown, the send button asks PasswordViewModel for a code, and a
 * successful send starts a 60-second countdown on the shared handler. The six-digit code is then
 * verified with the zone and number. A true result on verifyEmailResult opens the password update
 * route, errors fill the error view, and a true value on "update_password" closes this screen.
 */
package com.prinorix.bola.module_user.view.activity.password

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import app.auth.param.MobileCodeParam
import app.data.session.AccountManager
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.tellavan.bola.R
import com.prinorix.bola.module_user.vm.PasswordViewModel
import app.ui.click.DebouncedClickListener

class PasswordUpdateMobileCodeActivity : ViewModelActivity<PasswordViewModel>() {

    /**
     * Runs the countdown ticks; onDestroy clears it so no pending tick touches views after the
     * screen is gone.
     */
    private val handler = Handler()
    var phoneTextView: TextView? = null
    var codeInput: EditText? = null
    var sendButton: TextView? = null
    var errorView: TextView? = null
    var nextButton: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_pd_update_mobile_code
    }

    override fun initViews() {
        showTitle(getString(R.string.modify_password))

        // Shows the zone, a space, then the number. A number longer than two characters keeps its
        // first and last two digits, e.g. "13812345678" becomes "13******78", and a shorter one is
        // shown as is. Without a zone nothing is shown, even when a phone exists.
        AccountManager.userInfo?.phoneZone?.let {
            val buffer = StringBuffer(it)
            buffer.append(" ")
            AccountManager.userInfo?.phone?.let { phone ->
                val length = phone.length
                if (length > 2) {
                    buffer.append(phone.substring(0, 2))
                    buffer.append("******")
                    buffer.append(phone.substring(length - 2, length))
                } else {
                    buffer.append(phone)
                }
            }
            phoneTextView?.text = buffer
        }
    }

    override fun initData(bundle: Bundle?) {
        phoneTextView = findViewById(R.id.tv_mobile)
        codeInput = findViewById(R.id.et_code)
        sendButton = findViewById(R.id.tv_send)
        errorView = findViewById(R.id.tv_error)
        nextButton = findViewById(R.id.tv_next)

    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun initListener() {
        codeInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateNextButtonState()
            }
        })
        sendButton?.setOnClickListener {
            onSendCodeClick(it)
        }
        // Debounced so rapid taps do not fire several verifications. Clears any old error, and
        // sends only when both zone and phone are non-empty.
        nextButton?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(view: View?) {
                if (errorView?.isShown == true) {
                    errorView?.visibility = View.GONE
                }
                val phoneZone = AccountManager.userInfo?.phoneZone
                val phone = AccountManager.userInfo?.phone
                val code = codeInput?.text.toString()
                if (!TextUtils.isEmpty(phoneZone) && !TextUtils.isEmpty(phone)) {
                    mViewModel?.verifyShortMsgCode(
                        MobileCodeParam(
                            phoneZone!!,
                            phone!!,
                            code
                        )
                    )
                }
            }
        })

        observeViewModel11()
    }

    override fun hasTitleBar(): Boolean {
        return true
    }


    /**
     * 观察 ViewModel 的 LiveData
     */
    private fun observeViewModel11() {
        // Each result feeds one handler: sendCodeResult drives the countdown, verifyEmailResult
        // the navigation, and errorMessage3 the error view.
        mViewModel?.sendCodeResult?.observe(this, this::startCountdown)
        mViewModel?.verifyEmailResult?.observe(this, this::navigateToUpdatePassword)
        mViewModel?.errorMessage3?.observe(this, this::showError)
        TLiveData.getOrCreate<Boolean>("update_password").observe(this, this::onUpdateSuccess)
    }


    /**
     * 处理发送验证码按钮的点击事件
     *
     * @param view 被点击的视图
     */
    private fun onSendCodeClick(view: View) {
        // Hides a stale error before asking for a new code; the parameter carries no code here.
        if (errorView?.isShown == true) {
            errorView?.visibility = View.GONE
        }

        val phoneZone = AccountManager.userInfo?.phoneZone
        val phone = AccountManager.userInfo?.phone
        if (!TextUtils.isEmpty(phoneZone) && !TextUtils.isEmpty(phone)) {
            mViewModel?.sendShortMsg(
                MobileCodeParam(
                    phoneZone!!,
                    phone!!
                )
            )
        }
    }


    /**
     * 启动倒计时逻辑
     */
    private fun startCountdown(success: Boolean) {
        // A false result changes nothing. On success the button is disabled and counts down once
        // per second, padding single digits, e.g. 9 shows as "09s". At 0 the resend text returns
        // and the button is re-enabled.
        if (success) {
            var countdown = 60  // 重置倒计时
            sendButton?.text = "60s"
            sendButton?.isEnabled = false
            handler.postDelayed(object : Runnable {
                override fun run() {
                    countdown--
                    if (countdown > 0) {
                        var value = "${countdown}s"
                        if (countdown < 10) {
                            value = "0${value}"
                        }
                        sendButton?.text = value
                        handler.postDelayed(this, 1000)
                    } else {
                        sendButton?.text = getString(R.string.resend)
                        sendButton?.isEnabled = true
                    }
                }
            }, 1000)
        }
    }


    /**
     * 验证码校验成功后跳转到修改密码页面
     */
    private fun navigateToUpdatePassword(success: Boolean) {
        // Only a true result navigates; false keeps the user here to retry.
        if (success) {
            ARouter.getInstance()
                .build("/user/password/update")
                .navigation(this)
        }
    }

    /**
     * 显示错误信息
     */
    private fun showError(message: String?) {
        errorView?.text = message
        errorView?.visibility = View.VISIBLE
    }


    /**
     * 更新下一步按钮的启用状态
     */
    private fun updateNextButtonState() {
        // Enables Next only for exactly six characters, e.g. "12345" keeps it disabled. Any edit
        // also hides a shown error.
        val code = codeInput?.text.toString()
        nextButton?.isEnabled = !TextUtils.isEmpty(code) && code.length == 6
        if (errorView?.isShown == true) {
            errorView?.visibility = View.GONE
        }
    }

    private fun onUpdateSuccess(success: Boolean) {
        if (success) {
            finish()
        }
    }
}
