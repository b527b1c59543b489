/*
 * Collects key-value pairs in a flat array, with each key at an even index and its value right
 * after it. build hands the array and count to ArrayReadOnlyMap.create. The builder passes itself
 * to create, and build throws any buildEntriesError recorded before or during that call.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class ImmutableMapBuilder {
    public Object[] buildEntries;
    public BuildError buildEntriesError;
    public int size;

    public ImmutableMapBuilder() {
        this(4);
    }

    public ImmutableMapBuilder(int expectedSize) {
        // Two slots per entry, so the default of 4 entries allocates 8 slots.
        int mapEntryCapacity = expectedSize * 2;
        this.buildEntries = new Object[mapEntryCapacity];
        this.size = 0;
    }

    public final ImmutableMapBuilder put(Object key, Object value) {
        this.ensureCapacity(this.size + 1);
        EntryChecks.checkKeyValue(key, value);
        // Entry n fills slots 2n and 2n+1; with size 3, the pair goes to slots 6 and 7.
        int index = this.size * 2;
        this.buildEntries[index] = key;
        this.buildEntries[index + 1] = value;
        ++this.size;
        return this;
    }

    public final void ensureCapacity(int minSize) {
        Object[] entries = this.buildEntries;
        int length = entries.length;
        int required = minSize * 2;
        // Grows only when the slots needed exceed the current length; ArrayGrowth.grow picks the
        // new length from the current and required lengths.
        if (required > length) {
            this.buildEntries = Arrays.copyOf(entries, ArrayGrowth.grow(length, required));
        }
    }

    public final ImmutableMapBuilder putAll(Iterable entries) {
        // For collections the array is sized once up front; other iterables grow one entry at a
        // time through put.
        if (entries instanceof Collection) {
            this.ensureCapacity(this.size + ((Collection) entries).size());
        }

        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            this.put(entry.getKey(), entry.getValue());
        }

        return this;
    }

    public final ReadOnlyMap build() {
        // Checked twice: an error recorded earlier fails fast, and create may record a new one
        // while it builds the map.
        if (this.buildEntriesError != null) {
            throw this.buildEntriesError.toException();
        } else {
            ReadOnlyMap map = ArrayReadOnlyMap.create(this.size, this.buildEntries, this);
            if (this.buildEntriesError != null) {
                throw this.buildEntriesError.toException();
            } else {
                return map;
            }
        }
    }
}
