package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class IntentLauncher2 extends ActivityLauncher implements SessionStore {
    public IntentLauncher2(final Activity activity) {
        // Every event is cast to Result, so any other event type throws ClassCastException.
        super(activity, event -> createIntent(activity, (AnalyticsEvent2.Result) event));
    }

    public static Intent createIntent(Activity activity, AnalyticsEvent2.Result event) {
        // The event is only null-checked. The intent depends on the activity alone.
        event.getClass();
        return ActivityIntents.forActivity(activity);
    }
}
