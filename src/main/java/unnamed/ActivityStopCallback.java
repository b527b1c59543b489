/*
 * Adapter that, when handed a set of activity lifecycle callbacks, reports its stored activity to
 * them as stopped.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityStopCallback
implements LifecycleRegistrar2 {
  public final Activity activity;

  public ActivityStopCallback(WeakActivityCallbacks2 registry, Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void registerCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
    callbacks.onActivityStopped(this.activity);
  }
}
