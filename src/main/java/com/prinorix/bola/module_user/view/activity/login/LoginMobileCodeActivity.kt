/*
 * Runs the mobile-number sign-in screen, where the user requests a text code and logs in with it.
 * Views are bound in initData, and initListener then attaches watchers, clicks and observers on a
 * LoginViewModel. A successful send starts a 60-second countdown on a Handler, and during it the
 * send view's tag marks it busy so that typing cannot re-enable it; onDestroy clears the pending
 * ticks. The country code comes from a cached value, or else from the first loaded country whose
 * internationalCode equals AccountManager.getWebCode(), and the country picker can replace it
 * through onActivityResult.
 */
package com.prinorix.bola.module_user.view.activity.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.auth.param.LoginCodeOrPasswordParam
import app.auth.param.MobileCodeParam
import app.data.session.AccountManager
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.res2.StringRes
import app.ui.click.DebouncedClickListener
import app.util.PrefsHelper
import com.prinorix.bola.lib_tools.text.AutoLinkStyleTextView
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_user.vm.LoginViewModel
import com.alibaba.android.arouter.launcher.ARouter

class LoginMobileCodeActivity : ViewModelActivity<LoginViewModel>() {

    /**
     * Posts the countdown ticks; onDestroy removes every queued one.
     */
    private val handler = Handler()
    private var countryCodeView: TextView? = null
    private var mobileInput: EditText? = null
    private var codeInput: EditText? = null
    private var sendCodeView: TextView? = null
    private var errorView: TextView? = null
    private var loginButton: TextView? = null
    private var passwordLoginView: TextView? = null
    private var privacyView: AutoLinkStyleTextView? = null

    override fun hasTitleBar() = true
    override fun getLayoutId() = LayoutRes.activity_login_mobile_code

    override fun initViews() {
        showTitle(getString(StringRes.sign_inup))
    }

    override fun initData(savedInstanceState: Bundle?) {
        countryCodeView = findViewById(IdRes.tv_country_code)
        mobileInput = findViewById(IdRes.login_et_mobile)
        codeInput = findViewById(IdRes.login_et_code)
        sendCodeView = findViewById(IdRes.tv_send)
        // The tag doubles as a flag: true means no countdown is running, so edits to the number
        // may toggle the send view.
        sendCodeView?.tag = true
        errorView = findViewById(IdRes.login_tv_error)
        loginButton = findViewById(IdRes.login_tv)
        passwordLoginView = findViewById(IdRes.tv_login_password)
        privacyView = findViewById(IdRes.login_tv_privacy)
    }

