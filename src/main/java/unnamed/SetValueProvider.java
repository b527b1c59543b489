/*
 * Returns a new SetFactory wrapping the set taken from the upstream provider on each get call,
 * while ofSet wraps a given set directly.
 */
package unnamed;

import java.util.Set;

public final class SetValueProvider implements KeySetProvider {
    public final Provider2 source;

    public SetValueProvider(Provider2 upstream) {
        source = upstream;
    }

    public static SetFactory ofSet(Set set) {
        return new SetFactory(set);
    }

    @Override
    public final SetFactory get() {
        // The upstream is cast to CompositeSetSupplier here, so any other Provider2 implementation
        // fails with a ClassCastException.
        Set set = ((CompositeSetSupplier)source).get();
        return new SetFactory(set);
    }
}
