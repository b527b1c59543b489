/*
 * One-shot initializer that, on first activation, passes the context to a series of device, screen
 * and ad-related singletons.
 */
package unnamed;

import android.content.Context;

public final class MobileAdsInitializer {
    public boolean activated;

    public final void activate(Context context) {
        ArgumentChecks.checkNotNull(context, "Application Context cannot be null");
        if (this.activated) {
            return;
        }
        // The flag is set before the initializers run, so a later call returns early even if one
        // of them threw.
        this.activated = true;
        DeviceState.getInstance().init(context);
        ScreenState.getInstance().init(context);
        UiModeDetector.initialize(context);
        AdvertisingInfo.init(context);
        DisplayMetricsHelper.init(context);
        AppContextHolder.getInstance().setAppContext(context);
        VisibilityTracker.getInstance().init(context);
    }

    public final boolean isActivated() {
        return this.activated;
    }
}
