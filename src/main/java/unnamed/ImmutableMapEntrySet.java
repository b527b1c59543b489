/*
 * Read-only list view over the entries of a CompactImmutableMap, whose entries array stores keys
 * and values interleaved; get builds a fresh immutable entry on every call and size follows the
 * map's size.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableMapEntrySet extends ImmutableIndexedList {
    public final CompactImmutableMap map;

    public ImmutableMapEntrySet(CompactImmutableMap compactImmutableMap) {
        this.map = compactImmutableMap;
    }

    @Override
    public final Object get(int index) {
        // The bound comes from the map's entry count, not from the array length.
        IndexChecks.checkElementIndex(index, CompactImmutableMap.sizeOf(this.map), "index");
        Object[] entriesOf = CompactImmutableMap.entriesOf(this.map);
        // Entry n sits at slots 2n and 2n+1, so index 2 reads its key from slot 4 and its value
        // from slot 5.
        int i = index + index;
        Object key = entriesOf[i];
        Objects.requireNonNull(key);
        Object value = CompactImmutableMap.entriesOf(this.map)[i + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return CompactImmutableMap.sizeOf(this.map);
    }
}
