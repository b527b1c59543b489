/*
 * Single that emits true when every item from an ObservableSource passes the predicate, and emits
 * false at the first item that fails, disposing the source early. AllMatchObserver runs the check,
 * and its done flag fixes the first outcome so that later signals are dropped or sent to the
 * global handler.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public final class SingleAllMatch<T> extends Single<Boolean> implements FuseToObservable {
    public final ErrorPredicate predicate;
    public final ObservableSource source;

    public SingleAllMatch(ObservableSource observableSource, ErrorPredicate predicate) {
        this.source = observableSource;
        this.predicate = predicate;
    }

    @Override
    public Observable fuseToObservable() {
        // Returns the same check as an ObservableAll, passed through the assembly hook.
        return RxJavaPlugins.onAssembly(new ObservableAll(this.source, this.predicate));
    }

    @Override
    public void subscribeActual(SingleObserver<? super Boolean> singleObserver) {
        this.source.subscribe(new AllMatchObserver<T>(singleObserver, this.predicate));
    }

    public static final class AllMatchObserver<T> implements Observer<T>, Disposable {
        public boolean done;
        public final SingleObserver<? super Boolean> downstream;
        public final ErrorPredicate predicate;
        public Disposable upstream;

        public AllMatchObserver(SingleObserver<? super Boolean> singleObserver, ErrorPredicate predicate) {
            this.downstream = singleObserver;
            this.predicate = predicate;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            // Completion with no failing item means every item matched, so an empty source also
            // yields true.
            if (this.done) {
                return;
            }
            this.done = true;
            this.downstream.onSuccess(Boolean.TRUE);
        }

        @Override
        public void onError(Throwable throwable) {
            // An error that arrives after the result was sent cannot reach the downstream, so it
            // goes to the global RxJavaPlugins error handler.
            if (this.done) {
                RxJavaPlugins.onError(throwable);
                return;
            }
            this.done = true;
            this.downstream.onError(throwable);
        }

        @Override
        public void onNext(T t) {
            if (this.done) {
                return;
            }
            boolean bl;
            try {
                bl = this.predicate.test(t);
            }
            catch (Throwable throwable) {
                Exceptions.throwIfFatal(throwable);
                // The upstream is disposed first so that no more items arrive; onError then sets
                // done and forwards the predicate's exception.
                this.upstream.dispose();
                this.onError(throwable);
                return;
            }
            // The first false decides the result: done blocks any further items and the
            // completion, and the source is disposed.
            if (!bl) {
                this.done = true;
                this.upstream.dispose();
                this.downstream.onSuccess(Boolean.FALSE);
            }
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate accepts only the first Disposable, so a second onSubscribe is rejected and
            // upstream is not replaced.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe((Disposable) this);
            }
        }
    }
}
