/*
 * Runnable for one deferred delivery. When run, it takes the owner's event dispatcher and passes
 * the stored pair's first and second elements, cast to Integer and PlaybackPosition, together with
 * the event and callback, to deliver.
 */
package unnamed;

import android.util.Pair;

public final class DeliveryRunnable implements Runnable {
    public final Pair payload;
    public final MediaSourceEventAdapter owner;
    public final PeriodListener callback;
    public final PeriodCallback event;

    public DeliveryRunnable(MediaSourceEventAdapter owner, Pair payload, PeriodCallback event, PeriodListener callback) {
        this.owner = owner;
        this.payload = payload;
        this.event = event;
        this.callback = callback;
    }

    @Override
    public final void run() {
        MediaSourceEventAdapter owner = this.owner;
        Pair payload = this.payload;
        EventDispatchers.from(owner.eventDispatcher).deliver((Integer)payload.first, (PlaybackPosition)payload.second, this.event, this.callback);
    }
}
