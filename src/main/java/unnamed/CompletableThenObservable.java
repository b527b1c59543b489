/*
 * Passes the source observable's items and errors downstream. When the source completes, it
 * subscribes to a completable and signals completion downstream only after that completable
 * finishes. A single ThenObserver observes both the source and the completable. It holds the
 * current upstream disposable in itself as an AtomicReference, and its done flag tells the two
 * phases apart.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableThenObservable<T> extends BaseObservable<T, T> {

    public final CompletableSource next;

    /**
     * Constructs a BaseObservable wrapper around the given source.
     *
     * @param source the source to wrap
     */
    public CompletableThenObservable(Observable<T> source, CompletableSource next) {
        super(source);
        this.next = next;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new CompletableThenObservable.ThenObserver<T>(observer, next));
    }

    public static final class ThenObserver<T>
            extends AtomicReference<Disposable>
            implements Observer<T>, CompletableObserver, Disposable {

        public CompletableSource next;

        /**
         * False while the source is running. It is set to true before the completable is
         * subscribed, so the next onComplete comes from the completable.
         */
        public boolean done;

        public ThenObserver(Observer<? super T> downstream, CompletableSource next) {
            this.downstream = downstream;
            this.next = next;
        }

        public final Observer<? super T> downstream;

        @Override
        public void onSubscribe(Disposable d) {
            // onSubscribe runs once for the source and again for the completable. Only the first
            // call reaches downstream, because done is still false at that point.
            if (DisposableHelper.setOnce(this, d)) {
                if (!done) {
                    downstream.onSubscribe(this);
                }
            }
        }

        @Override
        public void onNext(T item) {
            downstream.onNext(item);
        }

        @Override
        public void onError(Throwable throwable) {
            // An error from either the source or the completable ends the stream directly, with no
            // further step.
            downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            if (done) {
                downstream.onComplete();
            } else {
                done = true;
                // Clears the source's disposable without disposing it, so that setOnce can accept
                // the completable's disposable and dispose acts on the completable from then on.
                DisposableHelper.replace(this, null);
                CompletableSource c = next;
                // Drops the reference so the completable is subscribed at most once and not kept
                // afterwards.
                next = null;
                c.subscribe(this);
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }
}
