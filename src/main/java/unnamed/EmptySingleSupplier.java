package unnamed;

import io.reactivex.Single;

/**
 * SingleSupplier that ignores the given {@link FeedLead} and returns a Single built with default arguments.
 */
public final class EmptySingleSupplier implements SingleSupplier {
    @Override
    public Single get(FeedLead lead) {
        // Only forces a NullPointerException when lead is null; the value is otherwise ignored.
        lead.getClass();
        return SingleResults.withDefaults(null, 1, null);
    }
}
