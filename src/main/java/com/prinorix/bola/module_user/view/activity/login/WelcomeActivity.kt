/*
 * Presents the sign-in entry screen, which routes the user to Google, Facebook, email or mobile
 * login, or to the terms and privacy web pages. The Google and Facebook helpers are built on the
 * first tap and then reused. On success they pass a ThirdLoginParam to LoginViewModel.thirdLogin,
 * and onActivityResult forwards their results back to them. The screen closes when the shared
 * "sign_up_success" or "login_success" events carry true. A login success also reports a
 * registration or a plain login event, chosen by user.isRegister. Both helpers are logged out and
 * dropped in onDestroy.
 */
package com.prinorix.bola.module_user.view.activity.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import app.analytics.AdjustTracker
import app.analytics.AppsFlyerTracker
import app.data.session.AccountManager
import app.auth.param.ThirdLoginParam
import app.ui.click.DebouncedClickListener
import com.tellavan.bola.R
import app.user.login.third.FacebookLoginHelper
import app.user.login.third.GoogleLoginHelper
import app.user.login.third.LoginThirdCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.prinorix.bola.lib_tools.text.AutoLinkStyleTextView
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_user.vm.LoginViewModel

class WelcomeActivity : ViewModelActivity<LoginViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_welcome
    override fun initViews() {}

    /**
     * Stay null until the first tap on their button, so onActivityResult and onDestroy skip any
     * provider the user never touched.
     */
    private var googleLoginHelper: GoogleLoginHelper? = null
    private var facebookLoginHelper: FacebookLoginHelper? = null

    /**
     * Bound in initData and used without checks in initListener, so initData must run first or the
     * lateinit access throws.
     */
    private lateinit var mIbBack: ImageButton
    private lateinit var mLoginGoogle: ImageView
    private lateinit var mLoginFacebook: ImageView
    private lateinit var mLoginEmail: ImageView
    private lateinit var mLoginMobile: RelativeLayout
    private lateinit var mLoginPrivacy: AutoLinkStyleTextView

    override fun initData(bundle: Bundle?) {
        mIbBack = findViewById(R.id.welcome_ib_back)
        mLoginGoogle = findViewById(R.id.welcome_iv_google)
        mLoginFacebook = findViewById(R.id.welcome_iv_facebook)
        mLoginEmail = findViewById(R.id.welcome_iv_email)
        mLoginMobile = findViewById(R.id.view_mobile)
        mLoginPrivacy = findViewById(R.id.login_tv_privacy)
    }

    override fun initListener() {
        mIbBack.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(view: View?) {
                onBackPressed()
            }
        })

        mLoginGoogle.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(view: View?) {
                // Building the helper once keeps the same callback and pending sign-in across
                // repeated taps.
                if (googleLoginHelper == null) {
                    googleLoginHelper = GoogleLoginHelper(
                        this@WelcomeActivity,
                        object : LoginThirdCallback {
                            override fun onLoginSuccess(thirdLoginParam: ThirdLoginParam) {
                                viewModel?.thirdLogin(this@WelcomeActivity, thirdLoginParam)
                            }

                            // The error code is not used; every Google failure shows the same
                            // short toast.
                            override fun onLoginError(code: Int) {
                                Toast.makeText(
                                    this@WelcomeActivity,
                                    getString(R.string.authorization_failed),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    )
                }
                googleLoginHelper?.signIn()
            }
        })

        mLoginFacebook.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(view: View?) {
                if (facebookLoginHelper == null) {
                    facebookLoginHelper = FacebookLoginHelper(
                        this@WelcomeActivity,
                        object : LoginThirdCallback {
                            override fun onLoginSuccess(thirdLoginParam: ThirdLoginParam) {
                                viewModel?.thirdLogin(this@WelcomeActivity, thirdLoginParam)
                            }

                            override fun onLoginError(code: Int) {}
                        }
                    )
                }
                // The Facebook result comes back through callbackManager in onActivityResult.
                facebookLoginHelper?.startLogin()
            }
        })

        mLoginEmail.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(view: View?) {
                // Email and mobile login are separate routed screens; this screen stays open
                // underneath them.
                ARouter.getInstance().build("/user/login/email/code")
                    .navigation(this@WelcomeActivity)
            }
        })

        mLoginMobile.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(view: View?) {
                ARouter.getInstance().build("/user/login/mobile/code")
                    .navigation(this@WelcomeActivity)
            }
        })

        mLoginPrivacy.setOnClickCallBack(object : AutoLinkStyleTextView.ClickListener {
            override fun onLinkClick(position: Int) {
                // Link 0 is the terms of use, any other link the privacy policy
                if (position == 0) {
                    val title = requireContext().getString(R.string.terms_of_use)
                    // Both pages open through openWebPage with a localized title.
                    openWebPage("https://cdn.example/app/user_agreement/agreement.html", title)
                } else {
                    val title = requireContext().getString(R.string.privacy_policy)
                    openWebPage("https://cdn.example/app/user_agreement/private.html", title)
                }
            }
        })

        // Any text the view model posts to errorMessage2 is shown as a short toast.
        viewModel?.errorMessage2?.observe(this, Observer<String?> { text ->
            Toast.makeText(this@WelcomeActivity, text, Toast.LENGTH_SHORT).show()
        })

        // These observers are bound to this activity's lifecycle, so they stop receiving events
        // once it is destroyed; a false value is ignored.
        TLiveData.getOrCreate<Boolean>("sign_up_success").observe(this, Observer<Boolean> {
            if (it) {
                finish()
            }
        })

        TLiveData.getOrCreate<Boolean>("login_success").observe(this, Observer<Boolean> {
            if (it) {
                val user = AccountManager.getUserInfo()
                // isRegister == 1 counts as a new registration; a null user or any other value
                // takes the plain login event branch.
                if (user != null && user.isRegister == 1) {
                    AppsFlyerTracker.trackCompleteRegistration(application)
                    // Maps platformType to a label, e.g. 3 gives "Google", and 0 with an empty
                    // email gives "Phone".
                    val type = when (user.platformType) {
                        1 -> "Apple ID"
                        2 -> "Facebook"
                        3 -> "Google"
                        else -> if (TextUtils.isEmpty(user.email)) "Phone" else "Email"
                    }
                    AdjustTracker.trackRegistration(type)
                } else {
                    AdjustTracker.trackEvent("da4w1g")
                }
                // Finishes in both branches once the event has been reported.
                finish()
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both helpers receive every result; a helper that was never created is skipped by the
        // safe call.
        googleLoginHelper?.onActivityResult(requestCode, resultCode, data)
        facebookLoginHelper?.callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Used by the back icon and the system back; the transition is set right after finish so it
     * applies to this exit.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.activity_no_anim, R.anim.view_out_from_down)
    }

    /**
     * Logs out both third-party sessions and drops the helpers, which hold a reference to this
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        facebookLoginHelper?.logOut()
        facebookLoginHelper = null
        googleLoginHelper?.logOut()
        googleLoginHelper = null
    }

    /**
     * Passes the title and URL as the extras "web_title" and "web_url"; a null title is passed
     * through unchanged.
     */
    private fun openWebPage(url: String, title: String?) {
        ARouter.getInstance().build("/user/privacy/web")
            .withString("web_title", title)
            .withString("web_url", url)
            .navigation(requireContext())
    }
}
