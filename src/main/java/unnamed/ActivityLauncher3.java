/*
 * Starts a new screen from the held Activity, using the intent built from an OpenScreen event's
 * destination and arguments.
 */
package unnamed;

import android.app.Activity;

public final class ActivityLauncher3 implements ContentListener2, UiEventListener{
    public final Activity activity;
    public ActivityLauncher3(Activity activity){
        activity.getClass();
        this.activity = activity;
    }

    @Override
    public void handle(AnalyticsEvent2 event){
        // Any event that is not an OpenScreen fails here with ClassCastException.
        this.launch((AnalyticsEvent2.OpenScreen)event);
    }

    public void launch(AnalyticsEvent2.OpenScreen event){
        event.getClass();
        Activity mainActivity = this.activity;
        mainActivity.startActivity(SoftwareLicenseIntents.createIntent(mainActivity, event.getDestination(), event.getArguments()));
    }
}
