/*
 * Task that registers a result handler on a web view wrapper and then signals that its handlers
 * are ready.
 */
package unnamed;

public final class ResultListenerRunnable implements Runnable {
    public final ResultListener2 listener;
    public final WebViewWrapper webView;

    public ResultListenerRunnable(ResultListener2 listener, WebViewWrapper webViewWrapper) {
        this.listener = listener;
        webView = webViewWrapper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The "/result" handler is added before onHandlersReady is called, so readiness is
        // signalled only once that handler is in place.
        WebViewWrapper webViewWrapper = webView;
        webViewWrapper.addHandler("/result", MessageHandlers.RESULT);
        webViewWrapper.onHandlersReady();
    }
}
