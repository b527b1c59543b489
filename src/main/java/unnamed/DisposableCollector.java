/*
 * Function that adds each received Disposable to the CompositeDisposable it was built with.
 * observeSubscription uses it with updateDisposables, so live update subscriptions follow that
 * composite's dispose and replace cycle.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

public final class DisposableCollector extends FunctionReferenceImpl implements Function1 {
    public DisposableCollector(Object disposables) {
        super(1, disposables, CompositeDisposable.class, "add", "add(Lio/reactivex/disposables/Disposable;)Z", 8);
    }

    public final void add(Disposable disposable) {
        // If receiver has already been disposed, the CompositeDisposable disposes the added
        // disposable at once.
        disposable.getClass();
        ((CompositeDisposable) receiver).add(disposable);
    }

    @Override
    public Object invoke(Object value) {
        add((Disposable) value);
        return Unit.INSTANCE;
    }
}
