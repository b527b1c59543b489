/*
 * Each provide call reads the current contribution set from the source and wraps it in a new
 * MulticastListener.
 */
package unnamed;

import java.util.Set;

public final class SetFactory2 implements KeySetProvider {

    public final Provider2 source;

    public SetFactory2(Provider2 source) {
        this.source = source;
    }

    @Override public final Object provide() {
        // The source must be a CompositeSetSupplier; the declared Provider2 type is cast to it.
        Set contributions = ((CompositeSetSupplier) source).get();
        return new MulticastListener(contributions);
    }
}
