/*
 * Shared comparator that orders Comparable values from largest to smallest by calling
 * right.compareTo(left).
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class ReverseNaturalOrdering extends OrderingBase implements Serializable {
    public static final ReverseNaturalOrdering INSTANCE = new ReverseNaturalOrdering();

    @Override
    public final int compare(Object object1, Object object2) {
        Comparable left = (Comparable) object1;
        Comparable right = (Comparable) object2;

        // A null left throws here; identical references return 0 without calling compareTo.
        Objects.requireNonNull(left);
        if (left == right) {
            return 0;
        }

        return right.compareTo(left);
    }

    @Override
    public final String toString() {
        return "Ordering.natural().reverse()";
    }
}
