/*
 * Subscribes to one single, ignores its success value, then subscribes to another and delivers
 * that one's value or error downstream. subscribeActual subscribes to the field next first and
 * hands the field source to SequenceObserver. SequenceObserver reaches source only from onSuccess,
 * so source is never subscribed if next fails. SequenceObserver is the Disposable given to
 * downstream, keeps the first subscription in its own AtomicReference, and passes itself to
 * DisposableForwardingObserver for the second.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleAndThen<T, R> extends Single<T> {

    public final SingleSource<? extends T> source;

    public final SingleSource<? extends R> next;

    public SingleAndThen(SingleSource<? extends T> source, SingleSource<? extends R> next) {
        this.source = source;
        this.next = next;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        // Subscribing to next here is what fixes the order; source is reached only through
        // SequenceObserver.onSuccess.
        next.subscribe(new SequenceObserver<T, R>(observer, source));
    }

    // Waits for the first single to succeed, then subscribes to the second one and relays its result downstream.
    public static final class SequenceObserver<T, R>
            extends AtomicReference<Disposable>
            implements SingleObserver<R>, Disposable {

        public final SingleObserver<? super T> downstream;

        public final SingleSource<? extends T> next;

        public SequenceObserver(SingleObserver<? super T> actual, SingleSource<? extends T> next) {
            this.downstream = actual;
            this.next = next;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce stores only the first Disposable, so downstream.onSubscribe runs at most
            // once.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(R value) {
            // The R value is dropped. This next field holds the outer source, whose result reaches
            // downstream through the forwarding observer.
            next.subscribe(new DisposableForwardingObserver(this, downstream));
        }

        @Override
        public void onError(Throwable e) {
            // An error from the first single ends the chain before the second is ever subscribed.
            downstream.onError(e);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void dispose() {
            // Disposes whatever this reference holds and leaves it marked disposed, so a later
            // setOnce disposes its argument instead of storing it.
            DisposableHelper.dispose(this);
        }
    }
}
