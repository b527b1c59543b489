/*
 * Turns each Android activity lifecycle callback into a task object carrying the activity, plus
 * the bundle where one is given, and hands it to the shared dispatcher through the static
 * ActivityDispatcher.dispatch. Only the dispatcher reference is kept, so this listener holds no
 * per-activity state. Saving instance state is the one callback that waits for an answer: it gives
 * its task a BlockingBundle and blocks the callback thread until a bundle comes back or the wait
 * limit passes.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    public final ActivityDispatcher dispatcher;

    public ActivityLifecycleListener(ActivityDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        ActivityDispatcher.dispatch(this.dispatcher,
                new ActivityCreatedTask(this, bundle, activity));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        ActivityDispatcher.dispatch(this.dispatcher,
                new ActivityDestroyedTask(this, activity));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        ActivityDispatcher.dispatch(this.dispatcher,
                new ActivityPausedTask(this, activity));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ActivityDispatcher.dispatch(this.dispatcher,
                new ActivityResumedTask(this, activity));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // A fresh BlockingBundle per call keeps the results of separate save requests from mixing.
        BlockingBundle blockingBundle = new BlockingBundle();

        ActivityDispatcher.dispatch(dispatcher, new ActivityRequestTask(this, activity, blockingBundle));

        // The callback thread waits here, with 50 passed as the limit to await; when await returns
        // null, the outgoing bundle is left as the system handed it in.
        Bundle savedBundle = blockingBundle.await(50L);
        if (savedBundle != null) {
            // putAll copies every key of the returned bundle into the system's bundle, replacing
            // any key already present.
            bundle.putAll(savedBundle);
        }

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        ActivityDispatcher.dispatch(this.dispatcher,
                new ActivityStartedTask(this, activity));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ActivityDispatcher.dispatch(this.dispatcher,
                new ShowInActivityAction(this, activity));
    }
}
