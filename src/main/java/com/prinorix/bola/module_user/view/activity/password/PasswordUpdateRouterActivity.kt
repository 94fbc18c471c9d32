/*
 * Lets the user choose how to verify a password change, by phone code or by email code, opening
 * the matching screen through ARouter. It stays in the back stack and finishes when true arrives
 * on the shared "update_password" channel, as the code screens do.
 */
package com.prinorix.bola.module_user.view.activity.password

import android.os.Bundle
import androidx.cardview.widget.CardView
import com.alibaba.android.arouter.launcher.ARouter
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.activity.BaseAppCompatActivity
import com.tellavan.bola.R

class PasswordUpdateRouterActivity : BaseAppCompatActivity() {

    var mobileLayout: CardView? = null
    var emailLayout: CardView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_pd_update_router
    }

    override fun initViews() {
        showTitle(getString(R.string.modify_password))
    }

    override fun initData(bundle: Bundle?) {
        mobileLayout = findViewById(R.id.layout_mobile)
        emailLayout = findViewById(R.id.layout_email)
    }

    override fun initListener() {
        mobileLayout?.setOnClickListener {
            //手机号码
            ARouter.getInstance()
                .build("/user/password/update/mobile/code")
                .navigation(this)
        }
        emailLayout?.setOnClickListener {
            //邮箱
            ARouter.getInstance()
                .build("/user/password/update/email/code")
                .navigation(this)
        }
        // Observed here as well so the chooser closes along with the code screen once the password
        // update reports success.
        TLiveData.getOrCreate<Boolean>("update_password").observe(this, this::onUpdateSuccess)
    }

    /**
     * A false value keeps the chooser open.
     */
    private fun onUpdateSuccess(success: Boolean) {
        if (success) {
            finish()
        }
    }

    override fun hasTitleBar(): Boolean {
        return true
    }
}
