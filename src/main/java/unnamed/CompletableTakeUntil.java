/*
 * Relays to one downstream observer the first terminal signal from either the upstream Completable
 * or the other source, so whichever completes or fails first ends the whole operation.
 * TakeUntilObserver watches upstream and owns the AtomicBoolean done flag, while its nested
 * OtherObserver watches the other source and forwards each of its signals to the parent. Every
 * terminal path first wins a compareAndSet on done, then disposes the losing side and signals
 * downstream, so downstream sees at most one terminal event. Errors that lose that race are handed
 * to RxPlugins.onError instead of being dropped.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class CompletableTakeUntil extends Completable {

    public final Completable upstream;

    public final CompletableSource other;

    public CompletableTakeUntil(Completable upstream, CompletableSource other) {
        this.upstream = upstream;
        this.other = other;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        TakeUntilObserver parent = new TakeUntilObserver(observer);
        // Downstream gets the Disposable before either source is subscribed, so it can dispose the
        // operation before any subscription happens.
        observer.onSubscribe(parent);
        // The other source is subscribed first: if it terminates inside its own subscribe call,
        // done is already set when upstream is subscribed, and upstream's later terminal signals
        // lose the compareAndSet.
        other.subscribe(parent.otherObserver);
        upstream.subscribe(parent);
    }

    /**
     * Extends AtomicReference so it can itself hold the upstream Disposable that onSubscribe
     * stores and the terminal paths pass to DisposableHelper.dispose.
     */
    public static final class TakeUntilObserver extends AtomicReference<Disposable>
            implements CompletableObserver, Disposable {

        public final CompletableObserver downstream;

        public final OtherObserver otherObserver;

        /**
         * The single gate for all four terminal paths and dispose: only the first compareAndSet
         * from false to true acts.
         */
        public final AtomicBoolean done;

        public TakeUntilObserver(CompletableObserver downstream) {
            this.downstream = downstream;
            this.otherObserver = new OtherObserver(this);
            this.done = new AtomicBoolean();
        }

        public void otherError(Throwable e) {
            if (done.compareAndSet(false, true)) {
                DisposableHelper.dispose(this);
                downstream.onError(e);
            } else {
                // A late error from the other source is reported globally instead of reaching
                // downstream a second time.
                RxPlugins.onError(e);
            }
        }

        public void otherComplete() {
            if (done.compareAndSet(false, true)) {
                DisposableHelper.dispose(this);
                // Completion of the other source also completes downstream, not only its errors.
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            // Uses the same flag as termination, so disposing after a terminal signal does
            // nothing, and signals arriving after dispose are not delivered.
            if (done.compareAndSet(false, true)) {
                DisposableHelper.dispose(this);
                DisposableHelper.dispose(otherObserver);
            }
        }

        @Override
        public boolean isDisposed() {
            // Reports true after either source has terminated, not only after an explicit dispose.
            return done.get();
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onError(Throwable e) {
            if (done.compareAndSet(false, true)) {
                // Upstream has already finished here, so only the other source's subscription is
                // disposed.
                DisposableHelper.dispose(otherObserver);
                downstream.onError(e);
            } else {
                // A late upstream error goes to RxPlugins.onError, while a late upstream
                // completion is simply ignored.
                RxPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (done.compareAndSet(false, true)) {
                DisposableHelper.dispose(otherObserver);
                downstream.onComplete();
            }
        }

        /**
         * Holds the other source's Disposable in its own AtomicReference, which the parent
         * disposes when upstream finishes first or on dispose.
         */
        public static final class OtherObserver
                extends AtomicReference<Disposable> implements CompletableObserver {

            public final TakeUntilObserver parent;

            public OtherObserver(TakeUntilObserver parent) {
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onError(Throwable e) {
                parent.otherError(e);
            }

            @Override
            public void onComplete() {
                parent.otherComplete();
            }
        }
    }
}
