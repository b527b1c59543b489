/*
 * Subscribes to each source in turn and relays only the first terminal signal, success or error,
 * to the downstream. Sources come from the array or, when that is null, are first copied out of
 * the iterable. All inner subscribers share one CompositeDisposable and one AtomicBoolean. The
 * first subscriber to flip the flag disposes the rest and signals. Later errors go to
 * RxPlugins.onError, and later successes are ignored.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

/** Signals the event of the first {@link SingleSource} that emits. */
public final class AmbSingle extends Single {

    public final SingleSource[] sources;
    public final Iterable sourceIterable;

    public AmbSingle(SingleSource[] sources, Iterable sourceIterable) {
        this.sources = sources;
        this.sourceIterable = sourceIterable;
    }

    @Override
    public void subscribeActual(eyl emitter) {
        SingleSource[] sourcesArray = this.sources;
        int count;
        if (sourcesArray == null) {
            sourcesArray = new SingleSource[8];
            count = 0;
            try {
                for (SingleSource source : (Iterable<SingleSource>) this.sourceIterable) {
                    if (source == null) {
                        n29.error(
                                new NullPointerException("One of the sources is null"),
                                emitter
                        );
                        return;
                    }
                    if (count == sourcesArray.length) {
                        // When the buffer is full it grows by a quarter: 8 slots become 10, then
                        // 12, then 15.
                        SingleSource[] newArray = new SingleSource[(count >> 2) + count];
                        System.arraycopy(sourcesArray, 0, newArray, 0, count);
                        sourcesArray = newArray;
                    }
                    sourcesArray[count++] = source;
                }
            } catch (Throwable e) {
                ty9.b(e);
                n29.error(e, emitter);
                return;
            }
        } else {
            count = sourcesArray.length;
        }

        AtomicBoolean hasWinner = new AtomicBoolean();
        CompositeDisposable setOfDisposables = new CompositeDisposable();
        // The downstream receives the composite before any source is subscribed. If it disposes
        // early, or a source wins while it is being subscribed, the loop below stops at its
        // isDisposed check.
        emitter.onSubscribe(setOfDisposables);

        for (int i = 0; i < count; i++) {
            SingleSource source = sourcesArray[i];
            if (setOfDisposables.isDisposed()) {
                return;
            }
            // A null entry in the array aborts the loop and disposes the sources already
            // subscribed. The error goes downstream only if no source has won yet; otherwise it
            // goes to RxPlugins.onError.
            if (source == null) {
                setOfDisposables.dispose();
                Throwable npe = new NullPointerException("One of the sources is null");
                if (hasWinner.compareAndSet(false, true)) {
                    emitter.onError(npe);
                } else {
                    RxPlugins.onError(npe);
                }
                return;
            }
            source.subscribe(new AmbSubscriber(emitter, setOfDisposables, hasWinner));
        }
    }

    public static final class AmbSubscriber implements eyl {

        public final eyl downstream;
        public final CompositeDisposable disposables;
        public final AtomicBoolean done;
        public Disposable upstream;

        public AmbSubscriber(
                eyl downstream,
                CompositeDisposable disposables,
                AtomicBoolean done
        ) {
            this.downstream = downstream;
            this.disposables = disposables;
            this.done = done;
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.upstream = d;
            disposables.c(d);
        }

        @Override
        public void onSuccess(Object t) {
            // Only the first terminal call across all subscribers passes this flag. It then
            // disposes the shared set, which stops the other sources, before signalling
            // downstream.
            if (done.compareAndSet(false, true)) {
                disposables.b(upstream);
                disposables.dispose();
                downstream.onSuccess(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (done.compareAndSet(false, true)) {
                disposables.b(upstream);
                disposables.dispose();
                downstream.onError(e);
            } else {
                RxPlugins.onError(e);
            }
        }
    }
}
