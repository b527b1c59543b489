/*
 * Maybe operator: each downstream subscription wraps the observer in a FallbackObserver that is
 * subscribed to the upstream source. Success and completion pass through unchanged, while an
 * upstream error is turned into a success value computed by the supplied function.
 */
package unnamed;

import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

/**
 * Replaces an error from the upstream source with a value computed from that error.
 */
public final class MaybeErrorFallback extends MaybeSourceBase {

    public final Function valueSupplier;

    public MaybeErrorFallback(MaybeSource source, Function valueSupplier) {
        super(source);
        this.valueSupplier = valueSupplier;
    }

    @Override
    public void subscribeObserver(MaybeResultObserver observer) {
        source.subscribe(new FallbackObserver(observer, valueSupplier));
    }

    public static final class FallbackObserver implements MaybeResultObserver, Disposable {

        public final MaybeResultObserver downstream;

        public final Function fallbackSupplier;

        public Disposable upstreamDisposable;

        public FallbackObserver(MaybeResultObserver actual, Function fallbackSupplier) {
            this.downstream = actual;
            this.fallbackSupplier = fallbackSupplier;
        }

        /**
         * Both dispose and isDisposed use the upstream Disposable stored in onSubscribe, so they
         * work only after that call.
         */
        @Override
        public void dispose() {
            upstreamDisposable.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstreamDisposable.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // d is kept only when DisposableChecks.validate accepts it. Downstream receives this
            // observer rather than d, so disposing downstream reaches upstream through dispose.
            if (DisposableChecks.validate(this.upstreamDisposable, d)) {
                this.upstreamDisposable = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onSuccess(Object value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            Object v;
            try {
                // A null fallback fails just like a throwing function does. In either case
                // FatalErrors.throwIfFatal may throw first, and otherwise downstream gets a
                // CombinedException of the original and the new error.
                v = NullChecks.requireNonNull(fallbackSupplier.apply(e), "The valueSupplier returned a null value");
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                downstream.onError(new CombinedException(e, ex));
                return;
            }
            downstream.onSuccess(v);
        }
    }
}
