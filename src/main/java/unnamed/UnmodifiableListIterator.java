/*
 * Gives list iterators that reject add and set with UnsupportedOperationException; subclasses
 * supply navigation.
 */
package unnamed;

import java.util.ListIterator;

public abstract class UnmodifiableListIterator extends UnmodifiableIterator implements ListIterator {
    @Override
    public final void add(final Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(final Object e) {
        throw new UnsupportedOperationException();
    }
}
