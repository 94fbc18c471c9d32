/*
 * Builds a web page screen inside container: a refresh wrapper, a WebView and an error panel with
 * a retry button. The constructor must run initViews before configureWebView, because the WebView
 * is only found during inflation. With a null container nothing is inflated, and every later call
 * does nothing. configureWebView gives page scripts a JsBridge that forwards calls to the listener
 * set through setListener, and its WebViewClient drives a shared loading dialog and the error
 * panel from page events.
 */
package app.web.view

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import com.tellavan.bola.R
import app.view.IconHelper

import com.prinorix.bola.module_base.view.activity.BaseAppCompatActivity
import com.prinorix.bola.module_base.view.dialog.LoadingDialogGif
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import unnamed.JsBridge

class WebPageView(private val context: Context, private val container: ViewGroup?) {

    private var refreshLayout: SmartRefreshLayout? = null
    private var webView: WebView? = null
    private var errorLayout: LinearLayout? = null
    private var errorTipsText: TextView? = null
    private var errorRefreshText: TextView? = null
    private var listener: JsBridge.JsCallback? = null

    /**
     * Created on first use, either by a page start or by a retry tap.
     */
    private val loadingDialog: LoadingDialogGif by lazy {
        LoadingDialogGif(context)
    }

    init {
        initViews()
        configureWebView()
    }

    fun getListener(): JsBridge.JsCallback? {
        return listener
    }

    fun initViews() {
        container?.let {
            // Passing the container as parent attaches the layout to it, and the returned view is
            // the container, so the lookups below search inside it.
            val root = LayoutInflater.from(context).inflate(R.layout.ck_web_view, it)
            refreshLayout = root?.findViewById(R.id.swipe_refresh)
            refreshLayout?.apply {
                // Pull-to-refresh is turned off. onRefresh still reloads, and onPageFinished
                // closes any refresh that is in progress.
                setEnableRefresh(false)
                setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                    }

                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        webView?.reload()
                    }
                })
            }
            webView = root?.findViewById(R.id.web_view)
            errorLayout = root?.findViewById(R.id.error_layout)
            errorTipsText = root?.findViewById(R.id.page_tv_error_tips)
            errorRefreshText = root?.findViewById(R.id.page_tv_error_refresh)
            errorRefreshText?.apply {
                text = this@WebPageView.context.getString(R.string.refresh)
                // Retry reloads, hides the error panel and shows the loading dialog at once,
                // without waiting for onPageStarted.
                setOnClickListener {
                    webView?.reload()
                    errorLayout?.visibility = View.GONE
                    loadingDialog.showLoading()
                }
            }
        }
    }

    fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    fun showError(description: String?, iconResId: Int?) {
        errorTipsText?.apply {
            text = description// 错误描述信息
            // A null iconResId changes only the text and leaves the icon as it was.
            iconResId?.also {
                IconHelper.instance.applyIcon(this@WebPageView.context, this, it)
            }
        }
        errorLayout?.visibility = View.VISIBLE
    }

    /**
     * JS 监听
     */
    fun setListener(listener: JsBridge.JsCallback?) {
        this.listener = listener
    }

    fun configureWebView() {
        webView?.also {
            if (Build.VERSION.SDK_INT >= 21) {
                it.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            it.settings.javaScriptEnabled = true
            // 缩放至屏幕的大小
            it.settings.useWideViewPort = true
            it.settings.loadWithOverviewMode = true
            // 设置是否支持缩放
            it.settings.setSupportZoom(false)
            // 设置内置的缩放控件 若为false，则该WebView不可缩放
            it.settings.builtInZoomControls = true
            // 是否显示原生的缩放控件
            it.settings.displayZoomControls = false
            it.settings.allowFileAccess = true
            it.settings.javaScriptCanOpenWindowsAutomatically = true
            it.settings.loadsImagesAutomatically = true
            it.settings.defaultTextEncodingName = "utf-8"// 设置编码格式
            it.settings.domStorageEnabled = true

            it.overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
            // Every bridge call goes to listener first, which is read at call time, so a listener
            // set after construction still receives calls. After that, popBack finishes the host
            // activity with its exit animation, but only when the context is a
            // BaseAppCompatActivity.
            it.addJavascriptInterface(JsBridge(context, it, object : JsBridge.JsCallback {
                override fun onCall(type: String, vararg value: String) {
                    listener?.onCall(type, *value)
                    if (type == "popBack") {
                        if (context is BaseAppCompatActivity) {
                            context.finish()
                            this@WebPageView.context.exitWithAnim()
                        }
                    }
                }
            }), "injAndroid")
            it.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Closes both the loading dialog and any refresh in progress when a page
                    // completes.
                    loadingDialog.dismiss()
                    refreshLayout?.finishRefresh(true)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    loadingDialog.showLoading()

                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Errors from images, scripts and other subresources are ignored. A null
                    // request is still handled, because only an explicit false returns early.
                    if (request?.isForMainFrame == false) return
                    val code = error?.errorCode
                    // Only the host lookup, connect and timeout codes open the error panel; any
                    // other code, or a null error, leaves the page as it is. For example,
                    // ERROR_TIMEOUT passes the key time_out, which shows busy_server with the
                    // not-network icon.
                    when {
                        // 网络问题
                        code == WebViewClient.ERROR_HOST_LOOKUP || code == WebViewClient.ERROR_CONNECT -> {
                            showErrorMessage("not_network")
                        }
                        // 请求超时
                        code == WebViewClient.ERROR_TIMEOUT -> {
                            showErrorMessage("time_out")
                        }
                    }
                }
            }
        }
    }

    /**
     * show 相应的错误状态
     * @param error 错误原因
     */
    private fun showErrorMessage(error: String?) {
        // Both known keys produce the same text and icon, and any other key, including null, is
        // ignored.
        when (error) {
            "not_network" -> {
                val description = context.getString(R.string.busy_server)
                showError(description, R.mipmap.ic_not_network_icon)
            }
            "time_out" -> {
                val description = context.getString(R.string.busy_server)
                showError(description, R.mipmap.ic_not_network_icon)
            }
        }
    }
}