    override fun initListener() {
        countryCodeView?.setOnClickListener {
            // onActivityResult checks for request code 100 to recognise the picked country.
            ARouter.getInstance().build("/user/login/mobile/country").navigation(this, 100)
        }

        mobileInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onMobileChanged()
            }
        })

        codeInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonState()
            }
        })

        sendCodeView?.setOnClickListener {
            // Hides the previous error before a new code is requested.
            errorView?.let { if (it.isShown) it.visibility = View.GONE }
            val param = MobileCodeParam(
                countryCodeView?.text.toString(),
                mobileInput?.text.toString(),
                null
            )
            viewModel?.sendShortMsg(param)
        }

        loginButton?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                errorView?.let { if (it.isShown) it.visibility = View.GONE }
                val zone = countryCodeView?.text.toString()
                val mobile = mobileInput?.text.toString()
                val code = codeInput?.text.toString()

                // The number fills the account slot, followed by the code and the zone; the
                // password slot stays null.
                val param = LoginCodeOrPasswordParam(mobile, code, zone, null)
                viewModel?.userLoginCodeOrPassword(requireContext(), param)
            }
        })

        passwordLoginView?.setOnClickListener {
            ARouter.getInstance().build("/user/login/mobile/password").navigation(this)
        }

        privacyView?.setOnClickCallBack(object : AutoLinkStyleTextView.ClickListener {
            override fun onLinkClick(position: Int) {
                if (position == 0) {
                    val title = requireContext().getString(StringRes.terms_of_use)
                    openWebPage("https://cdn.example/app/user_agreement/agreement.html", title)
                } else {
                    val title = requireContext().getString(StringRes.privacy_policy)
                    openWebPage("https://cdn.example/app/user_agreement/private.html", title)
                }
            }
        })

        observeViewModel()
        val savedZone = PrefsHelper.getString("login_mobile_zone")
        val savedMobile = PrefsHelper.getString("login_mobile")
        // With no cached zone, the observer is registered first and the list is loaded after it.
        // The labeled break leaves both loops at the first match, and if nothing matches, the view
        // keeps its existing text.
        if (TextUtils.isEmpty(savedZone)) {
            viewModel?.countryCodeList?.observe(this) { list ->
                loop@ for (bean in list) {
                    for (country in bean.content) {
                        if (country.internationalCode == AccountManager.getWebCode()) {
                            countryCodeView?.text = country.telephoneCode
                            break@loop
                        }
                    }
                }
            }
            viewModel?.loadCountryCodes()
        } else {
            countryCodeView?.text = savedZone
        }
        // Restoring the number through setText runs onMobileChanged, which enables the send view
        // because the tag is still true.
        if (!TextUtils.isEmpty(savedMobile)) {
            mobileInput?.setText(savedMobile)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed result from the request-100 launch with a non-null intent replaces the
        // country code.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null) {
            countryCodeView?.text = data.getStringExtra("key1")
        }
    }

    private fun onMobileChanged() {
        // 根据手机号是否可用更新按钮状态
        if (sendCodeView?.tag == true) {
            // While a countdown runs the tag is false, so the send view stays disabled however the
            // number changes.
            val mobile = mobileInput?.text.toString()
            sendCodeView?.isEnabled = !TextUtils.isEmpty(mobile)
        }
        updateLoginButtonState()
    }

    private fun updateLoginButtonState() {
        val mobile = mobileInput?.text.toString()
        val code = codeInput?.text.toString()
        // Requires a non-empty number and a code of exactly six characters: "12345" keeps the
        // button disabled, while "123456" enables it.
        loginButton?.isEnabled = !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(code) && code.length == 6
        errorView?.let {
            if (it.isShown) it.visibility = View.GONE
        }
    }

    private fun observeViewModel() {
        viewModel?.sendCodeResult?.observe(this) { success ->
            if (success) {
                // Countdown before a new code can be requested
                var countdown = 60
                // Setting the tag to false together with disabling the view keeps onMobileChanged
                // from turning it back on mid-countdown.
                sendCodeView?.text = "60s"
                sendCodeView?.isEnabled = false
                sendCodeView?.tag = false
                // Each tick decrements before it checks the count, so the view reads 59s after one
                // second and pads single digits as 09s down to 01s. At zero, 60 seconds in, it
                // shows the resend text and re-enables sending. Reposting this same Runnable keeps
                // the chain going until then.
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        countdown--
                        if (countdown > 0) {
                            var text = "${countdown}s"
                            if (countdown < 10) text = "0${countdown}s"
                            sendCodeView?.text = text
                            handler.postDelayed(this, 1000)
                        } else {
                            sendCodeView?.text = getString(StringRes.resend)
                            sendCodeView?.isEnabled = true
                            sendCodeView?.tag = true
                        }
                    }
                }, 1000)
            }
        }

        viewModel?.errorMessage2?.observe(this) { message ->
            errorView?.text = message
            errorView?.visibility = View.VISIBLE
        }

        // App-wide event key: a true value closes this screen, and false values are ignored.
        TLiveData.getOrCreate<Boolean>("login_success").observe(this) { success ->
            if (success) finish()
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

    override fun onDestroy() {
        // Without this call the self-reposting tick would keep firing and updating views after the
        // screen is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
