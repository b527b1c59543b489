/*
 * Wraps four callbacks as an observer whose own atomic reference holds the upstream Disposable, so
 * that reference also serves as its disposed flag. onSubscribe stores the upstream once and then
 * runs the subscribe callback. onNext forwards items until the reference reads DISPOSED. onError
 * and onComplete set DISPOSED before calling their callback, so a later terminal signal finds the
 * observer disposed. A failure thrown by the subscribe or next callback is turned into onError,
 * while a failure in a terminal callback goes to RxPlugins.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An observer that forwards its signals to the given callbacks.
 */
public final class CallbackObserver extends AtomicReference<Disposable>
implements EventObserver, Disposable {

    public final Consumer nextAction;

    public final Consumer<? super Throwable> errorAction;

    public final Action3 completeAction;

    public final Consumer<? super Disposable> subscribeAction;

    public CallbackObserver(
            Consumer nextAction,
       Consumer<? super Throwable> errorAction,
       Action3 completeAction,
       Consumer<? super Disposable> suscribeAction) {
        this.nextAction = nextAction;
        this.errorAction = errorAction;
        this.completeAction = completeAction;
        this.subscribeAction = suscribeAction;
    }

    @Override public void onSubscribe(Disposable d) {

        // The subscribe callback runs only when setOnce accepts d as the stored Disposable.
        if (DisposableHelper.setOnce(this, d)) {
            try {
                subscribeAction.accept(this);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Disposing d does not swap this reference to DISPOSED, so the following onError
                // still reaches errorAction.
                d.dispose();

                onError(ex);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override public void onNext(Object t) {

        if (!isDisposed()) {
            try {
                nextAction.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                get().dispose();
                onError(e);
            }
        }
    }

    @Override public void onError(Throwable e) {
        // An error that arrives after termination or disposal cannot reach errorAction and is
        // reported to RxPlugins instead.
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                errorAction.accept(e);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Both the original error and the callback's own failure are kept together in one
                // CompositeException.
                RxPlugins.onError(new CompositeException(e, ex));
            }
        } else {
            RxPlugins.onError(e);
        }
    }

    @Override public void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                completeAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxPlugins.onError(e);
            }
        }
    }

    @Override public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override public void dispose() {
        DisposableHelper.dispose(this);
    }
}
