/*
 * Launcher that turns each NavigationEvent.Launch into an intent for the event's target, built by
 * IntentFactory from the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class ActivityIntentLauncher extends ActivityLauncher implements DestinationLauncher {
  public ActivityIntentLauncher(Activity activity) {
    super(activity, event -> createLaunchIntent(activity, (NavigationEvent.Launch) event));
  }

  public static Intent createLaunchIntent(Activity activity, NavigationEvent.Launch event) {
    // A null event throws NullPointerException before the intent is built.
    event.getClass();
    return IntentFactory.createIntent(activity, event.getTarget(), null, 4, null);
  }
}
