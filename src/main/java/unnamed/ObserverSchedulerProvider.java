package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** The scheduler that observers of UI state are called on: Android's main thread. */
public abstract class ObserverSchedulerProvider {

    public static Scheduler observerScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
