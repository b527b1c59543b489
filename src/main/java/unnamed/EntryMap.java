/*
 * Wraps a map of keys to EntryState values and can produce a copy in which every value has been
 * reset through EntryState.copy.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EntryMap {
    public final Map map;

    public EntryMap(Map map) {
        // Calling getClass fails fast with a NullPointerException when map is null.
        map.getClass();
        this.map = map;
    }

    public final EntryMap copyWithResetValues() {
        // The copy is pre-sized for the current entry count, and a LinkedHashMap keeps the entries
        // in the order the source map yields them.
        Map map = new LinkedHashMap(MapSizing.mapCapacity(this.map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
            map.put(entry.getKey(), EntryState.copy((EntryState) entry.getValue(), null, null, false, true, true, 7, null));
        }
        return new EntryMap(map);
    }

    public final Map getMap() {
        return this.map;
    }
}
