/*
 * Adapts a Completable to a Single: the upstream's subscription and error pass straight through,
 * and completion is turned into a success with either a computed or a fixed value, or into an
 * error when that value is null or the supplier throws.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;

/**
 * Signals a value supplied by a Callable, or the fixed value when there is none, once the
 * upstream Completable completes.
 */
public final class SingleFromCompletable extends Single {

    public final CompletableSource source;

    /**
     * May be null; when present it takes precedence over value.
     */
    public final Callable supplier;

    /**
     * Used only when supplier is null.
     */
    public final Object value;

    public SingleFromCompletable(CompletableSource source, Callable supplier, Object value) {
        this.source = source;
        this.value = value;
        this.supplier = supplier;
    }

    @Override
    public void subscribeActual(SingleResultObserver observer) {
        // Each subscriber gets its own adapter, so the supplier runs once per subscription.
        source.subscribe(new CompletableToSingleObserver(observer));
    }

    public final class CompletableToSingleObserver implements CompletableObserver {

        public final SingleResultObserver downstream;

        public CompletableToSingleObserver(SingleResultObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onComplete() {
            Object v;

            // A non-null supplier is called on every completion, and the fixed value is then
            // ignored.
            if (SingleFromCompletable.this.supplier != null) {
                try {
                    v = SingleFromCompletable.this.supplier.call();
                } catch (Throwable e) {
                    // Fatal errors are rethrown; any other throwable from the supplier goes
                    // downstream as an error.
                    FatalErrors.throwIfFatal(e);
                    this.downstream.onError(e);
                    return;
                }
            } else {
                v = SingleFromCompletable.this.value;
            }

            // A null value, whether supplied or fixed, becomes a NullPointerException error
            // instead of a success.
            if (v == null) {
                this.downstream.onError(new NullPointerException("The value supplied is null"));
                return;
            }
            this.downstream.onSuccess(v);
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream Disposable is passed down so that disposing the Single cancels the
            // Completable.
            this.downstream.onSubscribe(d);
        }
    }
}
