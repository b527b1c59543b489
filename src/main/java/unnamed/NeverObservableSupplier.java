/*
 * Streamable whose stream is an Observable that never emits, completes or errors.
 */
package unnamed;

import io.reactivex.Observable;

public final class NeverObservableSupplier implements Streamable {
    @Override
    public Observable stream() {
        Observable observable = Observable.never();
        observable.getClass();
        return observable;
    }
}
