/*
 * Presents a GroupedMap as an entry set. Membership checks look at the map's submap entries,
 * iteration runs through a GroupedMapEntryIterator, and removal works by key through MapGroups on
 * the map's owner.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class EntrySetView extends MapEntrySetView {
    public final GroupedMap backingMap;

    public EntrySetView(GroupedMap groupedMap) {
        this.backingMap = groupedMap;
    }

    @Override
    public final Map backingMap() {
        return this.backingMap;
    }

    @Override
    public final boolean contains(Object obj) {
        return SafeCollections.safeContains(this.backingMap.submap.entrySet(), obj);
    }

    @Override
    public final Iterator iterator() {
        return new GroupedMapEntryIterator(this.backingMap);
    }

    @Override
    public final boolean remove(Object obj) {
        // Only objects that contains accepts are removed; anything else returns false and leaves
        // the map untouched.
        if (!contains(obj)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Objects.requireNonNull(entry);
        GroupedMap map = this.backingMap;
        Object key = entry.getKey();
        // Removal goes by the entry's key on the owner, not by the entry's value.
        MapGroups.removeAllForKey(map.owner, key);
        return true;
    }
}
