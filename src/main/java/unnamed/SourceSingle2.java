/*
 * Single wrapper that holds a SingleSource and, on subscription, routes any Throwable raised in
 * subscribeActual to the observer.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public final class SourceSingle2 extends Single {
    public final SingleSource source;

    public SourceSingle2(SingleSource singleSource, SingleMapper mapper) {
        this.source = singleSource;
    }

    @Override
    public void subscribeActual(ObservableSingleObserver observableSingleObserver) {
        try {
            throw null;
        } catch (Throwable th) {
            // Each caught Throwable first goes to FatalErrorHelper.throwIfFatal, then reaches the
            // observer through ErrorDisposables.error before the method returns.
            FatalErrorHelper.throwIfFatal(th);
            ErrorDisposables.error(th, observableSingleObserver);
            return;
        }
    }
}
