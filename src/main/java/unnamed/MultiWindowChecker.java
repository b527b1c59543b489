/*
 * Decides whether an activity is in multi-window mode under config flags: with the check disabled
 * it returns false, one flag defers to the platform, and otherwise it compares the display size
 * with the configuration's window size.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public abstract class MultiWindowChecker extends WindowCallback {
    /**
     * e.g. isWithin(2400, 2390, 12) is true since the gap of 10 is at most 12.
     */
    public static final boolean isWithin(int i, int i2, int i3) {
        return Math.abs(i - i2) <= i3;
    }

    @Override
    public final boolean isInMultiWindowMode(Activity activity, Configuration configuration) {
        if (!((Boolean) ConfigStore.getInstance().getValue(Flags2.MULTI_WINDOW_CHECK_ENABLED))) {
            return false;
        }
        if ((Boolean) ConfigStore.getInstance().getValue(Flags2.USE_PLATFORM_MULTI_WINDOW_CHECK)) {
            return activity.isInMultiWindowMode();
        }
        ScreenMonitor.initialize();
        int iDpToPx = DensityUtils.dpToPx(activity, configuration.screenHeightDp);
        int iDpToPx2 = DensityUtils.dpToPx(activity, configuration.screenWidthDp);
        WindowManager windowManager = (WindowManager) activity.getApplicationContext().getSystemService("window");
        SupplierCache.ensureInit();
        DisplayMetrics displayMetrics = DisplayUtils.getDisplayMetrics(windowManager);
        int i = displayMetrics.heightPixels;
        int i2 = displayMetrics.widthPixels;
        // The status bar height, 0 when the resource is not found, is added to the window height
        // before that is compared with the display height.
        int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int dimensionPixelSize = identifier > 0 ? activity.getResources().getDimensionPixelSize(identifier) : 0;
        // Tolerance is the configured value times density rounded after adding 0.5, e.g. density
        // 2.0 gives round(2.5) = 3, so a configured 10 allows 30 pixels.
        int density = (int) Math.round(activity.getResources().getDisplayMetrics().density + 0.5);
        int iIntValue = density * ((Integer) ConfigStore.getInstance().getValue(Flags2.MULTI_WINDOW_SIZE_TOLERANCE)).intValue();
        // Returns true when either dimension differs by more than the tolerance.
        return (isWithin(i, iDpToPx + dimensionPixelSize, iIntValue) && isWithin(i2, iDpToPx2, iIntValue)) ? false : true;
    }
}
