/*
 * Exposes feed events as an Observable taken from the feed module for the given entity
 * dependencies and passed through Preconditions3.checkNotNull.
 */
package unnamed;

import io.reactivex.Observable;

public abstract class ObservableQuery implements Factory2 {
    public static Observable observe(FeedDependenciesModule feedDependenciesModule, EntityLayoutDependencies entityLayoutDependencies) {
        return (Observable) Preconditions3.checkNotNull(feedDependenciesModule.observeFeedEvents(entityLayoutDependencies));
    }
}
