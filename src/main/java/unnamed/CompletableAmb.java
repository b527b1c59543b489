/*
 * Races Completable sources. subscribeActual takes the sources from the array or, when the array
 * is null, copies them out of the iterable, then subscribes one AmbObserver to each. All observers
 * share one AtomicBoolean and one CompositeDisposable, and that set is also the downstream
 * subscription. The first terminal event wins the flag, disposes the set and is forwarded; later
 * errors go to RxPlugins.onError.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs multiple Completable sources and terminates with the first one that terminates by
 * disposing all other sources.
 */
public final class CompletableAmb extends Completable {
    public final CompletableSource[] sources;
    public final Iterable<? extends CompletableSource> sourcesIterable;

    public CompletableAmb(CompletableSource[] sources, Iterable<? extends CompletableSource> sourcesIterable) {
        this.sources = sources;
        this.sourcesIterable = sourcesIterable;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        CompletableSource[] sources = this.sources;
        int count;
        if (sources == null) {
            // The iterable is copied into an array that starts with 8 slots; a null element is
            // reported before any source is subscribed.
            sources = new CompletableSource[8];
            try {
                count = 0;
                for (CompletableSource element : sourcesIterable) {
                    if (element == null) {
                        EmptyDisposable.error(new NullPointerException("One of the sources is null"),observer);
                        return;
                    }
                    if (count == sources.length) {
                        // Grows by a quarter each time the array is full, e.g. 8 slots become 10,
                        // then 12, then 15.
                        CompletableSource[] b = new CompletableSource[(count >> 2) + count];
                        System.arraycopy(sources, 0, b, 0, count);
                        sources = b;
                    }
                    sources[count++] = element;
                }
            } catch (Throwable t) {
                // A failure while iterating ends the call here, before onSubscribe, so no source
                // has been subscribed yet.
                Exceptions.throwIfFatal(t);
                EmptyDisposable.error(t,observer);
                return;
            }
        } else {
            count = sources.length;
        }

        CompositeDisposable set = new CompositeDisposable();
        // onSubscribe comes before any source subscribes, so a downstream dispose during the loop
        // is seen by the isDisposed check and stops further subscriptions.
        observer.onSubscribe(set);

        // The single terminal-event guard shared by this loop and every AmbObserver.
        AtomicBoolean once = new AtomicBoolean();

        for (int i = 0; i < count; i++) {
            CompletableSource c = sources[i];
            if (set.isDisposed()) {
                return;
            }

            // A null array slot becomes the terminal error only if no source has terminated yet;
            // otherwise it goes to RxPlugins.onError, and no later source is subscribed in either
            // case.
            if (c == null) {
                NullPointerException npe = new NullPointerException("One of the sources is null");
                if (once.compareAndSet(false, true)) {
                    set.dispose();
                    observer.onError(npe);
                } else {
                    RxPlugins.onError(npe);
                }
                return;
            }

            c.subscribe(new AmbObserver(once, set, observer));
        }

        // With no sources there is nothing to race, so the observer completes at once.
        if (count == 0) {
            observer.onComplete();
        }
    }

    public static final class AmbObserver implements CompletableObserver {
        public final AtomicBoolean once;
        public final CompositeDisposable set;
        public final CompletableObserver downstream;
        /**
         * This source's own subscription, kept so the winner can take it out of the set before
         * disposing the rest.
         */
        public Disposable d;

        public AmbObserver(AtomicBoolean once, CompositeDisposable set, CompletableObserver observer) {
            this.once = once;
            this.set = set;
            this.downstream = observer;
        }

        @Override
        public void onComplete() {
            if (once.compareAndSet(false, true)) {
                // Removing its own disposable first means disposing the set cancels only the
                // losing sources.
                set.delete(d);
                set.dispose();

                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (once.compareAndSet(false, true)) {
                set.delete(d);
                set.dispose();

                downstream.onError(e);
            } else {
                // A late error cannot reach downstream once the race is decided, so it is handed
                // to RxPlugins.onError; a late completion is simply ignored.
                RxPlugins.onError(e);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.d = d;
            set.add(d);
        }
    }

}
