/*
 * Implements BatchQueue as a no-op: submitting any batch completes at once without reading the
 * list, and polling always finishes empty with no result.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;

public final class CompletableProvider
    implements BatchQueue
{

    @Override
    public Completable submitBatch(List list)
    {
        Completable completable = Completable.complete();
        return completable;
    }

    @Override
    public Maybe pollResult()
    {
        Maybe maybe = Maybe.empty();
        return maybe;
    }
}
