package unnamed;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's handler of the Rx errors that no subscriber takes (set as RxJavaPlugins' error
 * handler): each error goes to every subscription added. When [crashOnError] is set, the error is
 * also thrown to the thread's uncaught-exception handler.
 */
public final class ReadyFlag implements Consumer<Throwable> {
    private final boolean crashOnError;
    private final List<Consumer<Throwable>> subscriptions = new CopyOnWriteArrayList<>();

    public ReadyFlag(boolean crashOnError) {
        this.crashOnError = crashOnError;
    }

    public void add(Consumer<Throwable> subscription) {
        this.subscriptions.add(subscription);
    }

    @Override
    public void accept(Throwable error) throws Exception {
        // RxJavaPlugins wraps errors that had no subscriber to go to; the cause is the app's error.
        Throwable cause = error instanceof UndeliverableException && error.getCause() != null ? error.getCause() : error;
        for (Consumer<Throwable> subscription : this.subscriptions) {
            subscription.accept(cause);
        }
        if (this.crashOnError) {
            Thread thread = Thread.currentThread();
            thread.getUncaughtExceptionHandler().uncaughtException(thread, cause);
        }
    }
}
