/*
 * Orders Comparable values from largest to smallest by swapping the arguments to compareTo;
 * reversed returns the natural-order comparator.
 */
package unnamed;

import java.util.Comparator;

public final class ReverseNaturalOrder implements Comparator {
    public static final ReverseNaturalOrder INSTANCE = new ReverseNaturalOrder();

    public int compareReversed(Comparable comparable, Comparable comparable2) {
        comparable.getClass();
        comparable2.getClass();
        // compare(1, 2) calls 2.compareTo(1), which is positive, so 2 sorts first; a null argument
        // throws.
        return comparable2.compareTo(comparable);
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return compareReversed((Comparable) obj, (Comparable) obj2);
    }

    @Override
    public final Comparator reversed() {
        return NaturalOrderComparator.INSTANCE;
    }
}
