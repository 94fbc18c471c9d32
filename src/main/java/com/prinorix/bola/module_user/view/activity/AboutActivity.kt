/*
 * Shows the about screen. The view model supplies the version text through versionData. Two cards
 * both open the same web-page route, each passing its own title and page address.
 */
package com.prinorix.bola.module_user.view.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ui.click.DebouncedClickListener
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.res2.StringRes
import com.alibaba.android.arouter.launcher.ARouter
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_user.vm.AboutViewModel

class AboutActivity : ViewModelActivity<AboutViewModel>() {

    var versionText: TextView? = null
    var userAgreementCard: CardView? = null
    var privacyPolicyCard: CardView? = null

    override fun getLayoutId(): Int = LayoutRes.activity_about

    override fun initViews() {
        showTitle(getString(StringRes.about_us))
        // The result is not returned here but arrives through versionData, which initListener
        // observes.
        viewModel?.loadVersion(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        versionText = findViewById(IdRes.tv_version)
        // These views are only touched through safe calls, so clicks and updates are skipped while
        // they are still null.
        userAgreementCard = findViewById(IdRes.about_cv_use)
        privacyPolicyCard = findViewById(IdRes.about_cv_privacy)
    }

    override fun initListener() {
        userAgreementCard?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                // Both cards build the same route and differ only in the web_title and web_url
                // extras they attach.
                val intent = ARouter.getInstance().build("/user/privacy/web")
                intent.withString("web_title", requireContext().getString(StringRes.user_agreement))
                intent.withString("web_url", "https://static.example/app/user_agreement/agreement.html")
                intent.navigation(requireContext())
            }
        })
        privacyPolicyCard?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                val intent = ARouter.getInstance().build("/user/privacy/web")
                intent.withString("web_title", requireContext().getString(StringRes.privacy_agreement))
                intent.withString("web_url", "https://static.example/app/user_agreement/private.html")
                intent.navigation(requireContext())
            }
        })
        // Each new value replaces the shown version text. The observer is tied to this activity's
        // lifecycle.
        viewModel?.versionData?.observe(this) { v ->
            versionText?.text = v
        }
    }

    override fun hasTitleBar(): Boolean = true
}
