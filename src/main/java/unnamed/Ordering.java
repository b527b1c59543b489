/*
 * A Comparator base with factories that wrap a given Comparator or return the shared
 * NaturalOrdering instance; reverse wraps this ordering in a new ReverseOrdering on each call.
 */
package unnamed;

import java.util.Comparator;

public abstract class Ordering implements Comparator {

    public static Ordering fromComparator(Comparator delegate) {
        return new ComparatorWrapper(delegate);
    }

    public static Ordering defaultOrder() {
        return NaturalOrdering.INSTANCE;
    }

    @Override
    public abstract int compare(Object a, Object b);

    public Ordering reverse() {
        return new ReverseOrdering(this);
    }
}
