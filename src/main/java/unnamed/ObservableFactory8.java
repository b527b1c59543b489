/*
 * Dependency-injection factory that supplies the scroll-to-top event stream from
 * BrowseLandingDependencies. Each get reads the stream again and checks it with
 * Preconditions3.requireProvided.
 */
package unnamed;

import io.reactivex.Observable;

public final class ObservableFactory8
implements Factory2<Observable> {
    public final BrowseLandingDependencies module;

    public ObservableFactory8(BrowseLandingDependencies browseLandingDependencies) {
        this.module = browseLandingDependencies;
    }

    public static ObservableFactory8 create(BrowseLandingDependencies browseLandingDependencies) {
        return new ObservableFactory8(browseLandingDependencies);
    }

    public static Observable provideObservable(BrowseLandingDependencies browseLandingDependencies) {
        // Nothing is cached, so every call reads getScrollToTopEvents anew.
        return Preconditions3.requireProvided(browseLandingDependencies.getScrollToTopEvents());
    }

    @Override
    public Observable get() {
        return ObservableFactory8.provideObservable(this.module);
    }
}
