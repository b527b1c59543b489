/*
 * Runnable that loads a URL into its WebViewHost when run; url always holds about:blank, whatever
 * string is passed in.
 */
package unnamed;

public final class BlankPageLoader implements Runnable {
    public final WebViewHost owner;
    public final String url;

    public BlankPageLoader(WebViewHost webViewHost, String str) {
        this.owner = webViewHost;
        this.url = "about:blank";
    }

    @Override
    public final void run() {
        this.owner.loadUrl(this.url);
    }
}
