/*
 * showOffscreen places a view inside a 1x1 popup anchored to an Activity's decor view, and
 * dismissOffscreen removes it. The two fields are shared state and are set together.
 * offScreenContext is non-null only while offScreenPopup is non-null, and dismissOffscreen clears
 * both.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Shows a 1x1 popup window off the screen.
 */
public final class OffscreenPopupHelper {

    public PopupWindow offScreenPopup;
    public Context offScreenContext;

    public final void showOffscreen(Context context, View adView) {
        // When these checks fail, the method returns without touching the stored popup or context.
        if (!BuildChecks.isSupported() || BuildChecks.isRestricted()) {
            return;
        }
        PopupWindow popup;
        Window window = context instanceof Activity ? ((Activity) context).getWindow() : null;
        // An undestroyed Activity with a decor view is needed to anchor the popup; otherwise
        // nothing is shown and both fields are cleared.
        if (window != null && window.getDecorView() != null && !((Activity) context).isDestroyed()) {
            FrameLayout popupContainer = new FrameLayout(context);
            popupContainer.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            popupContainer.addView(adView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            popup = new PopupWindow(popupContainer, 1, 1, false);
            popup.setOutsideTouchable(true);
            // Disabled clipping lets the window sit at -1, -1, beyond the screen edge.
            popup.setClippingEnabled(false);
            Logger9.info("Displaying the 1x1 popup off the screen.");
            try {
                popup.showAtLocation(window.getDecorView(), 0, -1, -1);
            } catch (Exception e) {
                popup = null;
            }
        } else {
            popup = null;
        }

        this.offScreenPopup = popup;
        this.offScreenContext = popup == null ? null : context;
    }

    public final void dismissOffscreen() {
        Context context = this.offScreenContext;
        if (context == null || this.offScreenPopup == null) {
            return;
        }
        // A destroyed Activity is not touched, but the fields are still cleared below.
        if (!(context instanceof Activity) || !((Activity) context).isDestroyed()) {
            if (this.offScreenPopup.isShowing()) {
                this.offScreenPopup.dismiss();
            }
        }
        this.offScreenContext = null;
        this.offScreenPopup = null;
    }
}
