/*
 * Function applied to the SdkCore when an activity starts. It registers that activity, together
 * with the core, in the legacy tracker if the activity is a FragmentActivity and in the modern
 * tracker otherwise.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityRegistrationAction
  extends LambdaBase
  implements Function1 {
  public final Activity activity;
  public final ActivityLifecycleTracker tracker;

  public final void registerWithFeature(SdkCore core) {
    // getClass() here and below only forces a NullPointerException on a null value.
    core.getClass();
    if (FragmentActivity.class.isAssignableFrom(activity.getClass())) {
      ActivityTracker activityTracker = ActivityLifecycleTracker.getLegacyTrackerFor(tracker);
      Activity activity = this.activity;
      activity.getClass();
      activityTracker.register((FragmentActivity) activity, core);
      return;
    }
    ActivityTracker activityTracker = ActivityLifecycleTracker.getModernTrackerFor(tracker);
    Activity activity = this.activity;
    activityTracker.register((Activity) activity, core);
  }

  @Override
  public Object invoke(Object p1) {
    this.registerWithFeature((SdkCore) p1);
    // Returns Unit because callers treat this as a Kotlin function with no result.
    return Unit.INSTANCE;
  }

  public ActivityRegistrationAction(Activity activity, ActivityLifecycleTracker tracker) {
    super(1);
    this.activity = activity;
    this.tracker = tracker;
  }
}
