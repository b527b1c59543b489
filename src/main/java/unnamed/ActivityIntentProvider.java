/*
 * Builds Android intents for navigation events. The constructor hands the launcher base a function
 * that casts each event to an open-activity event and turns it into an intent for this activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class ActivityIntentProvider extends ActivityLauncher implements NavigationHandler {

    public ActivityIntentProvider(Activity activity) {
        // The cast means that any event that is not an OpenActivity will throw ClassCastException
        // here.
        super(activity, navigationEvent -> buildIntent(activity, (NavigationEvent.OpenActivity) navigationEvent));
    }

    public static Intent buildIntent(Activity activity, NavigationEvent.OpenActivity navigationEvent) {
        return NavigationParams.createIntent(activity, navigationEvent.getDestination(), navigationEvent.getArguments(), navigationEvent.getOptions(), navigationEvent.getSource());
    }
}
