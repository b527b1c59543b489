/*
 * Each subscribe wraps the observer in SafeObserver before passing it to the source. On a terminal
 * event or on dispose, SafeObserver swaps both its observer and its disposable for NoOpComponent
 * placeholders, then acts on the saved originals.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

/**
 * Wraps an existing source and drops the references to the downstream observer and the
 * upstream disposable once the sequence terminates or is disposed.
 */
public final class SourceObservable extends BaseObservable {
    public SourceObservable(ObservableSource source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer observer) {
        source.subscribe(new SafeObserver(observer));
    }

    public static final class SafeObserver implements Observer, Disposable {
        public Observer actual;

        public Disposable d;

        public SafeObserver(Observer actual) {
            this.actual = actual;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only when DisposableHelper.validate accepts the pair is d stored and the wrapper
            // handed downstream.
            if (DisposableHelper.validate(this.d, d)) {
                this.d = d;

                // Passes itself rather than d, so a downstream dispose runs through this wrapper's
                // reference-dropping dispose.
                actual.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object t) {
            actual.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // The real observer is kept in a local before the swap, so it still gets this terminal
            // signal while any later signal reaches the no-op observer.
            Observer a = actual;
            d = NoOpComponent.INSTANCE;
            actual = NoOpComponent.asObserver();
            a.onError(t);
        }

        @Override
        public void onComplete() {
            Observer a = actual;
            d = NoOpComponent.INSTANCE;
            actual = NoOpComponent.asObserver();
            a.onComplete();
        }

        @Override
        public void dispose() {
            // Disposes the saved upstream after the swap, so this wrapper no longer holds it or
            // the observer.
            Disposable a = d;
            d = NoOpComponent.INSTANCE;
            actual = NoOpComponent.asObserver();
            a.dispose();
        }

        @Override
        public boolean isDisposed() {
            return d.isDisposed();
        }
    }
}
