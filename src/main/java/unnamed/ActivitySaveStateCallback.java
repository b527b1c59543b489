/*
 * Replays one save-instance-state event: the activity and bundle captured at construction are
 * handed to whatever lifecycle callbacks object registerCallbacks receives.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivitySaveStateCallback implements LifecycleRegistrar2 {

    public final Activity activity;

    public final Bundle savedState;

    /**
     * The lifecycleOwner argument is accepted but not stored; only the activity and bundle are
     * kept.
     */
    public ActivitySaveStateCallback(WeakActivityCallbacks2 lifecycleOwner, Activity activity, Bundle bundle) {
        this.activity = activity;
        this.savedState = bundle;
    }

    @Override
    public final void registerCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivitySaveInstanceState(this.activity, this.savedState);
    }
}
