/*
 * Finds the layout's two required children once, by id, and keeps them so that callers reach them
 * without searching again; bind is the only way to make one, as the constructor is private.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a feed's inline web view layout (component_inline_webview, inflated by the view's host):
 * the page and the progress bar shown until it has loaded.
 */
public final class LinkLanguageBinding implements ViewBinding {

    private final View rootView;
    public final ProgressBar progressBar;
    public final WebView webView;

    private LinkLanguageBinding(View rootView, ProgressBar progressBar, WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up progressBar first and webView only once it is found; id always holds the id being
     * searched, so the error names the first view missing (both missing: progressBar).
     */
    public static LinkLanguageBinding bind(View rootView) {
        int id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                return new LinkLanguageBinding(rootView, progressBar, webView);
            }
        }
        // Reached when either lookup returns null; getResourceName gives the id's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
