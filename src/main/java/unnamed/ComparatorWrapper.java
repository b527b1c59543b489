/*
 * Adapts a plain Comparator into an Ordering by forwarding compare to it. Equality, hash code and
 * string form also come from the wrapped comparator, so two wrappers around equal comparators are
 * equal and hash alike.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

/**
 * An ordering that uses the given comparator to order values.
 *
 */
public final class ComparatorWrapper extends Ordering
        implements Serializable {
    public final Comparator comparator;

    public ComparatorWrapper(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        return comparator.compare(a, b);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Only another wrapper can be equal; a bare Comparator, even the very one wrapped, is not.
        if (object instanceof ComparatorWrapper) {
            ComparatorWrapper that = (ComparatorWrapper) object;
            return this.comparator.equals(that.comparator);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return comparator.hashCode();
    }

    @Override
    public final String toString() {
        return comparator.toString();
    }
}
