/*
 * Tests whether an Android Configuration is in night mode.
 */
package unnamed;

import android.content.res.Configuration;

public abstract class ConfigurationUtils {

    public static final boolean isNightMode(Configuration configuration) {
        configuration.getClass();
        int uiMode = configuration.uiMode;
        // Only the night bits are kept, so the other bits of uiMode do not affect the result.
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
