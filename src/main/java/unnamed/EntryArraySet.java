/*
 * Read-only set view over map entries stored in an array, with its size fixed at construction.
 * Membership is answered by looking the key up in the backing map rather than scanning the array.
 * Iteration and copying go through the list view that createAsList builds.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryArraySet extends FixedSet {
    public final transient Object[] entries;
    public final transient FixedMap map;
    public final transient int count;

    public EntryArraySet(FixedMap map, Object[] entries, int offset, int count) {
        this.map = map;
        this.entries = entries;
        this.count = count;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Entries with a null value never match. A key present with a different value does not
            // match either: with k mapped to 1, the entry (k, 2) gives false.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int copyIntoArray(Object[] dst, int i) {
        return asList().copyIntoArray(dst, i);
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final FixedList createAsList() {
        return new EntryList(this);
    }

    @Override
    public final boolean isPartialView() {
        // Reports itself as a partial view, backed by storage larger than what it exposes.
        return true;
    }

    /**
     * This accessor and the next return the stored count and the array itself, not a copy.
     */
    public static int sizeOf(EntryArraySet entryArraySet) {
        return entryArraySet.count;
    }

    public static Object[] entriesOf(EntryArraySet entryArraySet) {
        return entryArraySet.entries;
    }
}
