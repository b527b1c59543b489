/*
 * Wraps the set from a CompositeSetSupplier in a new VisitorSet on each get(). A source of any
 * other type fails the cast.
 */
package unnamed;

import java.util.Set;

public final class SetProvider implements Factory2 {
    public final Provider2 source;

    public SetProvider(Provider2 source) {
        this.source = source;
    }

    @Override
    public final VisitorSet get() {
        Set set = ((CompositeSetSupplier) this.source).get();
        return new VisitorSet(set);
    }
}
