/*
 * Wraps a Maybe source so that callbacks run at each point of its lifecycle: subscription,
 * success, error, completion, disposal, and after any terminal signal. subscribeActual puts a
 * DoOnLifecycleObserver between the source and the downstream. The observer's upstream field
 * doubles as a terminated flag: once it is DISPOSED, later success and completion signals are
 * dropped and errors go to the global RxPlugins hook. If a success or completion callback fails,
 * the failure is delivered as an error instead, and the after-terminate action runs after each
 * terminal event has reached the downstream.
 */
package unnamed;

import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class MaybeDoOnLifecycle extends MaybeSourceBase {
    public final Action3 onAfterTerminate;
    public final Action3 onComplete;
    public final Action3 onDispose;
    public final Consumer onError;
    public final Consumer onSubscribe;
    public final Consumer onSuccess;

    public MaybeDoOnLifecycle(MaybeSource maybeSource, Consumer consumer, Consumer consumer2, Consumer consumer3, Action3 action3, Action3 action32, Action3 action33) {
        super(maybeSource);
        this.onSubscribe = consumer;
        this.onSuccess = consumer2;
        this.onError = consumer3;
        this.onComplete = action3;
        this.onAfterTerminate = action32;
        this.onDispose = action33;
    }

    @Override
    public void subscribeActual(final MaybeEmitter2 maybeEmitter2) {
        // The source is subscribed with the wrapping observer, so every signal passes through the
        // lifecycle callbacks before it reaches maybeEmitter2.
        this.source.skip(new DoOnLifecycleObserver(maybeEmitter2, this));
    }

    public static final class DoOnLifecycleObserver implements MaybeEmitter2, Disposable {
        public final MaybeEmitter2 downstream;
        public final MaybeDoOnLifecycle parent;
        public Disposable upstream;

        public DoOnLifecycleObserver(MaybeEmitter2 maybeEmitter2, MaybeDoOnLifecycle maybeDoOnLifecycle) {
            this.downstream = maybeEmitter2;
            this.parent = maybeDoOnLifecycle;
        }

        /**
         * The downstream has already terminated by now, so a non-fatal failure of the
         * after-terminate action can only go to RxPlugins.onError.
         */
        public void runFinally() {
            try {
                this.parent.onAfterTerminate.run();
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                RxPlugins.onError(th);
            }
        }

        public void signalError(Throwable th) {
            try {
                this.parent.onError.accept(th);
            } catch (Throwable th2) {
                Exceptions.throwIfFatal(th2);
                // The downstream then receives the original error and the callback's failure
                // together in one CompositeException.
                th = new CompositeException(th, th2);
            }
            // Marking the observer terminated before notifying the downstream means any success,
            // completion or error that arrives while the downstream handles this error is ignored
            // or sent to the global hook.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(th);
            runFinally();
        }

        @Override
        public void dispose() {
            try {
                this.parent.onDispose.run();
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                RxPlugins.onError(th);
            }
            // The onDispose action runs first, and if it fails the upstream is still disposed.
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            // Completion that arrives after termination or disposal is dropped without running any
            // callback.
            if (this.upstream != DisposableHelper.DISPOSED) {
                try {
                    this.parent.onComplete.run();
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    signalError(th);
                    return;
                }
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.onComplete();
                runFinally();
            }
        }

        @Override
        public void onError(Throwable th) {
            // The downstream has already received a terminal signal, so a late error cannot go
            // there and is sent to the global hook instead.
            if (this.upstream == DisposableHelper.DISPOSED) {
                RxPlugins.onError(th);
            } else {
                signalError(th);
            }
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(this.upstream, disposable)) {
                try {
                    this.parent.onSubscribe.accept(disposable);
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    // If the subscribe callback fails, the new upstream is cancelled and the
                    // downstream gets the error through ErrorSignaler; in that case the downstream
                    // never receives this observer as its Disposable.
                    disposable.dispose();
                    this.upstream = DisposableHelper.DISPOSED;
                    ErrorSignaler.error(th, this.downstream);
                    return;
                }
                // upstream is set before the downstream is called, so a dispose from inside
                // downstream.onSubscribe reaches the real source.
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(Object obj) {
            if (this.upstream != DisposableHelper.DISPOSED) {
                try {
                    this.parent.onSuccess.accept(obj);
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    signalError(th);
                    return;
                }
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.onSuccess(obj);
                runFinally();
            }
        }
    }
}
