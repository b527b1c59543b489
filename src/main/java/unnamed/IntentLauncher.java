/*
 * An activity launcher whose intent factory builds an intent from the request's url and share url
 * through BlogLayoutIntents.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class IntentLauncher extends ActivityLauncher implements IntentProvider {
    public IntentLauncher(Activity activity) {
        // The request must be an IntentRequest, or the cast throws.
        super(activity, request -> buildIntent(activity, (AnalyticsEvent2.IntentRequest) request));
    }

    public static Intent buildIntent(Activity activity, AnalyticsEvent2.IntentRequest intentRequest) {
        return BlogLayoutIntents.createIntent(activity, intentRequest.getUrl(), intentRequest.getShareUrl());
    }
}
