/*
 * Kotlin function object bound to a CompositeDisposable receiver: invoking it with a Disposable
 * adds that disposable to the receiver and returns Unit, discarding the boolean that add returns.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

public final class DisposableAdder extends FunctionReferenceImpl implements Function1 {
    public DisposableAdder(Object receiver) {
        // Arity 1; the receiver is kept in the inherited receiver field, which add casts back to
        // CompositeDisposable.
        super(1, receiver, CompositeDisposable.class, "add", "add(Lio/reactivex/disposables/Disposable;)Z", 8);
    }

    public final void add(Disposable disposable) {
        disposable.getClass();
        ((CompositeDisposable) this.receiver).add(disposable);
    }

    @Override
    public Object invoke(Object obj) {
        add((Disposable) obj);
        return Unit.INSTANCE;
    }
}
