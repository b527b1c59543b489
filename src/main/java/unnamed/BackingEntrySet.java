/*
 * Exposes a BackingMap's entries as a read-only entry set, with size, iteration and membership all
 * delegated to that map. Non-entry objects are never members, and entry lookups go through
 * EntryMatcher.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class BackingEntrySet extends AbstractEntrySet implements EntrySetContract {
    public final BackingMap backingMap;

    public BackingEntrySet(BackingMap backingMap) {
        super();
        // Fails with NullPointerException on a null map, before the field is assigned.
        backingMap.getClass();
        this.backingMap = backingMap;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        return contains((Map.Entry) obj);
    }

    @Override
    public int getSize() {
        return backingMap.size();
    }

    @Override
    public Iterator iterator() {
        // Iteration starts from the map's root each time, so every iterator is independent.
        return new EntryIterator(backingMap.getRoot());
    }

    public boolean contains(Map.Entry element) {
        // A null entry throws NullPointerException here rather than returning false.
        element.getClass();
        return EntryMatcher.INSTANCE.containsEntry(backingMap, element);
    }
}
