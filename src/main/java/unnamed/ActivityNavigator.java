/*
 * Ties ActivityLauncher to one Activity, handing it both the activity and an ActivityInvoker built
 * from that same activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class ActivityNavigator extends ActivityLauncher implements NavigatorApi {

    public static Intent createIntent(Activity activity, NavigationArgs.Payload payload) {
        throw null;
    }

    public ActivityNavigator(Activity activity) {
        super(activity, new ActivityInvoker(activity));
        activity.getClass();
    }
}
