package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Tracks an {@link Application} to determine when it goes to the foreground or background.
 *
 * <p>The app is considered to be "in the foreground" when any activity is resumed.
 *
 * <p>The app is considered to be "in the background" when no activity is resumed.
 */
public final class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public final Listener listener;
    public final AtomicInteger resumedCount = new AtomicInteger(0);
    public final AtomicInteger startedCount = new AtomicInteger(0);
    /**
     * Both flags start true so the first resume and the first start fire callbacks.
     */
    public final AtomicBoolean inBackground = new AtomicBoolean(true);
    public final AtomicBoolean startPending = new AtomicBoolean(true);

    public AppForegroundTracker(Listener listener) {
        // A null listener is rejected here with NullPointerException.
        listener.getClass();
        this.listener = listener;
    }

    public interface Listener {

        /**
         * Called when the first Activity is started, and again after all Activities had been
         * stopped while in the background.
         */
        void onFirstStart();

        /**
         * Called when an Activity becomes resumed while no other Activity was resumed and the app
         * was in the background.
         *
         * <p>The application remains in the foreground until {@link #onBackground()} is called.
         */
        void onForeground();

        /**
         * Called when the last resumed Activity is paused.
         */
        void onBackground();

        /**
         * Called when all Activities have become stopped while the app is in the background.
         */
        void onStopped();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activity.getClass();

        // Short-circuit: startPending is consumed only when the count reaches 1, so onFirstStart
        // fires once until onStopped re-arms it.
        boolean firstStart = startedCount.incrementAndGet() == 1 && startPending.getAndSet(false);
        if (firstStart) {
            listener.onFirstStart();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activity.getClass();

        // inBackground is cleared only on the first resumed activity, so overlapping resumes
        // report foreground once.
        boolean becameForeground = resumedCount.incrementAndGet() == 1 && inBackground.getAndSet(false);
        if (becameForeground) {
            listener.onForeground();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();

        // Fires only if the app was in the foreground, so repeated pauses report background once.
        boolean becameBackground = resumedCount.decrementAndGet() == 0 && !inBackground.getAndSet(true);
        if (becameBackground) {
            listener.onBackground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();

        boolean allActivitiesStopped = startedCount.decrementAndGet() == 0;
        // If the last activity stops while still in the foreground, onStopped is skipped and the
        // next start does not fire onFirstStart.
        if (allActivitiesStopped && inBackground.get()) {
            listener.onStopped();
            startPending.set(true);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        activity.getClass();
        outState.getClass();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activity.getClass();
    }
}
