/*
 * Records an activity and its saved-state bundle so the created event can be replayed later to any
 * ActivityLifecycleCallbacks passed to dispatch.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCallbackDispatcher implements ActivityLifecycleEvent {
    public final Activity activity;
    public final Bundle bundle;

    public ActivityCallbackDispatcher(ActivityLifecycleTracker activityLifecycleTracker, Activity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    /**
     * Each dispatch forwards the same stored pair, so several listeners see identical arguments.
     */
    @Override
    public final void dispatch(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivityCreated(this.activity, this.bundle);
    }
}
