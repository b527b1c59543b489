package unnamed

import android.webkit.WebView

/** Wraps the web view it is given (ScriptEnabledWebView). */
open class WebViewWrapper {
    var webView: WebView? = null
}
