/*
 * Methods that page JavaScript can call once this object is added to a WebView as a JavaScript
 * interface; each forwards its name and arguments to the callback, or does nothing if it is null.
 */
package unnamed

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView

class JsBridge(context: Context, webView: WebView, private var callback: JsCallback?) {

    @JavascriptInterface
    fun openUrl(url: String) {
        callback?.onCall("openUrl", url)
    }

    @JavascriptInterface
    fun closeWindow() {
        callback?.onCall("closeWindow")
    }

    @JavascriptInterface
    fun popBack() {
        callback?.onCall("popBack")
    }

    /**
     * funName is the bridge method's name; only openUrl passes a parameter, the url.
     */
    interface JsCallback {
        fun onCall(funName: String, vararg params: String)
    }
}
