/*
 * Holds one activity and reports it as started to each lifecycle callback passed in, so one
 * instance can deliver the same start event to many callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityStartNotifier implements ActivityCallbacks {
    public final Activity activity;

    public ActivityStartNotifier(LifecycleOwner2 owner, Activity activity) {
        this.activity = activity;
    }

    @Override // unnamed.ActivityCallbacks
    public final void notifyStarted(Application.ActivityLifecycleCallbacks callback) {
        callback.onActivityStarted(this.activity);
    }
}
