/*
 * Runs one completable source and, once it completes, subscribes to a second one, passing the
 * second's terminal signal downstream. subscribeActual wraps the downstream in a FirstObserver,
 * and that observer is the only Disposable the downstream ever receives. FirstObserver is itself
 * an AtomicReference that holds the current upstream disposable. When the first source completes,
 * SecondObserver stores the second source's disposable in that same reference, so disposing the
 * downstream's handle acts on whichever source is running. An error from either source goes
 * straight downstream, and after an error from the first source the second is not subscribed.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableAndThen extends Completable {

    public final CompletableSource source;

    public final CompletableSource next;

    public CompletableAndThen(CompletableSource source, CompletableSource next) {
        this.source = source;
        this.next = next;
    }

    @Override
    public void subscribeActual(CompletableObserver completableObserver) {
        this.source.subscribe(new CompletableAndThen.FirstObserver(completableObserver, this.next));
    }

    /**
     * Observes the second source and reports its outcome directly downstream; it needs the shared
     * reference only so that disposal keeps reaching the live upstream.
     */
    public static final class SecondObserver implements CompletableObserver {

        public final AtomicReference<Disposable> parent;

        public final CompletableObserver downstream;

        public SecondObserver(AtomicReference<Disposable> parent, CompletableObserver downstream) {
            this.parent = parent;
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // The disposable goes into the reference owned by FirstObserver, which is the handle
            // the downstream already holds, rather than into a field of this observer.
            DisposableHelper.replace(this.parent, disposable);
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }
    }

    /**
     * Acts both as the downstream's Disposable and as the holder of the current upstream
     * disposable, so one object controls cancellation for both stages.
     */
    public static final class FirstObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable {

        public final CompletableObserver downstream;

        public final CompletableSource next;

        public FirstObserver(CompletableObserver downstream, CompletableSource next) {
            this.downstream = downstream;
            this.next = next;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // The downstream gets onSubscribe only when setOnce accepts the disposable. It
            // receives this observer rather than the raw upstream disposable, so later dispose
            // calls act on whatever the shared reference holds at that moment.
            if (DisposableHelper.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable th) {
            // An error from the first source ends the chain here, because onComplete, which
            // subscribes next, is not reached.
            this.downstream.onError(th);
        }

        @Override
        public void onComplete() {
            // The second source starts once the first one has completed.
            this.next.subscribe(new SecondObserver(this, this.downstream));
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // The check reads the shared reference, so it also reflects a disposal that happened
            // after SecondObserver stored its disposable there.
            return DisposableHelper.isDisposed(get());
        }
    }
}
