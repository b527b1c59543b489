package unnamed

import android.webkit.WebView

/** Loads a URL into a web view (WebViewLoadTask). */
open class WebViewLoader {
    companion object {
        @JvmStatic
        fun load(webView: WebView, url: String) {
            webView.loadUrl(url)
        }
    }
}
