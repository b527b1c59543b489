/*
 * A Single that subscribes to its source through a fresh wrapper observer for each subscriber, so
 * no state is shared between subscriptions. The wrapper passes onSubscribe, onSuccess and onError
 * through to the downstream observer. It drops its downstream reference on the first terminal
 * signal or on disposal, so later signals go nowhere.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

public final class WrappedSingle extends Single {
    public final SingleSource source;

    // Forwards a single result to the downstream observer and drops the reference once done
    public static final class WrappedObserver implements SingleObserver, Disposable {
        public SingleObserver downstream;
        public Disposable upstream;

        public WrappedObserver(SingleObserver singleObserver) {
            this.downstream = singleObserver;
        }

        @Override // io.reactivex.disposables.Disposable
        public void dispose() {
            // Clearing downstream first means a success or error that arrives after disposal finds
            // null and is not delivered.
            this.downstream = null;
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override // io.reactivex.disposables.Disposable
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onError(Throwable th) {
            // The upstream is marked before the callback, and downstream is nulled before
            // delivery. A second terminal signal or a later dispose therefore never reaches the
            // same observer again.
            this.upstream = DisposableHelper.DISPOSED;
            SingleObserver singleObserver = this.downstream;
            if (singleObserver != null) {
                this.downstream = null;
                singleObserver.onError(th);
            }
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // The upstream is stored, and this wrapper handed downstream, only when validate
            // accepts the pair. The downstream observer then disposes through this object rather
            // than through the source's disposable.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(Object t) {
            // Follows the same order as onError, so at most one of onSuccess and onError reaches
            // the downstream observer.
            this.upstream = DisposableHelper.DISPOSED;
            SingleObserver singleObserver = this.downstream;
            if (singleObserver != null) {
                this.downstream = null;
                singleObserver.onSuccess(t);
            }
        }
    }

    public WrappedSingle(SingleSource singleSource) {
        this.source = singleSource;
    }

    @Override // io.reactivex.Single
    public void subscribeActual(SingleObserver singleObserver) {
        this.source.subscribe(new WrappedObserver(singleObserver));
    }
}
