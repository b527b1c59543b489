package unnamed;

import io.reactivex.Single;

/**
 * Gives a single result for a feed item.
 */
public interface SingleSupplier {
    Single get(FeedLead lead);
}
