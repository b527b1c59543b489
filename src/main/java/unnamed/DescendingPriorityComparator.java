/*
 * Sorts RegisteredFactory entries by getOrder, passing the second operand first so
 * compareNullable's order is reversed.
 */
package unnamed;

import java.util.Comparator;

public final class DescendingPriorityComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return Comparators.compareNullable(((RegisteredFactory) t2).getOrder(), ((RegisteredFactory) t).getOrder());
    }
}
