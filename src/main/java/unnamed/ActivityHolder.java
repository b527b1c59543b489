/*
 * Wraps an Activity by passing it unchanged to the ActivityBoundBase constructor.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHolder extends ActivityBoundBase {
    public ActivityHolder(Activity activity) {
        super(activity);
    }
}
