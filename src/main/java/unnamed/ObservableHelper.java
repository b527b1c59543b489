/*
 * Asks the feed UI factory to observe state changes for the given layout dependencies and passes
 * the result through Preconditions3.checkNotNull.
 */
package unnamed;

import io.reactivex.Observable;

public abstract class ObservableHelper implements Factory2 {
    public static Observable createObservable(FeedUiFactory feedUiFactory, EntityLayoutDependencies entityLayoutDependencies) {
        return (Observable) Preconditions3.checkNotNull(feedUiFactory.observeStateChanges(entityLayoutDependencies));
    }
}
