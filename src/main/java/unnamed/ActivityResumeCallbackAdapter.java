package unnamed;

import android.app.Activity;
import android.app.Application;

/**
 * Replays a resume event for the activity fixed at construction to whatever callbacks are passed
 * in.
 */
public final class ActivityResumeCallbackAdapter implements ActivityCallbacks {

    public final Activity activity;

    public ActivityResumeCallbackAdapter(LifecycleOwner2 lifecycleOwner2, Activity activity) {

        this.activity = activity;
    }

    @Override
    public final void dispatchResumed(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityResumed(this.activity);
    }
}
