/*
 * When run, registers the view with the ad session, but only if the impression-tracking flag is on
 * and the SDK reports it is initialized; otherwise it does nothing.
 */
package unnamed;

import android.view.View;

public final class ImpressionRunnable implements Runnable {
    public final AdSessionBase listener;
    public final View view;

    public ImpressionRunnable(AdSessionBase adSessionBase, View view) {
        this.listener = adSessionBase;
        this.view = view;
    }

    @Override
    public final void run() {
        if (((Boolean) ConfigStore.getInstance().get(Flags2.IMPRESSION_TRACKING)).booleanValue() && SdkBootstrap.isInitialized()) {
            this.listener.registerView(this.view);
        }
    }
}
