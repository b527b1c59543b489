/*
 * On each get, reads a Set from the delegate, cast to CompositeSetSupplier, and returns it wrapped
 * in a new SetWrapper.
 */
package unnamed;

import java.util.Set;

public final class ProviderWrapper implements KeySetProvider {
    public final Provider2 delegate;

    public ProviderWrapper(Provider2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        Set set = ((CompositeSetSupplier) delegate).get();
        return new SetWrapper(set);
    }
}
