/*
 * Hosts a web page in a WebView. initData looks up the root layout, WebView and progress bar;
 * initViews applies the WebView settings and loads `url`, or a fixed default address when it is
 * null; initListener wires clients that drive the progress bar. initViews and initListener use the
 * views found in initData, so they only take effect after it has run. Back navigation first walks
 * the WebView's history before leaving the activity. onDestroy clears the cache and detaches the
 * WebView.
 */
package com.prinorix.bola.module_base.view.activity.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import com.prinorix.bola.module_base.view.activity.BaseAppCompatActivity

open class BaseWebActivity : BaseAppCompatActivity() {
    /**
     * Stays null until initData finds it; the `?.` calls elsewhere then do nothing.
     */
    var webView: WebView? = null
    var progressBar: ProgressBar? = null
    var rootLayout: LinearLayout? = null
    /**
     * Set from outside before initViews runs; a null value makes initViews load the fixed default
     * address.
     */
    var url: String? = null
    override fun getLayoutId(): Int {
        return LayoutRes.activity_web
    }

    override fun initViews() {
        configureWebSettings()
        webView?.loadUrl(url ?: "https://www.google.com")
    }

    override fun initData(savedInstanceState: Bundle?) {
        rootLayout = findViewById(IdRes.root_layout)
        webView = findViewById(IdRes.web_content)
        progressBar = findViewById(IdRes.web_progress)
    }

    override fun onBackPressed() {
        // Goes back one page inside the WebView while it has history; only when there is none, or
        // no WebView, does the activity handle back itself.
        if (webView == null || !webView!!.canGoBack()) {
            super.onBackPressed()
        } else {
            webView?.goBack()
        }
    }

    override fun onDestroy() {
        Log.i("testback", "333333333")
        webView?.clearCache(true)
        // Detaches the WebView from the root layout and drops the field, so nothing here still
        // points at it after the activity is gone.
        rootLayout?.removeView(webView)
        webView = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key follows the same rule as onBackPressed: it steps back through page history
        // and consumes the event, otherwise the default handling runs.
        return if (keyCode == KeyEvent.KEYCODE_BACK && webView!!.canGoBack()) {
            webView?.goBack()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    @SuppressLint("JavascriptInterface")
    override fun initListener() {
        // The progress bar is shown at each page start and hidden when the page finishes; between
        // these, onProgressChanged feeds it the load progress (0 to 100).
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, pageUrl: String?) {
                super.onPageFinished(view, pageUrl)
                progressBar?.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, pageUrl: String?, favicon: Bitmap?) {
                super.onPageStarted(view, pageUrl, favicon)
                progressBar?.visibility = View.VISIBLE
            }
        }
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progressBar?.progress = newProgress
            }
        }
    }

    fun configureWebSettings() {
        val webSettings = webView?.settings
        // The mixed-content setting exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webSettings?.javaScriptEnabled = true
        webSettings?.useWideViewPort = true
        webSettings?.loadWithOverviewMode = true
        webSettings?.setSupportZoom(false)
        webSettings?.builtInZoomControls = true
        webSettings?.displayZoomControls = false
        webSettings?.allowFileAccess = true
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        webSettings?.loadsImagesAutomatically = true
        webSettings?.defaultTextEncodingName = "utf-8"
        webSettings?.domStorageEnabled = true
    }
}
