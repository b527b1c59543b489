/*
 * Callback contract for web view events: page load stages, navigation, posted messages, errors,
 * scrolling, visibility and dismissal.
 */
package unnamed;

public interface WebViewEvents {
    void onClose();

    void onDismiss();

    void onError();

    void onLoaded();

    void onNavigate(String url, String extra);

    void onPageFinished();

    void onPageStarted();

    void onPostMessage(String message, String extra);

    void onRefresh();

    void onResume();

    void onScrollChanged(int x, int y);

    void onWindowVisibilityChanged(int visibility);
}
