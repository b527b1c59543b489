package unnamed;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.functions.Function1;

/**
 * A navigator that opens a screen for each destination it is handed: the subclass's function turns
 * the destination into the intent, started from the held activity.
 */
public abstract class ActivityLauncher implements UiEventListener {
    public final Activity activity;
    public final Function1 intentFactory;

    protected ActivityLauncher(Activity activity, Function1 intentFactory) {
        this.activity = activity;
        this.intentFactory = intentFactory;
    }

    @Override
    public void handle(AnalyticsEvent2 event) {
        activity.startActivity((Intent) intentFactory.invoke(event));
    }
}
