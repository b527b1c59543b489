/*
 * Runnable that unpacks a pair into an Integer and a PlaybackPosition. It dispatches both, with
 * the stored payload, to the event dispatcher of the adapter's source.
 */
package unnamed;

import android.util.Pair;

public final class PairDispatchTask implements Runnable {
    public final MediaSourceEventAdapter adapter;
    public final Pair pair;
    public final EventPayload payload;

    public PairDispatchTask(MediaSourceEventAdapter adapter, Pair pair, EventPayload payload) {
        this.adapter = adapter;
        this.pair = pair;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Pair pair = this.pair;
        MediaEventDispatcher.from(this.adapter.source).dispatch((Integer) pair.first, (PlaybackPosition) pair.second, this.payload);
    }
}
