/*
 * Hands the launcher base an activity and a handler that casts each event to a launch request and
 * turns it into an intent for that activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.Objects;

/**
 * Supplies the intent to launch for a given activity.
 */
public final class ActivityIntentProvider2 extends ActivityLauncher implements IntentSupplier {

  public ActivityIntentProvider2(Activity activity) {
    super(Objects.requireNonNull(activity),
        event -> createIntent(activity, (NavigationEvents.LaunchRequest) event));
  }

  public static Intent createIntent(Activity activity, NavigationEvents.LaunchRequest launchRequest) {
    // The request is only null-checked; it does not shape the intent.
    Objects.requireNonNull(launchRequest);
    return IntentFactory2.create(activity);
  }
}
