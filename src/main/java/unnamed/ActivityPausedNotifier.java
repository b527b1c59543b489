/*
 * Never registers the callbacks it is given; it calls their onActivityPaused with the stored
 * activity straight away. The weak-callbacks constructor argument is not kept.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityPausedNotifier implements LifecycleRegistrar2 {
    public final Activity activity;

    public ActivityPausedNotifier(WeakActivityCallbacks2 weakCallbacks, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void registerCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityPaused(this.activity);
    }
}
