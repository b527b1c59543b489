/*
 * Runnable that reads the text of a web page's body by evaluating a script. The result goes to a
 * JavascriptResultCallback built from the same buffer, view and flag. It does nothing when
 * JavaScript is disabled.
 */
package unnamed;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public final class JavascriptEvaluator implements Runnable {
    public final ContentBuffer contentBuffer;
    public final WebView webView;
    public final boolean flag;
    public final PagingConfig pagingConfig;
    public final ValueCallback callback;

    public JavascriptEvaluator(PagingConfig pagingConfig, ContentBuffer contentBuffer, WebView webView, boolean flag) {
        this.contentBuffer = contentBuffer;
        this.webView = webView;
        this.flag = flag;
        this.pagingConfig = pagingConfig;
        this.callback = new JavascriptResultCallback(this, contentBuffer, webView, flag);
    }

    @Override
    public final void run() {
        if (this.webView.getSettings().getJavaScriptEnabled()) {
            try {
                // The script returns an object holding innerText, which evaluateJavascript
                // delivers to the callback as a JSON string.
                this.webView.evaluateJavascript("(function() { return  {text:document.body.innerText}})();", this.callback);
                return;
            } catch (Throwable e) {
                this.callback.onReceiveValue("");
                return;
            }
        }
    }
}
