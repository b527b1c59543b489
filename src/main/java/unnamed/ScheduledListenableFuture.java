/*
 * Presents a ListenableFuture, held through the superclass, and a ScheduledFuture as one object.
 * Cancellation goes to both, while delay and ordering come only from the scheduled future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledListenableFuture extends FutureHolder implements ScheduledFuture, ListenableFuture {
    public final ScheduledFuture scheduled;

    public ScheduledListenableFuture(ListenableFuture delegate, ScheduledFuture scheduled) {
        super(delegate);
        this.scheduled = scheduled;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The delegate is cancelled first. The scheduled task is cancelled only if that succeeds,
        // so a delegate that has already finished leaves the scheduled task alone.
        boolean cancel = delegate().cancel(mayInterruptIfRunning);
        if (cancel) {
            this.scheduled.cancel(mayInterruptIfRunning);
        }
        return cancel;
    }

    @Override
    public final int compareTo(Object other) {
        // other must be a Delayed; anything else fails the cast.
        return this.scheduled.compareTo((Delayed) other);
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return this.scheduled.getDelay(unit);
    }
}
