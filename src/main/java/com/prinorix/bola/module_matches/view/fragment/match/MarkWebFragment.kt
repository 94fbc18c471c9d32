/*
 * Shows a web page for one match inside the fragment and opens links that the page asks for in a
 * separate dialog. initView builds a WebPageView on the root view and registers a JavaScript
 * bridge callback. fetchData builds the page address from the stored domain, the current language
 * and the match arguments, then loads it.
 */
package com.prinorix.bola.module_matches.view.fragment.match

import android.os.Bundle
import android.view.ViewGroup
import com.tellavan.bola.R.layout as LayoutRes
import app.web.view.WebPageView
import app.util.LanguageManager
import app.util.PrefsHelper
import com.prinorix.bola.module_base.view.fragment.ViewModelFragment
import com.prinorix.bola.module_matches.view.window.MarkWebDialog
import com.prinorix.bola.module_matches.vm.match.basketball.BasketballMarkViewModel
import unnamed.JsBridge

class MarkWebFragment : ViewModelFragment<BasketballMarkViewModel>() {

    private var webView: WebPageView? = null

    override fun getLayoutId(): Int = LayoutRes.fragment_web_mark

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun fetchData() {
        val matchId = arguments?.getLong("matchId") ?: 0
        val gameId = arguments?.getInt("game_id") ?: 0
        // Bundle.getLong and getInt return 0 for a missing key, so the elvis fallbacks apply only
        // when arguments is null. For example, matchId 5 and game_id 102 give a query ending in
        // matchId=5&typeId=102.
        val url = "${PrefsHelper.getString("domain_h5")}/match/?lang=${LanguageManager.language}&matchId=${matchId}&typeId=${gameId}"
        // This is a safe call: if initView has not created webView yet, nothing loads.
        webView?.loadUrl(url)
    }

    override fun initListener() {
    }

    override fun initView() {
        webView = WebPageView(contextOrThrow, rootView as ViewGroup)
        webView?.setListener(object : JsBridge.JsCallback {
            override fun onCall(method: String, vararg params: String) {
                when (method) {
                    "openUrl" -> {
                        // Only the "openUrl" bridge call is handled. Its first parameter is the
                        // address, and the dialog is built on the UI thread.
                        activity?.runOnUiThread { MarkWebDialog(contextOrThrow).loadUrl(params[0]) }
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        webView = null
        super.onDestroy()
    }

}
