/*
 * Subscribes to a Completable source from a Runnable handed to disposer.scheduleDirect, and relays
 * completion or error to the observer unchanged. SourceObserver carries both disposables: its own
 * AtomicReference holds the upstream one, and task holds the scheduled run. One dispose call
 * therefore cancels whichever of the two exists.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableSubscribeOnDispose extends Completable {
    public final CompletableSource source;
    public final Scheduler2 disposer;

    public CompletableSubscribeOnDispose(CompletableSource source, Scheduler2 disposer) {
        this.source = source;
        this.disposer = disposer;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        SourceObserver parent = new SourceObserver(observer, source);
        // Downstream gets its Disposable before scheduling, so it can cancel before the source is
        // ever subscribed.
        observer.onSubscribe(parent);
        Disposable disposable = disposer.scheduleDirect(parent);
        // The schedule handle goes into task after scheduling, so dispose() also disposes it.
        parent.task.replace(disposable);
    }

    public static final class SourceObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
        public final CompletableObserver downstream;
        public final CompletableSource upstreamSource;
        public final DisposableRef task;

        public SourceObserver(CompletableObserver downstream, CompletableSource upstreamSource) {
            this.downstream = downstream;
            this.upstreamSource = upstreamSource;
            task = new DisposableRef();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            task.dispose();
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce stores the upstream Disposable a single time. If dispose ran first, that
            // disposal applies to this Disposable as well.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void run() {
            upstreamSource.subscribe(this);
        }
    }

}
