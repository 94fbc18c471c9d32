/*
 * Pairs a WebView with a loading overlay whose frame animation runs while a page loads. The
 * constructor reads the animation, installs a WebViewClient that calls showLoading on page start
 * and hideLoading on page finish, and then applies settings. The animation's running state is the
 * only flag that decides whether the overlay is shown.
 */
package app.web.view

import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout

import com.tellavan.bola.R

class LoadingWebController(webview: WebView?, loadingView: LinearLayout) {

    private var webView: WebView? = null
    private var loadingView: LinearLayout? = null
    private var loadingAnimation: AnimationDrawable? = null

    init {
        this.webView = webview
        this.loadingView = loadingView
        // The background of loading_iv must be an AnimationDrawable; otherwise this cast throws
        // during construction.
        loadingAnimation = loadingView.findViewById<ImageView>(R.id.loading_iv).background as AnimationDrawable
        bindWebViewClient()
        configureSettings()
    }

    fun getLoadingView(): LinearLayout? {
        return loadingView
    }

    /**
     * With a null webView, every setting below is skipped.
     */
    fun configureSettings() {
        val webSettings = webView?.settings

        // mixedContentMode exists only from API 21, so older devices keep their default behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webSettings?.javaScriptEnabled = true
        // 缩放至屏幕的大小
        webSettings?.useWideViewPort = true
        webSettings?.loadWithOverviewMode = true
        // 设置是否支持缩放
        webSettings?.setSupportZoom(false)
        // 设置内置的缩放控件 若为false，则该WebView不可缩放
        webSettings?.builtInZoomControls = true
        // 是否显示原生的缩放控件
        webSettings?.displayZoomControls = false
        webSettings?.allowFileAccess = true
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        webSettings?.loadsImagesAutomatically = true
        webSettings?.defaultTextEncodingName = "utf-8"// 设置编码格式
        webSettings?.domStorageEnabled = true


    }

    fun bindWebViewClient() {
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideLoading()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoading()
            }
        }
    }


    fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    fun showLoading() {
        // Acts only when the animation is stopped, so a second onPageStarted, as with a redirect,
        // leaves the running overlay alone.
        if (loadingAnimation != null && !loadingAnimation?.isRunning()!!) {
            getLoadingView()?.visibility = View.VISIBLE
            loadingAnimation?.start()
        }
    }

    fun hideLoading() {
        // Mirrors showLoading: it hides the overlay and stops the animation only while it runs, so
        // an onPageFinished without a matching start does nothing.
        if (loadingAnimation != null && loadingAnimation?.isRunning()!!) {
            getLoadingView()?.visibility = View.GONE
            loadingAnimation?.stop()
        }
    }
}
