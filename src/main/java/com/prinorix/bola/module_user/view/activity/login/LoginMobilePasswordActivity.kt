/*
 * Collects a country dialing code, phone number and password and submits them through the view
 * model to sign in. The country code comes from a saved preference, or else from the country list
 * entry that matches the account's web code. The user can change it on the country screen, whose
 * result arrives under request code 100. Each text change re-checks whether the login button is
 * enabled and hides any visible error, and a view-model error message shows the error again. The
 * screen finishes when the shared "login_success" live data reports true.
 */
package com.prinorix.bola.module_user.view.activity.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.auth.param.LoginCodeOrPasswordParam
import app.data.session.AccountManager
import app.ui.click.DebouncedClickListener
import app.util.PrefsHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.prinorix.bola.lib_tools.text.AutoLinkStyleTextView
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.tellavan.bola.R
import com.prinorix.bola.module_user.vm.LoginViewModel

//手机号登陆输入手机号与密码
class LoginMobilePasswordActivity : ViewModelActivity<LoginViewModel>() {
    private var countryCodeView: TextView? = null //国家区号，选择国家用的
    private var mobileInput: EditText? = null //手机号
    private var passwordInput: EditText? = null //密码输入框
    private var hidePasswordIcon: ImageView? = null //隐藏密码icon
    private var forgetPasswordView: TextView? = null
    /**
     * Shown when the view model reports an error, and hidden again on any input change or a new
     * login attempt.
     */
    private var errorView: TextView? = null
    private var loginButton: TextView? = null //登录按钮
    private var loginCodeView: TextView? = null //验证码登录
    private var privacyView: AutoLinkStyleTextView? = null

    override fun getLayoutId(): Int = R.layout.activity_login_mobile_password

    override fun initViews() {
        showTitle(getString(R.string.sign_in_with_phone_number))
    }

    override fun initData(intent: Bundle?) {
        countryCodeView = findViewById(R.id.tv_country_code)
        mobileInput = findViewById(R.id.login_et_mobile)
        passwordInput = findViewById(R.id.login_et_pass)
        hidePasswordIcon = findViewById(R.id.img_hide)
        forgetPasswordView = findViewById(R.id.tv_forget_password)
        errorView = findViewById(R.id.login_tv_error)
        loginButton = findViewById(R.id.login_tv)
        loginCodeView = findViewById(R.id.tv_login_code)
        privacyView = findViewById(R.id.login_tv_privacy)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 matches the request code used when opening the country picker, and the picked code
        // comes back under the key1 extra.
        if (resultCode == RESULT_OK && requestCode == 100) {
            data?.let {
                countryCodeView?.text = it.getStringExtra("key1")
            }
        }
    }

    override fun initListener() {
        countryCodeView?.setOnClickListener {
            ARouter.getInstance().build("/user/login/mobile/country").navigation(this, 100)
        }

        mobileInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateLoginState()
            }
        })

        passwordInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateLoginState()
            }
        })

        hidePasswordIcon?.setOnClickListener {
            // The icon only asks the view model to flip its state; the toggleLiveData observer
            // then updates the input and the icon.
            viewModel?.toggleVisibility()
        }

        forgetPasswordView?.setOnClickListener {
            ARouter.getInstance().build("/user/password/retrieve/mobile/code").navigation(this)
        }

        loginButton?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(view: View?) {
                // Any earlier error is hidden before the new attempt, so only the outcome of this
                // request is shown.
                errorView?.let {
                    if (it.isShown) {
                        it.isVisible = false
                    }
                }

                val countryCode = countryCodeView?.text.toString()
                val mobile = mobileInput?.text.toString()
                val password = passwordInput?.text.toString()
                // The country code is sent as the field's displayed text, and the second argument
                // is left null.
                val param = LoginCodeOrPasswordParam(mobile, null, countryCode, password)

                viewModel?.userLoginCodeOrPassword(mContext, param)
            }
        })

        loginCodeView?.setOnClickListener {
            onBackPressed()
        }

        privacyView?.setOnClickCallBack(object : AutoLinkStyleTextView.ClickListener {
            override fun onLinkClick(position: Int) {
                // Position 0 opens the terms of use; any other link position opens the privacy
                // policy.
                if (0 == position) {
                    openAgreement(
                        "https://cdn.service-host.example/app/user_agreement/agreement.html",
                        mContext.getString(R.string.terms_of_use)
                    )
                } else {
                    openAgreement(
                        "https://cdn.service-host.example/app/user_agreement/private.html",
                        mContext.getString(R.string.privacy_policy)
                    )
                }
            }
        })

        observeViewModel()

        // Values saved under these preference keys prefill the form.
        val rollbackMobileZone = PrefsHelper.getString("login_mobile_zone")
        val rollbackMobile = PrefsHelper.getString("login_mobile")
        // With no saved zone, the default is the telephone code of the first country whose
        // internationalCode equals the account web code. return@observe ends the search at that
        // match, and if nothing matches the field stays unchanged.
        if (TextUtils.isEmpty(rollbackMobileZone)) {
            viewModel?.countryCodeList?.observe(this) { data ->
                data.forEach {
                    it.content.forEach { countryPhone ->
                        if (countryPhone.internationalCode == AccountManager.getWebCode()) {
                            countryCodeView?.text = countryPhone.telephoneCode
                            return@observe
                        }
                    }
                }
            }
            viewModel?.loadCountryCodes()
        } else {
            countryCodeView?.setText(rollbackMobileZone)
        }
        if (!TextUtils.isEmpty(rollbackMobile)) {
            // Setting the text fires the mobile watcher, so the button state is checked again.
            mobileInput?.setText(rollbackMobile)
        }
    }

    private fun observeViewModel() {
        viewModel?.toggleLiveData?.observe(this) { passwordVisible ->

            passwordInput?.let {
                // When visible, the password shows as plain text with the show icon; when hidden,
                // its characters are masked and the hide icon is shown.
                val icon = if (passwordVisible) {
                    hidePasswordIcon?.setImageResource(R.mipmap.ic_pass_show)
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    hidePasswordIcon?.setImageResource(R.mipmap.ic_pass_hide)
                    PasswordTransformationMethod.getInstance()
                }
                it.transformationMethod = icon
            }

            passwordInput?.let {
                // Swapping the transformation method can move the cursor, so it is placed back at
                // the end of the text.
                val len = it.text?.length ?: 0
                it.setSelection(len)
            }
        }


        viewModel?.errorMessage2?.observe(this) {
            errorView?.text = it
            errorView?.isVisible = true
        }

        // Only a true value closes the screen; false is ignored.
        TLiveData.getOrCreate<Boolean>("login_success").observe(this) {
            if (it) {
                finish()
            }
        }
    }

    private fun updateLoginState() {
        val mobile = mobileInput?.text.toString()
        val password = passwordInput?.text.toString()

        // Enabled only when both fields are non-empty; the country code is not checked.
        loginButton?.isEnabled = !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(password)
        if (errorView?.isShown == true) {
            errorView?.isVisible = false
        }
    }

    /**
     * Opens the in-app web route, passing the page title and URL as extras.
     */
    private fun openAgreement(url: String, title: String) {
        ARouter.getInstance()
            .build("/user/privacy/web")
            .withString("web_title", title)
            .withString("web_url", url)
            .navigation(mContext)
    }

    override fun hasTitleBar(): Boolean = true
}
