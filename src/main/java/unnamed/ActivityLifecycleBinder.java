/*
 * Holds one activity, and registerCallbacks does not keep the given callback but calls its
 * onActivityDestroyed with that activity right away.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityLifecycleBinder implements LifecycleRegistrar2 {
    public final Activity activity;

    public ActivityLifecycleBinder(WeakActivityCallbacks2 activityTracker, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void registerCallbacks(Application.ActivityLifecycleCallbacks callback) {
        callback.onActivityDestroyed(activity);
    }
}
