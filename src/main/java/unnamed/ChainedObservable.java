/*
 * Emits the items of first only after second has finished. It subscribes to second, and when
 * second completes or emits any item, it switches to first and relays all of first's events
 * downstream. Items from second are never forwarded, and an error from second ends the stream with
 * that error. A single DisposableRef, handed to the downstream observer, is given each upstream
 * Disposable in turn.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ChainedObservable<T> extends Observable<T> {
    public final ObservableSource<? extends T> first;
    public final ObservableSource<? extends T> second;

    public ChainedObservable(ObservableSource observableSource, ObservableSource observableSource2) {
        this.first = observableSource;
        this.second = observableSource2;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        DisposableRef disposableRef = new DisposableRef();
        observer.onSubscribe(disposableRef);
        ChainedObserver chainedObserver = new ChainedObserver(disposableRef, observer);
        // Only second is subscribed here; first is subscribed from ChainedObserver.onComplete.
        this.second.subscribe(chainedObserver);
    }

    public final class ChainedObserver implements Observer<T> {
        public boolean done;
        public final DisposableRef serial;
        public final Observer<? super T> downstream;

        public ChainedObserver(DisposableRef disposableRef, Observer<? super T> observer) {
            this.serial = disposableRef;
            this.downstream = observer;
        }

        @Override
        public void onComplete() {
            // done makes the switch to first happen once, even if second sends several items or
            // completes after an item.
            if (this.done) {
                return;
            }
            this.done = true;
            ChainedObservable.this.first.subscribe(new InnerObserver());
        }

        @Override
        public void onError(Throwable th) {
            // An error arriving after the switch goes to RxPlugins.onError rather than to the
            // downstream observer.
            if (this.done) {
                RxPlugins.onError(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override
        public void onNext(T t2) {
            // Any item from second counts as its completion and triggers the switch.
            onComplete();
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            this.serial.set(disposable);
        }

        public final class InnerObserver implements Observer<T> {
            @Override
            public void onComplete() {
                ChainedObserver.this.downstream.onComplete();
            }

            @Override
            public void onError(Throwable th) {
                ChainedObserver.this.downstream.onError(th);
            }

            @Override
            public void onNext(T t2) {
                ChainedObserver.this.downstream.onNext(t2);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // first's Disposable replaces second's in the shared reference.
                ChainedObserver.this.serial.set(disposable);
            }
        }
    }
}
