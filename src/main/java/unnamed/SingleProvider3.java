/*
 * Answers every overflow-details request with the Single built by SingleFactory.create(null, 1,
 * null), after a null check on the lead.
 */
package unnamed;

import io.reactivex.Single;

public final class SingleProvider3 implements SingleSourceProvider {
    @Override
    public Single loadOverflowDetails(FeedLead feedLead) {
        feedLead.getClass();
        return SingleFactory.create(null, 1, null);
    }
}
