package unnamed;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

/**
 * A feed item's playback personalization: its state, the actions on it and the updates.
 */
public interface PlaybackController2 {
    Maybe onEventMaybe(FeedLead lead);

    Completable onEventCompletable(FeedLead lead);

    Completable onRequestCompletable(FeedLead lead);

    Observable observeEvents();
}
