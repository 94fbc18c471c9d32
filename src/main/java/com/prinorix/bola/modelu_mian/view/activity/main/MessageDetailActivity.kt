/*
 * Shows a web page whose address is injected from the intent, opens a language popup from the
 * toolbar menu, and exposes a JavaScript bridge the page can use to close itself. ARouter
 * injection in onCreate fills url2, initViews hands it to the base web activity as url, and
 * initListener registers the bridge on the base web view.
 */
package com.prinorix.bola.modelu_mian.view.activity.main

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.tellavan.bola.R
import app.ui.language.LanguagePopup
import com.prinorix.bola.module_base.view.activity.web.BaseWebActivity
import app.ui.click.IndexedCallback
import unnamed.JsBridge

class MessageDetailActivity : BaseWebActivity(), IndexedCallback<String> {

    /**
     * Set by the ARouter injector from the "web_url" extra.
     */
    @JvmField
    var url2: String? = null

    private var presenter: LanguagePopup? = null

    override fun initViews() {
        // url takes the injected address before the base initViews runs.
        url = url2
        super.initViews()
        setStatusBarColor2(R.color.white)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onMenuClick() {
        super.onMenuClick()
        // The popup is created lazily on the first menu click, anchored to the toolbar, and reused
        // on later clicks.
        if (presenter == null)
            presenter = LanguagePopup(this, toolbar, this)
        presenter?.showAtAnchor()
    }

    override fun initListener() {
        super.initListener()
        val agentWeb = webView
        if (agentWeb != null) {
            // Only the "popBack" call type is handled, closing the page with the exit animation;
            // any other type is ignored.
            val module = JsBridge(this, agentWeb, object : JsBridge.JsCallback {
                override fun onCall(type: String, vararg params: String) {
                    if (type == "popBack") {
                        finish()
                        exitWithAnim()
                    }
                }
            })
            // The page reaches the bridge through the global JavaScript name "injAndroid".
            agentWeb.addJavascriptInterface(module, "injAndroid")
        }
    }

    override fun useTranslucentStatusBar(): Boolean {
        return false
    }

    override fun onItem(index: Int, data: String) {
    }
}
