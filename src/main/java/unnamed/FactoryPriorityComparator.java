/*
 * Sorts FetcherEntry items by getOrder with the operands swapped, reversing compareNullable's
 * order.
 */
package unnamed;

import java.util.Comparator;

public final class FactoryPriorityComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return Comparators.compareNullable(((FetcherEntry) t2).getOrder(), ((FetcherEntry) t).getOrder());
    }
}
