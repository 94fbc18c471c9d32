/*
 * A browser screen that shows a title from the "web_title" extra. It falls back to the literal
 * "title" when that extra is absent.
 */
package com.prinorix.bola.modelu_mian.view.activity.main

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.prinorix.bola.module_base.view.activity.web.BaseWebActivity

// 浏览器
class WebActivity : BaseWebActivity() {
    @JvmField
    var title: String? = null

    override fun hasTitleBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before the base class's onCreate, so url and title already hold the
        // extras during its setup.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        showTitle(title ?: "title")
        super.initViews()
    }
}
