/*
 * Merges an Iterable of CompletableSources into one Completable. subscribeActual walks the
 * iterator and subscribes each source with a MergeInnerCompletableObserver, which shares the
 * downstream observer, the CompositeDisposable, the error collector and an active counter. The
 * counter starts at 1 on behalf of the loop, and each subscription adds one. When the loop ends it
 * gives up its own slot, and if that brings the count to zero it emits onComplete or the collected
 * error.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class CompletableMerge extends Completable {
    public final Iterable<? extends CompletableSource> sources;

    public CompletableMerge(Iterable<? extends CompletableSource> iterable) {
        this.sources = iterable;
    }

    @Override // io.reactivex.Completable
    public void subscribeActual(CompletableObserver completableObserver) {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        // The disposable goes downstream before iteration begins, so the observer can dispose
        // while sources are still being subscribed. The isDisposed checks in the loop then stop
        // it.
        completableObserver.onSubscribe(compositeDisposable);
        Iterator iterator;
        try {
            iterator = (Iterator) ObjectHelper.requireNonNull(this.sources.iterator(), "The source iterator returned is null");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // If the iterator itself cannot be obtained, the error goes downstream at once, and no
            // source is subscribed.
            completableObserver.onError(e);
            return;
        }
        // The extra 1 belongs to the loop. With two sources the counter climbs to 3, so it cannot
        // reach 0 until the loop's own decrement below has run.
        AtomicInteger atomicInteger = new AtomicInteger(1);
        AtomicThrowable errorCollector = new AtomicThrowable();
        while (!compositeDisposable.isDisposed()) {
            // Leaving this block means the sources are exhausted or failed.
            iterate: {
                try {
                    if (!iterator.hasNext()) {
                        break iterate;
                    }
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    // Iteration failures are collected rather than emitted at once, so sources
                    // already subscribed are still awaited before the terminal event.
                    errorCollector.addThrowable(e);
                    break iterate;
                }
                if (compositeDisposable.isDisposed()) {
                    // Once the downstream has disposed, the method returns without the final
                    // decrement, so it emits no terminal event.
                    return;
                }
                CompletableSource completableSource;
                try {
                    completableSource = (CompletableSource) ObjectHelper.requireNonNull(iterator.next(), "The iterator returned a null CompletableSource");
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    errorCollector.addThrowable(e);
                    break iterate;
                }
                if (compositeDisposable.isDisposed()) {
                    return;
                }
                atomicInteger.getAndIncrement();
                completableSource.subscribe(new CompletableMergeDelayErrorArray.MergeInnerCompletableObserver(completableObserver, compositeDisposable, errorCollector, atomicInteger));
                continue;
            }
            // A nonzero result means inner sources still hold slots, and the terminal event is
            // left to whichever of them finishes last.
            if (atomicInteger.decrementAndGet() == 0) {
                Throwable error = errorCollector.terminate();
                if (error == null) {
                    completableObserver.onComplete();
                } else {
                    completableObserver.onError(error);
                }
            }
            break;
        }
    }
}
