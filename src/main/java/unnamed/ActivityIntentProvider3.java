/*
 * Gives the base launcher an intent builder that ignores the completion event it receives and
 * always builds the intent from the activity given to the constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class ActivityIntentProvider3 extends ActivityLauncher implements Repository2 {
    public ActivityIntentProvider3(Activity activity) {
        super(activity, obj -> createIntent$lambda$1(activity, (AnalyticsEvent2.CompletionEvent) obj));
    }

    public static Intent createIntent$lambda$1(Activity activity, AnalyticsEvent2.CompletionEvent it) {
        return ActivityIntents.create(activity);
    }
}
