/*
 * A Maybe that runs a Callable once per subscription and reports the outcome: a non-null value as
 * success, null as completion and a thrown error as an error.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;

public final class MaybeFromCallable extends Maybe implements Callable {

    public final Callable supplier;

    public MaybeFromCallable(Callable supplier) {
        this.supplier = supplier;
    }

    @Override
    public void R(MaybeEmitter2 observer) {
        // The Disposable goes to the observer first so it can cancel; disposal is checked before
        // calling the supplier and again before each signal.
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        if(!disposable.isDisposed()) {
            Object value;
            try {
                value = this.supplier.call();
            }
            catch(Throwable error) {
                // Errors arriving after the observer disposed go to RxPlugins.onError, since a
                // disposed observer must not be signalled.
                Exceptions.throwIfFatal(error);
                if(!disposable.isDisposed()) {
                    observer.onError(error);
                }
                else {
                    RxPlugins.onError(error);
                }

                return;
            }

            if(!disposable.isDisposed()) {
                // A null result completes without a value.
                if(value == null) {
                    observer.onComplete();
                    return;
                }

                observer.onSuccess(value);
            }
        }
    }

    @Override
    public Object call() throws Exception {
        return this.supplier.call();
    }
}
