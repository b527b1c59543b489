/*
 * Observable whose subscription always fails with a NullPointerException.
 */
package unnamed;

import io.reactivex.ObservableSource;

public final class ThrowingObservable extends BaseObservable {
    public ThrowingObservable(ObservableSource source2, SourceMapper mapper) {
        super(source2);
    }

    @Override
    public void subscribeActual(DownstreamObserver observer) {
        // Subscribing always fails: fatal errors are rethrown, others are reported and wrapped.
        try {
            // Throwing null raises NullPointerException, and the first catch rethrows it
            // unchanged, so the observer is never called.
            throw null;
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            ThrowableChecks.throwIfFatal(th);
            RxPlugins.onError(th);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(th);
            throw npe;
        }
    }
}
