package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers the app's streams run on, under the names their callers use: network, disk and
 * other blocking work on Rx's io pool, timers (timeouts, delays, debounce) and computation on its
 * computation pool, and UI work on Android's main thread.
 */
public abstract class SchedulerProvider {

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler scheduler() {
        return Schedulers.io();
    }

    /** The visibility tracker's compute scheduler. */
    public static Scheduler get() {
        return Schedulers.computation();
    }

    public static Scheduler background() {
        return Schedulers.io();
    }

    public static Scheduler backgroundScheduler() {
        return Schedulers.io();
    }

    public static Scheduler defaultScheduler() {
        return Schedulers.io();
    }

    public static Scheduler callScheduler() {
        return Schedulers.io();
    }

    public static Scheduler requestScheduler() {
        return Schedulers.io();
    }

    public static Scheduler subscribeScheduler() {
        return Schedulers.io();
    }

    public static Scheduler computation() {
        return Schedulers.computation();
    }

    public static Scheduler timeoutScheduler() {
        return Schedulers.computation();
    }

    public static Scheduler delayScheduler() {
        return Schedulers.computation();
    }

    public static Scheduler debounceScheduler() {
        return Schedulers.computation();
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    /** The player's work and its callbacks both stay on the main thread, where the player lives. */
    public static Scheduler create() {
        return AndroidSchedulers.mainThread();
    }
}
