/*
 * Asks the user to re-enter credentials and confirm before the account is deleted. It reuses the
 * login layout with the privacy and forgot-password views hidden and the button relabelled. Text
 * watchers copy both fields into the view model, which drives the password-visibility toggle and
 * the submit button's look through LiveData. The button opens a confirmation dialog whose
 * DeleteConfirmListener calls deleteAccount. A true deleteSuccessData then logs out and opens the
 * success page with the entered email, and this page finishes when that page posts
 * account_cancellation.
 */
package com.prinorix.bola.module_user.view.activity.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import app.data.session.AccountManager
import com.tellavan.bola.R
import app.ui.click.DebouncedClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.prinorix.bola.lib_tools.text.AutoLinkStyleTextView
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_base.view.dialog.MessageDialog
import com.prinorix.bola.module_user.vm.DeleteUserViewModel

class DeleteUserActivity : ViewModelActivity<DeleteUserViewModel>() {

    private var deleteButton: TextView? = null
    private var emailEdit: EditText? = null
    private var passwordEdit: EditText? = null
    private var passwordToggle: ImageButton? = null
    private var forgetText: TextView? = null
    private var privacyText: AutoLinkStyleTextView? = null

    override fun getLayoutId(): Int
        = R.layout.activity_login

    override fun initViews() {
        // The login layout is reused, so the sign-in-only views are hidden and the button gets the
        // next-step label.
        privacyText?.visibility = View.GONE
        forgetText?.visibility = View.GONE
        deleteButton?.text = getString(R.string.next_1)
        showTitle(getString(R.string.verify_identity))
    }

    override fun initData(data: Bundle?) {
        deleteButton = findViewById(R.id.login_tv)
        emailEdit = findViewById(R.id.login_et_email)
        passwordEdit = findViewById(R.id.login_et_pass)
        passwordToggle = findViewById(R.id.login_ib_hide)
        forgetText = findViewById(R.id.login_tv_forget)
        val errorText = findViewById<TextView?>(R.id.login_tv_error)
        privacyText = findViewById(R.id.login_tv_privacy)
    }

    /**
     * Called by DeleteConfirmListener when the dialog is confirmed; the outcome comes back through
     * deleteSuccessData.
     */
    fun deleteAccount() {
        viewModel?.onDelete()
    }

    override fun initListener() {
        //-----------------邮箱输入---------------------
        emailEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The email field's text goes into the view model's password property, and the
                // password field's text into confirmPassword below.
                viewModel?.password = s?.toString()
            }
        })
        //-----------------密码输入---------------------
        passwordEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel?.confirmPassword = s?.toString()
            }
        })
        //-----------------密码显示隐藏按钮---------------------
        passwordToggle?.setOnClickListener {
            // Only flips the flag in the view model; the icon and masking change in the agreedData
            // observer.
            viewModel?.toggleAgreed()
        }
        //-----------------找回密码---------------------
        forgetText?.setOnClickListener {
            ARouter.getInstance().build("/user/forget/password")
                .navigation(this@DeleteUserActivity)
        }
        //-----------------注销---------------------
        deleteButton?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                // 弹出确认注销弹窗
                MessageDialog(requireContext()).apply {
                    showCentered()
                    setContentText(getString(R.string.after_the_account_is_cancelled_it_cannot_be_recovered_are_you_sure_you_want_to_cancel))
                    setTitleText(getString(R.string.delete_account))
                    setListener(DeleteConfirmListener(this@DeleteUserActivity))
                }
            }
        })
        // Asks the view model for an initial submit state, so the button's look is set before any
        // text is typed.
        viewModel?.updateSubmitEnabled()
        observeViewModel5()
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    /**
     * Logs out before navigating, and passes the email field's text under account, the key the
     * success page's injector reads.
     */
    fun openSuccessPage() {
        // 注销成功，退出账号
        AccountManager.logout()
        // 跳转到注销成功页面
        ARouter.getInstance().build("/user/delete/success")
            .withString("account", emailEdit?.text.toString()).navigation(this@DeleteUserActivity)
    }

    private fun observeViewModel5() {
        //处理密码眼动作
        viewModel?.agreedData?.observe(this) { isAgree ->
            passwordEdit?.let { edittext ->
                if (isAgree == true) {
                    passwordToggle?.setImageResource(R.mipmap.ic_pass_show)
                    edittext.transformationMethod =
                        HideReturnsTransformationMethod.getInstance() // 显示明文密码
                } else {
                    passwordToggle?.setImageResource(R.mipmap.ic_pass_hide)
                    edittext.transformationMethod =
                        PasswordTransformationMethod.getInstance() // 隐藏密码
                }
            }
            // Puts the cursor after the last character once the masking changes; a null text gives
            // position 0.
            passwordEdit?.apply {
                val pos = text?.length ?: 0
                setSelection(pos) // 将光标移到文本末尾
            }
        }

        //提交按钮可点击状态及颜色变化
        viewModel?.submitEnabledData?.observe(this) {
            // Only clickability and the background change, so the drawable is what shows the user
            // whether submitting is possible.
            deleteButton?.isClickable = it
            if (it) {
                deleteButton?.background = getDrawable(R.drawable.shape_bt_solid)
            } else {
                deleteButton?.background = getDrawable(R.drawable.shape_bt_solid_n)
            }
        }

        //请求删除账号
        viewModel?.deleteSuccessData?.observe(this) {
            // A false result is ignored, leaving the page open.
            if (it) {
                openSuccessPage()
            }
        }

        // 账号注销后关闭页面
        TLiveData.getOrCreate<Boolean>("account_cancellation").observe(this) {
            // The success page posts this when it is left, so this verification page closes too
            // instead of showing again.
            if (it) {
                finish()
            }
        }
    }
}
