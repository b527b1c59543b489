package unnamed;

import android.webkit.WebView;

/**
 * A {@link WebViewWrapper} that enables JavaScript on the wrapped view.
 */
public class ScriptEnabledWebView extends WebViewWrapper {

  public ScriptEnabledWebView(WebView originalWebView) {
    super();
    // A null view is passed through; JavaScript is switched on only if it was off.
    if (originalWebView != null && !originalWebView.getSettings().getJavaScriptEnabled()) {
      originalWebView.getSettings().setJavaScriptEnabled(true);
    }
    setWebView(originalWebView);
  }

}
