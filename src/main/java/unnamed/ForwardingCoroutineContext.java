/*
 * Coroutine context wrapper that forwards lookups and folds to a delegate. When plus or minusKey
 * derive a new context, it hands that context to the subclass's rewrap so the result keeps the
 * wrapper type.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class ForwardingCoroutineContext implements CoroutineContext {
    public final CoroutineContext delegate;

    public ForwardingCoroutineContext(CoroutineContext delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean equals(Object other) {
        // The other object is compared as is, not unwrapped, so a wrapper equals any context equal
        // to its delegate. hashCode matches this by returning the delegate's hash.
        return ObjectEquality.equal(this.delegate, other);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
        return this.delegate.fold(initial, function2);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return this.delegate.get(key);
    }

    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return rewrap(this, this.delegate.minusKey(key));
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return rewrap(this, this.delegate.plus(coroutineContext));
    }

    /**
     * Receives this wrapper and the new delegate; subclasses build the replacement wrapper from
     * them.
     */
    public abstract ForwardingCoroutineContext rewrap(CoroutineContext ctx, CoroutineContext delegate);

    public String toString() {
        return "ForwardingCoroutineContext(delegate=" + this.delegate + ")";
    }
}
