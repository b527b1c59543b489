package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 A Disposable that atomically holds a Cancellable and cancels it on dispose.
 */
public final class SubscriptionDisposable extends AtomicReference<Cancellable> implements Disposable {

    /**
     @param cancellable the initial Cancellable to hold
     */
    public SubscriptionDisposable(Cancellable cancellable) {
        super(cancellable);
    }

    @Override
    public void dispose() {
        // The read first avoids a write once already disposed.
        if(get() != null) {
            // getAndSet makes sure only one caller ever cancels, even when dispose races.
            Cancellable current = getAndSet(null);
            if (current != null) {
                try {
                    current.cancel();
                } catch (Exception ex) {
                    // Exceptions from cancel are handed to these two calls instead of being
                    // rethrown here.
                    FatalErrors.throwIfFatal(ex);
                    RxPlugins.onError(ex);
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        // Disposed exactly when the held Cancellable has been cleared.
        return get() == null;
    }
}
