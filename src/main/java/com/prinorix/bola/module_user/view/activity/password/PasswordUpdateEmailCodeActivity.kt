/*
 * Lets the signed-in user request and submit an email code before changing the password. The
 * account email is shown masked, the send button asks PasswordViewModel for a code, and a
 * successful send starts a 60-second countdown on the shared handler. A six-digit code is then
 * verified through the same view model. A true verification result opens the password update
 * route, errors fill the error view, and a true value on the "update_password" channel closes this
 * screen.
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
import app.model.EmailCodeParam
import app.data.session.AccountManager
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.tellavan.bola.R
import com.prinorix.bola.module_user.vm.PasswordViewModel
import app.ui.click.DebouncedClickListener

class PasswordUpdateEmailCodeActivity : ViewModelActivity<PasswordViewModel>() {

    /**
     * Runs the countdown ticks; onDestroy clears it so no pending tick touches views after the
     * screen is gone.
     */
    private val handler = Handler()
    var emailTextView: TextView? = null //邮箱
    var codeInput: EditText? = null //验证码
    var sendButton: TextView? = null //发送验证码
    var errorView: TextView? = null //错误
    var nextButton: TextView? = null //下一步

    override fun getLayoutId(): Int {
        return R.layout.activity_pd_update_email_code
    }

    override fun initViews() {
        showTitle(getString(R.string.modify_password))
        AccountManager.userInfo?.email?.let {
            val index = it.indexOf("@")
            val oldStr = it.substring(0, index)
            val length = oldStr.length
            val sb = StringBuilder()
            if (length > 4) {
                sb.append(oldStr.substring(0, 2))
                sb.append("******")
                sb.append(oldStr.substring(length - 2, length))
                sb.append(it.substring(index, it.length))
            } else {
                sb.append(it)
            }

            emailTextView?.text = sb
        }
    }

    override fun initData(bundle: Bundle?) {
        emailTextView = findViewById(R.id.tv_email)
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
        // Debounced so rapid taps do not fire several verifications. Clears any old error, then
        // verifies the typed code against the account email; nothing is sent if the email is
        // empty.
        nextButton?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(view: View?) {
                if (errorView?.isShown == true) {
                    errorView?.visibility = View.GONE
                }
                val email = AccountManager.userInfo?.email
                val code = codeInput?.text.toString()
                if (!TextUtils.isEmpty(email)) {
                    mViewModel?.verifyCodeEmail(
                        mContext,
                        EmailCodeParam("1", "3", code, email!!)
                    )
                }
            }
        })

        observeViewModel10()
    }

    override fun hasTitleBar(): Boolean {
        return true
    }


    /**
     * 观察 ViewModel 的 LiveData
     */
    private fun observeViewModel10() {
        // Observers use this activity as lifecycle owner. The router screen also observes
        // "update_password", so one true value closes the whole flow.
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
        // The code slot is null because this only asks for a code to be sent.
        if (errorView?.isShown == true) {
            errorView?.visibility = View.GONE
        }
        val email = AccountManager.userInfo?.email
        if (!TextUtils.isEmpty(email)) {
            mViewModel?.sendCodeEmail(
                EmailCodeParam(
                    "1",
                    "3",
                    null,
                    email!!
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
            //跳转修改密码界面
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
