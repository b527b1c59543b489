/*
 * Collects map entries into a flat array, with each key at slot 2i and its value at slot 2i+1,
 * growing the array as needed. The size field counts entries, not slots.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class MapEntryBuilder {
    public DuplicateKeyRecord builder;
    public Object[] entries;
    public int size;

    public MapEntryBuilder(int initialCapacity) {
        this.entries = new Object[initialCapacity + initialCapacity];
        this.size = 0;
    }

    public final MapEntryBuilder putAll(Iterable iterable) {
        if (iterable instanceof Collection) {
            // A collection of known size reserves room once, so the per-entry ensureCapacity then
            // finds enough space, e.g. size 2 plus 3 entries needs 10 slots.
            ensureCapacity(this.size + ((Collection) iterable).size());
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            ensureCapacity(this.size + 1);
            // Checked after growing but before writing, so if the check throws, size is left
            // unchanged.
            EntryChecks.checkEntryNotNull(key, value);
            Object[] objArr = this.entries;
            int i = this.size;
            objArr[i + i] = key;
            objArr[i + i + 1] = value;
            this.size = i + 1;
        }
        return this;
    }
    public final void ensureCapacity(int minCapacity) {
        Object[] objArr = this.entries;
        int length = objArr.length;
        // Doubles the entry count into a slot count; the array only ever grows, never shrinks.
        int required = minCapacity + minCapacity;
        if (required > length) {
            this.entries = Arrays.copyOf(objArr, CapacityMath.expandedCapacity(length, required));
        }
    }
}
