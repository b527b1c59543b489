/*
 * Replays an activity-started event: registerCallbacks hands the stored activity to whatever
 * lifecycle callbacks object it receives, and calls only onActivityStarted on it.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityStartedCallback implements LifecycleRegistrar2 {
    public final Activity activity;

    /**
     * The first argument is ignored; only the activity is kept.
     */
    public ActivityStartedCallback(WeakActivityCallbacks2 weakActivityCallbacks2, Activity activity) {
        this.activity = activity;
    }

    @Override // unnamed.LifecycleRegistrar2
    public final void registerCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivityStarted(this.activity);
    }
}
