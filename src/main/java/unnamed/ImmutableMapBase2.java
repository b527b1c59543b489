/*
 * Base for read-only maps: each mutator throws UnsupportedOperationException, and subclasses
 * supply get and factories for the entry, key and value views. Each view is built on first use and
 * cached in a transient field, so it is rebuilt after deserialization. copyOf collects entries
 * through a MapEntryBuilder and RegularImmutableMap and throws any failure the builder recorded.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableMapBase2 implements Map, Serializable {
    /**
     * Filled lazily by entrySet without locking, so concurrent first calls may each build a view.
     */
    public transient ImmutableSetBase entrySetCache;

    public transient ImmutableSetBase keySetCache;

    public transient ImmutableValues valuesCache;

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object key) {
        // Presence is judged only by get returning non-null, so a key mapped to null would report
        // false.
        return get(key) != null;
    }

    @Override
    public final boolean containsValue(Object value) {
        return values().contains(value);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        // The default is returned whenever get gives null, by the same rule as containsKey.
        Object result = get(key);
        return result != null ? result : defaultValue;
    }

    @Override
    public final ImmutableSetBase entrySet() {
        ImmutableSetBase result = entrySetCache;
        return (result == null) ? (entrySetCache = createEntrySet()) : result;
    }

    @Override
    public final Object put(Object k, Object v) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object o) {
        throw new UnsupportedOperationException();
    }

    public static ImmutableMapBase2 copyOf(Iterable iterable) {
        // A Collection sizes the builder exactly; any other iterable starts with a capacity of 4.
        int expectedSize = iterable instanceof Collection ? ((Collection) iterable).size() : 4;
        MapEntryBuilder builder = new MapEntryBuilder(expectedSize);
        builder.putAll(iterable);
        // A failure recorded during putAll stops the copy before any map is built.
        BuildFailure buildFailure = builder.builder;
        if (buildFailure != null) {
            throw buildFailure.asException();
        }
        ImmutableMapBase2 result = RegularImmutableMap.build(
                builder.size, builder.entries, builder);
        // building the map may record a failure as well
        BuildFailure buildFailure1 = builder.builder;
        if (buildFailure1 != null) {
            throw buildFailure1.asException();
        }

        return result;
    }

    public static ImmutableMapBase2 empty() {
        // Shared constant, so each call returns the same empty instance.
        return RegularImmutableMap.EMPTY;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Map)) {
            return false;
        }
        Map map = (Map) o;
        // Equality is entry-set equality, so any Map with the same entries is equal regardless of
        // its class, as the Map contract requires.
        return entrySet().equals(map.entrySet());
    }

    @Override
    public final int hashCode() {
        // Derived from the entry set, which keeps it consistent with equals.
        return SetHashing.hashCodeOf(entrySet());
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public final ImmutableValues values() {
        ImmutableValues result = valuesCache;
        return (result == null) ? (valuesCache = createValues()) : result;
    }

    @Override
    public final Set keySet() {
        ImmutableSetBase result = keySetCache;
        return (result == null) ? (keySetCache = createKeySet()) : result;
    }

    @Override
    public final String toString() {
        int size = size();
        // A negative size is reported through Guards.failNegative, and null is returned only if
        // that call comes back.
        if (size < 0) {
            Guards.failNegative("size cannot be negative but was: ", size);
            return null;
        }

        // Reserves 8 characters per entry, capped at 2^30, with long math so large sizes cannot
        // overflow: a 3-entry map starts with capacity 24.
        StringBuilder result = new StringBuilder((int) Math.min(size * 8L, 1073741824L));
        result.append('{');
        boolean first = true;
        // Entries print in entry-set order as {k1=v1, k2=v2}; the first flag suppresses the
        // separator before the first entry.
        for (Iterator i = entrySet().iterator(); i.hasNext(); ) {
            Map.Entry entry = (Map.Entry) i.next();
            if (!first) {
                result.append(", ");
            }
            first = false;

            result.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return result.append('}').toString();
    }

    public abstract ImmutableSetBase createEntrySet();

    public abstract ImmutableSetBase createKeySet();

    public abstract ImmutableValues createValues();

    @Override
    public abstract Object get(Object key);
}
