/*
 * Implements PlaybackController2 without any state. Each method that takes a FeedLead first
 * rejects a null one, then returns the result of a RxDefaults helper called with null and 1.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import java.util.Objects;

public final class NullEventHandler implements PlaybackController2 {
    @Override
    public Maybe onEventMaybe(FeedLead lead) {
        // The null check runs when the method is called, before any stream exists, so a null lead
        // throws NullPointerException right away instead of arriving as a stream error.
        Objects.requireNonNull(lead);
        return RxDefaults.d(null, 1, null);
    }

    @Override
    public Completable onEventCompletable(FeedLead lead) {
        Objects.requireNonNull(lead);
        return RxDefaults.b(null, 1, null);
    }

    @Override
    public Completable onRequestCompletable(FeedLead lead) {
        Objects.requireNonNull(lead);
        return RxDefaults.b(null, 1, null);
    }

    @Override
    public Observable observeEvents() {
        // Takes no lead, so this is the only method with no null check before the helper call.
        return RxDefaults.f(null, 1, null);
    }
}
