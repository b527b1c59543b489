/*
 * Holds one activity. Whenever it is given a set of lifecycle callbacks, it at once calls their
 * resumed callback with that activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityResumeCallbackAdapter implements LifecycleRegistrar2 {

    public final Activity activity;

    public ActivityResumeCallbackAdapter(WeakActivityCallbacks2 lifecycleOwner2, Activity activity) {

        this.activity = activity;
    }

    @Override
    public final void registerCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityResumed(this.activity);
    }
}
