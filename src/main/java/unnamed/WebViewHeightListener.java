/*
 * Reads the "height" string from a message map. When it parses to an int that differs from the
 * host's cached height, the listener stores the new height and asks the web view host to lay out
 * again.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public final class WebViewHeightListener implements MapConsumer {
    public final WebViewHost webViewHost;

    public WebViewHeightListener(WebViewHost webView) {
        this.webViewHost = webView;
    }

    @Override
    public final void accept(Object target, Map map) {
        String height;
        if (map != null && (height = (String) map.get("height")) != null && !TextUtils.isEmpty(height)) {
            try {
                int parseInt = Integer.parseInt(height);
                // Locking the host makes the compare and the store one step; an unchanged height
                // skips the relayout.
                synchronized (this.webViewHost) {
                    if (WebViewHost.getCachedHeight(this.webViewHost) != parseInt) {
                        WebViewHost.setCachedHeight(this.webViewHost, parseInt);
                        this.webViewHost.requestLayout();
                    }
                }
            } catch (Exception e) {
                Logger.error("Exception occurred while getting webview content height", e);
            }
        }
    }
}
