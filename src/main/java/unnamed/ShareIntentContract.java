/*
 * ActivityLauncher whose intent builder, set in the constructor, turns a Payload into a
 * ViewMoreIntents intent for the activity from the payload's destination and extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class ShareIntentContract
    extends ActivityLauncher
    implements IntentFactory {
    public ShareIntentContract(Activity activity) {
        super(activity, input -> createIntent(activity, (AnalyticsEvent2.Payload) input));
    }

    public static Intent createIntent(Activity activity, AnalyticsEvent2.Payload input) {
        return ViewMoreIntents.createIntent(activity, input.getDestination(), input.getExtras());
    }

}
