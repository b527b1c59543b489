package unnamed

import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView

/**
 * Helpers for the app's web views: tearing one down with its screen, and surviving the loss of
 * its render process.
 */
object WebViewHelper {

    /** Detaches the view, stops its page and frees it; the view is unusable afterwards. */
    @JvmStatic
    fun destroyWebView(webView: WebView) {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.stopLoading()
        webView.removeAllViews()
        webView.destroy()
    }

    /**
     * The render process of [view] crashed or was killed to free memory: the loss is reported
     * through [courier] and the view, which can no longer be used, is destroyed. Returns true, so
     * the system does not end the app's process with it.
     */
    @JvmStatic
    fun handleRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?, courier: Courier): Boolean {
        val cause = if (detail?.didCrash() == true) "crashed" else "was killed by the system"
        courier.send(AdLoadError("The WebView's render process $cause. URL: ${view?.url ?: "[no url]"}"))
        view?.let { destroyWebView(it) }
        return true
    }
}
