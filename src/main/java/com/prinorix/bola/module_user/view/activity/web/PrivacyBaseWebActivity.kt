/*
 * Web screen whose URL and title arrive as intent extras, injected through ARouter before the base
 * class starts.
 */
package com.prinorix.bola.module_user.view.activity.web

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.prinorix.bola.module_base.view.activity.web.BaseWebActivity

class PrivacyBaseWebActivity : BaseWebActivity(){
    @JvmField
    var webUrl: String? = null

    @JvmField
    var webTitle: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this@PrivacyBaseWebActivity)
        super.onCreate(savedInstanceState)
    }

    override fun showBackButton(): Boolean = true

    override fun initViews() {
        // Falls back to the literal "title" when no title extra was given; url is assigned before
        // super.initViews so the base class sees it.
        setTitleText(webTitle ?: "title")
        url = webUrl
        super.initViews()
    }
}
