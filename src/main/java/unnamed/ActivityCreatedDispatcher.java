/*
 * Replays an activity's creation to any lifecycle callback handed to registerCallbacks. It passes
 * the activity and saved-state bundle captured by the constructor to onActivityCreated.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCreatedDispatcher implements LifecycleRegistrar2 {
    public final Activity activity;
    public final Bundle savedState;

    public ActivityCreatedDispatcher(WeakActivityCallbacks2 weakActivityCallbacks2, Activity activity, Bundle bundle) {
        this.activity = activity;
        this.savedState = bundle;
    }

    @Override // unnamed.LifecycleRegistrar2
    public final void registerCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        // The bundle goes on unchanged, so a null bundle reaches the callback as null.
        activityLifecycleCallbacks.onActivityCreated(this.activity, this.savedState);
    }
}
