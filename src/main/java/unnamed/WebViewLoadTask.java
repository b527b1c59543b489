/*
 * Runnable that, when run, hands its web view and URL to the static WebViewLoader.load, so the
 * load happens on whichever thread runs it.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewLoadTask
  implements Runnable
{
  public final WebView webView;
  public final String url;
  public final WebViewLoader owner;
  
  public WebViewLoadTask(WebViewLoader owner, WebView webView, String url)
  {
    this.webView = webView;
    this.url = url;
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    WebViewLoader.load(webView, url);
  }
}
