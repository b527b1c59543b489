/*
 * WebChromeClient that gives a web view a file picker and fullscreen custom views. The constructor
 * registers a picker launcher with the hosting activity's result registry. onShowFileChooser
 * stores the page's callback and launches the picker, and onFileChosen later answers that stored
 * callback with the chosen Uri or null. onShowCustomView places the page's view in the host's
 * fullscreen container and enters fullscreen; onHideCustomView removes it and exits.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;

public final class FileChooserChromeClient extends WebChromeClient {
    public View customView;
    public FrameLayout fullscreenContainer;
    /**
     * Replaced by each onShowFileChooser call and never cleared, so onFileChosen answers whichever
     * callback was stored last.
     */
    public ValueCallback filePathCallback;
    public final WebViewHost host;
    public final ActivityResultRegistry resultRegistry;
    public ActivityResultLauncher fileChooserLauncher;

    public FileChooserChromeClient(WebViewHost host) {
        super();
        this.host = host;
        Context context = host.getContext();
        // The host's context must be a ComponentActivity, or this cast throws ClassCastException.
        resultRegistry = ((ComponentActivity) context).getActivityResultRegistry();
        fileChooserLauncher = resultRegistry.register("WEBVIEW_FILE_CHOOSER_KEY", new FilePickerContract(), result -> onFileChosen(this, (Uri) result));
    }

    /**
     * Static so the registration lambda can call it. A null uri is passed on as a null array, so
     * the page sees no selection; with no stored callback nothing happens.
     */
    public static void onFileChosen(FileChooserChromeClient client, Uri uri) {
        if (uri != null) {
            ValueCallback callback = client.filePathCallback;
            if (callback != null) {
                callback.onReceiveValue(new Uri[]{uri});
                return;
            }
        } else {
            ValueCallback callback = client.filePathCallback;
            if (callback != null) {
                callback.onReceiveValue(null);
            }
        }
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        ViewGroup container = this.fullscreenContainer;
        if (container != null) {
            container.removeView(customView);
        }
        WebViewHost.exitFullscreen(host, false, null, 3, null);
        customView = null;
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        FrameLayout layout = host.getFullscreenContainer();
        this.fullscreenContainer = layout;
        // A custom view is already shown: dismiss it instead of stacking another one.
        if (this.customView != null) {
            onHideCustomView();
            return;
        }
        // Only a FrameLayout is kept and added to the container; other views still trigger
        // fullscreen but are not placed anywhere.
        if (view instanceof FrameLayout) {
            this.customView = view;
            if (layout != null) {
                // -1 is MATCH_PARENT in both directions, so the view fills the container.
                layout.addView(view, new FrameLayout.LayoutParams(-1, -1, 1));
            }
        }
        WebViewHost.enterFullscreen(host, false, null, 3, null);
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback callback, WebChromeClient.FileChooserParams params) {
        try {
            this.filePathCallback = callback;
            Intent intent = params.createIntent();
            String[] mimeTypes = {"application/pdf", "text/*", "image/*", "application/x-mpegurl"};
            intent.setType("*/*");
            intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
            fileChooserLauncher.launch(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            ErrorReporter.Companion.getInstance().recordException(e);
            return false;
        }
    }
}
