package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The second scheduler the visibility tracker is built with, under the names its callers use. */
public abstract class SchedulerSource {

    public static Scheduler computation() {
        return Schedulers.computation();
    }

    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
