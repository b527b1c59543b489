/*
 * Classifies the device's UI mode from a UiModeManager cached in a static field by initialize;
 * detectMode returns OTHER until initialize has run with a non-null context.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

public abstract class UiModeDetector {
    public static UiModeManager uiModeManager;

    public static void initialize(Context context) {
        // A null context leaves any previously cached manager unchanged.
        if (context != null) {
            uiModeManager = (UiModeManager) context.getSystemService("uimode");
        }
    }

    public static UiMode detectMode() {
        UiModeManager uiModeManager2 = uiModeManager;
        if (uiModeManager2 == null) {
            return UiMode.OTHER;
        }
        int currentModeType = uiModeManager2.getCurrentModeType();
        // Normal mode maps to MOBILE, television mode to CTV, and any other mode type to OTHER.
        return currentModeType != Configuration.UI_MODE_TYPE_NORMAL ? currentModeType != Configuration.UI_MODE_TYPE_TELEVISION ? UiMode.OTHER : UiMode.CTV : UiMode.MOBILE;
    }
}
