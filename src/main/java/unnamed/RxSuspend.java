/*
 * Lets a coroutine wait for an RxJava source: a Completable's completion, a Single's value, or one
 * value chosen from an Observable by an AwaitMode. Each await wraps the caller's intercepted
 * continuation in a cancellable one. It then subscribes an observer whose callbacks resume that
 * continuation with a boxed value or failure. The observer's onSubscribe hands the continuation a
 * callback that disposes the Rx subscription. Each await returns the suspended marker when no
 * result is ready yet, which tells the caller to suspend until a callback resumes it.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public abstract class RxSuspend {
    /**
     * Disposes the subscription when called back and ignores the cause.
     */
    public static Unit disposeWith(Disposable disposable, Throwable cause) {
        disposable.dispose();
        return Unit.a;
    }

    public static final Object awaitCompletable(CompletableSource completableSource, Continuation continuation) {
        // Wrapping the intercepted continuation makes resumption go through the caller's
        // dispatcher.
        CancellableContinuationImpl continuationImpl = new CancellableContinuationImpl(SuspendIntrinsics.intercepted(continuation), 1);
        continuationImpl.G();
        final CancellableContinuation cancellable = continuationImpl;
        // Subscribing comes after the continuation is built because onSubscribe attaches disposal
        // to it, and a synchronous source may call back before subscribe returns.
        completableSource.subscribe(new CompletableObserver() {
            @Override
            public void onComplete() {
                Continuation continuation = cancellable;
                ResultBox.Companion resultBox = ResultBox.companion;
                continuation.resumeWith(ResultBox.box(Unit.a));
            }

            @Override
            public void onError(Throwable error) {
                Continuation continuation = cancellable;
                ResultBox.Companion resultBox = ResultBox.companion;
                continuation.resumeWith(ResultBox.box(ResultUtils.createFailure(error)));
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                RxSuspend.disposeOnCancellation(cancellable, disposable);
            }
        });
        Object result = continuationImpl.A();
        if (result == SuspendingUtils.suspendedMarker()) {
            ContinuationUtils.checkSuspended(continuation);
        }
        // A result other than the marker means the source finished during subscribe, so the unit
        // result is returned at once.
        return result == SuspendingUtils.suspendedMarker() ? result : Unit.a;
    }

    public static final Object awaitSingle(SingleSource singleSource, Continuation continuation) {
        CancellableContinuationImpl continuationImpl = new CancellableContinuationImpl(SuspendIntrinsics.intercepted(continuation), 1);
        continuationImpl.G();
        final CancellableContinuation cancellable = continuationImpl;
        singleSource.subscribe(new SingleResultObserver() {
            @Override
            public void onError(Throwable error) {
                Continuation continuation = cancellable;
                ResultBox.Companion resultBox = ResultBox.companion;
                continuation.resumeWith(ResultBox.box(ResultUtils.createFailure(error)));
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                RxSuspend.disposeOnCancellation(cancellable, disposable);
            }

            @Override
            public void onSuccess(Object value) {
                // The emitted value is boxed as a successful result.
                cancellable.resumeWith(ResultBox.box(value));
            }
        });
        Object result = continuationImpl.A();
        if (result == SuspendingUtils.suspendedMarker()) {
            ContinuationUtils.checkSuspended(continuation);
        }
        return result;
    }

    public static final Object awaitFirstOrDefault(ObservableSource observableSource, Continuation continuation) {
        // Mask 2 makes awaitInternal$default replace the default value with null, so an empty
        // Observable resumes the caller with null.
        return awaitInternal$default(observableSource, AwaitMode.FIRST_OR_DEFAULT, null, continuation, 2, null);
    }

    // Applies the default (null) for the value argument when bit 2 of the mask is set.
    public static Object awaitInternal$default(ObservableSource observableSource, AwaitMode awaitMode, Object defaultValue, Continuation continuation, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultValue = null;
        }
        return awaitInternal(observableSource, awaitMode, defaultValue, continuation);
    }

    public static final Object awaitInternal(ObservableSource observableSource, AwaitMode awaitMode, Object defaultValue, Continuation continuation) {
        CancellableContinuationImpl continuationImpl = new CancellableContinuationImpl(SuspendIntrinsics.intercepted(continuation), 1);
        continuationImpl.G();
        final CancellableContinuation cancellable = continuationImpl;
        final AwaitMode mode = awaitMode;
        final Object fallback = defaultValue;
        observableSource.subscribe(new ValueObserver() {
            // subscription is set in onSubscribe and used to stop the stream early. value and
            // hasValue keep the latest accepted item, and in the FIRST modes also record that the
            // first item has already resumed the caller.
            public Disposable subscription;
            public Object value;
            public boolean hasValue;

            @Override
            public void onComplete() {
                // A stored value resumes only while the continuation is still active. In the FIRST
                // modes onNext has already resumed it, so completion then changes nothing.
                if (this.hasValue) {
                    if (cancellable.isActive()) {
                        Continuation continuation = cancellable;
                        ResultBox.Companion resultBox = ResultBox.companion;
                        continuation.resumeWith(ResultBox.box(this.value));
                        return;
                    }
                } else if (mode == AwaitMode.FIRST_OR_DEFAULT) {
                    Continuation continuation2 = cancellable;
                    ResultBox.Companion resultBox2 = ResultBox.companion;
                    continuation2.resumeWith(ResultBox.box(fallback));
                } else if (cancellable.isActive()) {
                    Continuation continuation3 = cancellable;
                    ResultBox.Companion resultBox3 = ResultBox.companion;
                    continuation3.resumeWith(ResultBox.box(ResultUtils.createFailure(new NoSuchElementException("No value received via onNext for " + mode))));
                }
            }

            @Override
            public void onError(Throwable error) {
                Continuation continuation = cancellable;
                ResultBox.Companion resultBox = ResultBox.companion;
                continuation.resumeWith(ResultBox.box(ResultUtils.createFailure(error)));
            }

            @Override
            public void onNext(Object next) {
                Disposable disposable = null;
                // The FIRST modes resume on the first item and dispose the subscription, ignoring
                // any later items. LAST and SINGLE overwrite value on each item; for example, LAST
                // receiving 1, 2, 3 and then completion resumes with 3.
                switch (mode) {
                    case FIRST:
                    case FIRST_OR_DEFAULT:
                        if (!this.hasValue) {
                            this.hasValue = true;
                            cancellable.resumeWith(ResultBox.box(next));
                            Disposable current = this.subscription;
                            // subscription is normally set here because Rx calls onSubscribe
                            // before onNext. If it is still null, throwUninitializedProperty is
                            // called.
                            if (current == null) {
                                KotlinChecks.throwUninitializedProperty("subscription");
                            } else {
                                disposable = current;
                            }
                            disposable.dispose();
                            return;
                        }
                        return;
                    case LAST:
                    case SINGLE:
                        // In SINGLE mode a second item fails the caller and disposes the upstream.
                        // For example, items 1 and 2 give "More than one onNext value for SINGLE".
                        if (mode != AwaitMode.SINGLE || !this.hasValue) {
                            this.value = next;
                            this.hasValue = true;
                            return;
                        }
                        if (cancellable.isActive()) {
                            Continuation continuation = cancellable;
                            ResultBox.Companion resultBox = ResultBox.companion;
                            continuation.resumeWith(ResultBox.box(ResultUtils.createFailure(new IllegalArgumentException("More than one onNext value for " + mode))));
                        }
                        Disposable current2 = this.subscription;
                        if (current2 == null) {
                            KotlinChecks.throwUninitializedProperty("subscription");
                        } else {
                            disposable = current2;
                        }
                        disposable.dispose();
                        return;
                    default:
                        Unreachable.fail();
                        return;
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                this.subscription = disposable;
                // The same disposable is stored for onNext and also wrapped in DisposeOnCancel for
                // the continuation, so both paths dispose one subscription.
                cancellable.p(new DisposeOnCancel(disposable));
            }
        });
        Object result = continuationImpl.A();
        if (result == SuspendingUtils.suspendedMarker()) {
            ContinuationUtils.checkSuspended(continuation);
        }
        return result;
    }

    public static final void disposeOnCancellation(CancellableContinuation cancellable, Disposable disposable) {
        // Gives the continuation a lambda that disposes the subscription through disposeWith.
        cancellable.p(cause -> disposeWith(disposable, (Throwable) cause));
    }
}
