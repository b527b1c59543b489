/*
 * Watches a WebView's render process. It logs when the process is responsive again and sends an
 * AdLoadError through the courier when it stops responding, naming the page URL in both cases.
 */
package unnamed;

import android.webkit.WebView;

import androidx.webkit.WebViewRenderProcess;
import androidx.webkit.WebViewRenderProcessClient;

public final class RenderProcessMonitor extends WebViewRenderProcessClient {
  public final Courier courier;

  public RenderProcessMonitor(Courier courier) {
    super();
    courier.getClass();
    this.courier = courier;
  }

  public final String urlOf(WebView webView) {
    String str = webView.getUrl();
    // getUrl can return null, and the messages then show [no url].
    if (str == null) {
      str = "[no url]";
    }
    return str;
  }

  @Override
  public void onRenderProcessResponsive(WebView webView, WebViewRenderProcess webViewRenderProcess) {
    webView.getClass();
    Logging.INSTANCE.getLogger().log("The WebView is responsive again. URL: " + urlOf(webView));
  }

  @Override
  public void onRenderProcessUnresponsive(WebView webView, WebViewRenderProcess webViewRenderProcess) {
    webView.getClass();
    courier.send(new AdLoadError("WebView is unresponsive. URL " + urlOf(webView)));
  }
}
