/*
 * Runs the email-and-password sign-in screen. initData binds the views, and initListener then
 * wires input watchers, clicks and LiveData observers to a shared LoginViewModel. Every edit to
 * either field recomputes whether the login button is enabled and hides any error on show. A click
 * builds a login parameter and passes it to the view model, whose error and password-visibility
 * LiveData update the views. The listeners reach the views through ?. calls, so initData has to
 * run before initListener, and any view left null makes its call do nothing.
 */
package com.prinorix.bola.module_user.view.activity.login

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
import app.auth.param.LoginCodeOrPasswordParam
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.res2.MipmapResources
import app.res2.StringRes
import app.ui.click.DebouncedClickListener
import app.util.PrefsHelper
import com.prinorix.bola.lib_tools.text.AutoLinkStyleTextView
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_user.vm.LoginViewModel
import com.alibaba.android.arouter.launcher.ARouter

class LoginEmailPasswordActivity : ViewModelActivity<LoginViewModel>() {

    /**
     * Each view reference stays null until initData binds it by id.
     */
    private var emailInput: EditText? = null
    private var passwordInput: EditText? = null
    private var hidePasswordIcon: ImageView? = null
    private var forgetPasswordView: TextView? = null
    private var errorView: TextView? = null
    private var loginButton: TextView? = null
    private var loginCodeView: TextView? = null
    private var privacyView: AutoLinkStyleTextView? = null

    override fun hasTitleBar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return LayoutRes.activity_login_email_password
    }

    override fun initViews() {
        showTitle(getString(StringRes.sign_in_with_email))
    }

    override fun initData(savedInstanceState: Bundle?) {
        emailInput = findViewById(IdRes.login_et_email)
        passwordInput = findViewById(IdRes.login_et_pass)
        hidePasswordIcon = findViewById(IdRes.img_hide)
        forgetPasswordView = findViewById(IdRes.tv_forget_password)
        errorView = findViewById(IdRes.login_tv_error)
        loginButton = findViewById(IdRes.login_tv)
        loginCodeView = findViewById(IdRes.tv_login_code)
        privacyView = findViewById(IdRes.login_tv_privacy)
    }

    override fun initListener() {
        emailInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Fires after every change, including the programmatic setText of the cached email at
            // the end of initListener.
            override fun afterTextChanged(s: Editable?) {
                onInputChanged()
            }
        })

        passwordInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onInputChanged()
            }
        })

        hidePasswordIcon?.setOnClickListener { viewModel?.toggleVisibility() }
        forgetPasswordView?.setOnClickListener {
            ARouter.getInstance().build("/user/password/retrieve/email/code").navigation(this)
        }
        loginButton?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                val email = emailInput?.text.toString()
                val password = passwordInput?.text.toString()
                // The email fills the first slot and the password the fourth; the two middle
                // slots, which the mobile screen fills with code and zone, stay null here.
                val param = LoginCodeOrPasswordParam(email, null, null, password)
                viewModel?.userLoginCodeOrPassword(requireContext(), param)
            }
        })
        // Goes back to the previous screen instead of opening a new one.
        loginCodeView?.setOnClickListener { onBackPressed() }
        privacyView?.setOnClickCallBack(object : AutoLinkStyleTextView.ClickListener {
            override fun onLinkClick(position: Int) {
                // Link index 0 opens the terms of use; any other index opens the privacy policy.
                if (position == 0) {
                    val title = requireContext().getString(StringRes.terms_of_use)
                    openWebPage("https://cdn.example/app/user_agreement/agreement.html", title)
                } else {
                    val title = requireContext().getString(StringRes.privacy_policy)
                    openWebPage("https://cdn.example/app/user_agreement/private.html", title)
                }
            }
        })

        // true shows the password as plain text with the show icon; false masks it and shows the
        // hide icon.
        viewModel?.toggleLiveData?.observe(this) { visible ->
            passwordInput?.let {
                it.transformationMethod = if (visible) {
                    hidePasswordIcon?.setImageResource(MipmapResources.ic_pass_show)
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    hidePasswordIcon?.setImageResource(MipmapResources.ic_pass_hide)
                    PasswordTransformationMethod.getInstance()
                }
                // Puts the cursor back at the end of the text after the transformation is swapped;
                // the Elvis fallback uses position 0 when the text is null.
                it.setSelection(it.text?.length ?: 0)
            }
        }

        viewModel?.errorMessage2?.observe(this) { message ->
            errorView?.text = message
            errorView?.visibility = View.VISIBLE
        }
        // App-wide event key: a true value finishes this screen, and false values are ignored.
        TLiveData.getOrCreate<Boolean>("login_success").observe(this) { success -> if (success) finish() }

        // 加载缓存的邮箱
        val savedEmail = PrefsHelper.getString("login_email")
        // A cached email is restored only when non-empty, and because setText goes through the
        // watcher, the button state is recomputed at once.
        if (!TextUtils.isEmpty(savedEmail)) {
            emailInput?.setText(savedEmail)
        }
    }

    private fun onInputChanged() {
        val email = emailInput?.text.toString()
        val password = passwordInput?.text.toString()
        loginButton?.isEnabled = !TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)
        errorView?.let {
            if (it.isShown) it.visibility = View.GONE
        }
    }

    /**
     * Opens the in-app web route, passing the title and the address as string extras.
     */
    private fun openWebPage(webUrl: String?, title: String?) {
        val navigator = ARouter.getInstance().build("/user/privacy/web")
        navigator.withString("web_title", title)
        navigator.withString("web_url", webUrl)
        navigator.navigation(requireContext())
    }
}
