package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * The start screen's side-effect handler (SplashActivityHelper.createHandler): an exit of the start
 * runs its destination, if it has one, and closes the start screen through its finisher. Written
 * from its one maker; the tree names no other side effect of the start.
 */
public final class ActivityLifecycleHandler implements EventListener4 {
    public final Activity activity;
    public final ActivityHelper activityFinisher;

    public ActivityLifecycleHandler(Activity activity, ActivityHelper activityFinisher) {
        this.activity = activity;
        this.activityFinisher = activityFinisher;
    }

    @Override
    public void onEvent(Event2 event) {
        if (event instanceof NavigationEvent2.Exit) {
            Function0 destination = ((NavigationEvent2.Exit) event).getToDestination();
            if (destination != null) {
                destination.invoke();
            }
            activityFinisher.finish();
        }
    }
}
