/*
 * Wraps an activity as a one-argument Kotlin function: each call passes its argument to
 * Checks.check, then returns ActivityNavigator.createIntent for that activity with a null second
 * argument.
 */
package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

public final class ActivityInvoker implements Function1 {
   public final Activity activity;

   public ActivityInvoker(Activity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      Activity activity = this.activity;
      Checks.check(value);
      return ActivityNavigator.createIntent(activity, null);
   }
}
