/*
 * Base for read-only maps. Every mutator throws UnsupportedOperationException, lookups go through
 * the abstract get, and the entry, key and value views are built once by subclass factories and
 * then cached in transient fields. The nested Builder collects pairs in one flat array, key then
 * value, and can optionally sort them by value before handing the array to
 * RegularReadOnlyMap.create. The static factories either return a complete, unsorted immutable map
 * unchanged or copy its entries through a Builder.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;

public abstract class ImmutableMapBase implements Map, Serializable {
    public static final Map.Entry[] EMPTY_ENTRIES = new Map.Entry[0];
    /**
     * These caches are filled on first use by entrySet, keySet and values; being transient, they
     * are skipped by Java serialization and rebuilt when next asked for.
     */
    public transient ReadOnlySet entrySetCache;
    public transient ReadOnlySet keySetCache;
    public transient ReadOnlyCollection valuesCache;

    /**
     * Stores entry i with its key at slot 2i and its value at slot 2i+1, for i below size.
     * forceCopy is set by each build, so the next build that sorts works on a trimmed copy rather
     * than on the array an earlier build received.
     */
    public static class Builder {
        /**
         * When non-null, a build sorts the entries by value using this comparator.
         */
        public Comparator valueComparator;
        /**
         * When non-null, a throwing build turns this into an IllegalArgumentException, both before
         * and after the map is created.
         */
        public DuplicateKeyConflict conflict;
        public Object[] entries;
        public int size;
        public boolean forceCopy;
        public static final class DuplicateKeyConflict {
            public final Object key;
            public final Object firstValue;
            public final Object secondValue;
            public DuplicateKeyConflict(Object key, Object firstValue, Object secondValue) {
                this.key = key;
                this.firstValue = firstValue;
                this.secondValue = secondValue;
            }

            public IllegalArgumentException createException() {
                // The message names the key twice, once with each value, e.g. Multiple entries
                // with same key: a=1 and a=2.
                return new IllegalArgumentException("Multiple entries with same key: " + this.key + "=" + this.firstValue + " and " + this.key + "=" + this.secondValue);
            }
        }
        public Builder() {
            this(4);
        }

        public Builder(int initialCapacity) {
            // Two slots are needed per entry, so the default capacity of 4 gives an 8-slot array.
            this.entries = new Object[initialCapacity * 2];
            this.size = 0;
            this.forceCopy = false;
        }

        /**
         * Sorts the first size pairs in place by value: they are lifted into immutable entries,
         * sorted by applying the comparator to each entry's value, and written back in order.
         * Arrays.sort on objects is stable, so pairs with equal values keep their insertion order.
         */
        public static void sortEntries(Object[] entries, int size, Comparator valueComparator) {
            Map.Entry[] entryArr = new Map.Entry[size];
            for (int i = 0; i < size; i++) {
                int i2 = i * 2;
                Object key = entries[i2];
                Objects.requireNonNull(key);
                Object value = entries[i2 + 1];
                Objects.requireNonNull(value);
                entryArr[i] = new AbstractMap.SimpleImmutableEntry(key, value);
            }
            Arrays.sort(entryArr, 0, size, Comparison.from(valueComparator).onResultOf(MapSupport.valueFunction()));
            for (int i3 = 0; i3 < size; i3++) {
                int i4 = i3 * 2;
                entries[i4] = entryArr[i3].getKey();
                entries[i4 + 1] = entryArr[i3].getValue();
            }
        }

        public final void ensureCapacity(int minCapacity) {
            // Converts an entry count into a slot count. When the array grows, the new copy
            // belongs only to this builder, so forceCopy is cleared.
            int arrayLen = minCapacity * 2;
            Object[] objArr = this.entries;
            if (arrayLen > objArr.length) {
                this.entries = Arrays.copyOf(objArr, ReadOnlyCollection.Builder.expandedCapacity(objArr.length, arrayLen));
                this.forceCopy = false;
            }
        }

        // Walks from the end so that the last entry of each key is kept.
        public final Object[] dedupeEntries(Object[] entries, int size) {
            // A key seen again on the backward walk marks its earlier position, e.g. keys a, b, a
            // mark index 0, so b and then the second a survive.
            Set seenKeys = new HashSet();
            BitSet duplicates = new BitSet();
            for (int i = size - 1; i >= 0; i--) {
                Object key = entries[i * 2];
                Objects.requireNonNull(key);
                if (!seenKeys.add(key)) {
                    duplicates.set(i);
                }
            }
            // With no duplicates, the input array itself is returned rather than a copy.
            if (duplicates.isEmpty()) {
                return entries;
            }
            // Compacts the surviving pairs into an array sized for them, keeping their order; i2
            // steps through input slots and i3 through output slots, both two at a time.
            Object[] objArr = new Object[(size - duplicates.cardinality()) * 2];
            int i2 = 0;
            int i3 = 0;
            while (i2 < size * 2) {
                if (duplicates.get(i2 >>> 1)) {
                    i2 += 2;
                } else {
                    int i4 = i3 + 1;
                    int i5 = i2 + 1;
                    Object key2 = entries[i2];
                    Objects.requireNonNull(key2);
                    objArr[i3] = key2;
                    i3 += 2;
                    i2 += 2;
                    Object value = entries[i5];
                    Objects.requireNonNull(value);
                    objArr[i4] = value;
                }
            }
            return objArr;
        }

        public Builder put(Object key, Object value) {
            // Grows the array before writing so that slot 2*size+1 exists, and size advances only
            // after both slots are filled.
            ensureCapacity(this.size + 1);
            CollectionChecks.checkEntryNotNull(key, value);
            Object[] objArr = this.entries;
            int i = this.size;
            int i2 = i * 2;
            objArr[i2] = key;
            objArr[i2 + 1] = value;
            this.size = i + 1;
            return this;
        }

        public Builder putEntry(Map.Entry entry) {
            return put(entry.getKey(), entry.getValue());
        }

        public Builder putAll(Iterable entries) {
            // Pre-sizes only when the count is known; any other Iterable grows one entry at a time
            // inside put.
            if (entries instanceof Collection) {
                ensureCapacity(this.size + ((Collection) entries).size());
            }
            for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                putEntry(entry);
            }
            return this;
        }

        public ImmutableMapBase build() {
            return buildOrThrow();
        }

        public final ImmutableMapBase buildInternal(boolean throwIfDuplicateKeys) {
            // Without a comparator, the live array goes straight to the map, with size as its
            // entry count. With a comparator, the array is first copied if a prior build received
            // it. A non-throwing build then drops earlier duplicates of each key and shrinks size,
            // e.g. 3 pairs sharing one repeated key become 2, and finally the pairs are sorted by
            // value.
            if (throwIfDuplicateKeys && this.conflict != null) {
                throw this.conflict.createException();
            }
            int size = this.size;
            Object[] entries;
            if (this.valueComparator == null) {
                entries = this.entries;
            } else {
                if (this.forceCopy) {
                    this.entries = Arrays.copyOf(this.entries, size * 2);
                }
                entries = this.entries;
                if (!throwIfDuplicateKeys) {
                    entries = dedupeEntries(entries, this.size);
                    if (entries.length < this.entries.length) {
                        size = entries.length >>> 1;
                    }
                }
                sortEntries(entries, size, this.valueComparator);
            }
            // Marks the array as handed out, so a later sorting build works on a copy of it.
            this.forceCopy = true;
            RegularReadOnlyMap map = RegularReadOnlyMap.create(size, entries, this);
            // This builder is passed into create, so conflict is read again afterwards instead of
            // relying only on the earlier check.
            if (throwIfDuplicateKeys && this.conflict != null) {
                throw this.conflict.createException();
            }
            return map;
        }

        public ImmutableMapBase buildOrThrow() {
            return buildInternal(true);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builderWithExpectedSize(int expectedSize) {
        // Rejects a negative expected size before the builder allocates twice that many slots.
        CollectionChecks.checkNonnegative(expectedSize, "expectedSize");
        return new Builder(expectedSize);
    }

    public static ImmutableMapBase copyOf(Iterable entries) {
        // Uses the collection's size as the initial capacity when it is known, and the default of
        // 4 otherwise.
        Builder builder = new Builder(entries instanceof Collection ? ((Collection) entries).size() : 4);
        builder.putAll(entries);
        return builder.build();
    }

    public static ImmutableMapBase copyOfMap(Map map) {
        // Sorted maps and partial immutable maps are copied, so only a complete, unsorted
        // immutable map is returned unchanged.
        if ((map instanceof ImmutableMapBase) && !(map instanceof SortedMap)) {
            ImmutableMapBase immutableMap = (ImmutableMapBase) map;
            if (!immutableMap.isPartial()) {
                return immutableMap;
            }
        }
        return copyOf(map.entrySet());
    }

    public static ImmutableMapBase emptyMap() {
        return RegularReadOnlyMap.EMPTY;
    }

    public static ImmutableMapBase of(Object key, Object value) {
        CollectionChecks.checkEntryNotNull(key, value);
        // A single entry needs no builder: the map gets count 1 and a flat array holding the key
        // and then the value.
        return RegularReadOnlyMap.of(1, new Object[]{key, value});
    }

    public abstract ReadOnlySet createEntrySet();

    public abstract ReadOnlySet createKeySet();

    public abstract ReadOnlyCollection createValues();

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean containsKey(Object key) {
        // A key counts as present exactly when get returns non-null for it.
        return get(key) != null;
    }

    @Override
    public boolean containsValue(Object value) {
        // Scans the values view, which is created and cached on first use.
        return values().contains(value);
    }

    @Override
    public boolean equals(Object object) {
        return MapSupport.mapEquals(this, object);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        Object obj = get(key);
        // Falls back to defaultValue whenever get returns null, the same test containsKey uses for
        // absence.
        return obj != null ? obj : defaultValue;
    }

    @Override
    public int hashCode() {
        // Computed from the entry set, which creates and caches that view if needed.
        return SetSupport.hashCodeOf(entrySet());
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    public abstract boolean isPartial();

    @Override
    public ReadOnlySet entrySet() {
        // Created on the first call and stored in the transient field, so later calls return the
        // same view; keySet and values follow the same pattern.
        ReadOnlySet entrySet = this.entrySetCache;
        if (entrySet != null) {
            return entrySet;
        }
        ReadOnlySet created = createEntrySet();
        this.entrySetCache = created;
        return created;
    }

    @Override
    public ReadOnlySet keySet() {
        ReadOnlySet set = this.keySetCache;
        if (set != null) {
            return set;
        }
        ReadOnlySet created = createKeySet();
        this.keySetCache = created;
        return created;
    }

    @Override
    public ReadOnlyCollection values() {
        ReadOnlyCollection values = this.valuesCache;
        if (values != null) {
            return values;
        }
        ReadOnlyCollection created = createValues();
        this.valuesCache = created;
        return created;
    }

    @Override
    public final Object put(Object key, Object value) {
        // Every mutator throws here, because the contents are fixed once built.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public abstract Object get(Object obj);

    @Override
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return MapSupport.mapToString(this);
    }
}
