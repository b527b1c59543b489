package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Exposes an {@link ObservableSource} as an {@link Observable} by passing each observer
 * straight to it.
 */
public final class WrappedObservable extends Observable {

    public final ObservableSource source;

    public WrappedObservable(ObservableSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer observer) {
        source.subscribe(observer);
    }
}
