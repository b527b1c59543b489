/*
 * Orders SortRecord values by ascending rank and breaks ties by ascending sequenceNumber; the
 * SortConfig argument is not used. Example: two records with rank 2 and sequences 5 and 3 put the
 * sequence-3 record first.
 */
package unnamed;

import java.util.Comparator;

public final class RecordOrderComparator implements Comparator {
    public RecordOrderComparator(SortConfig sortConfig) {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        SortRecord first = (SortRecord) obj;
        SortRecord second = (SortRecord) obj2;
        int i = first.rank - second.rank;
        return i != 0 ? i : Long.compare(first.sequenceNumber, second.sequenceNumber);
    }
}
