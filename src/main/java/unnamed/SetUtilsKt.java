/*
 * Set helpers built on Kotlin's collection functions; each helper that takes an array rejects a
 * null array through getClass.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetUtilsKt {
    public static <T> Set<T> emptySet() {
        return kotlin.collections.SetsKt.emptySet();
    }

    public static LinkedHashSet linkedSetOf(Object... os) {
        os.getClass();
        // Keeps first-seen order and drops duplicates; the capacity from mapCapacity lets the set
        // hold all the elements without resizing.
        return kotlin.collections.ArraysKt.toCollection(os, new LinkedHashSet(kotlin.collections.MapsKt.mapCapacity(os.length)));
    }

    public static Set setOf(Object... os) {
        os.getClass();
        return (Set) kotlin.collections.ArraysKt.toCollection(os, new LinkedHashSet(kotlin.collections.MapsKt.mapCapacity(os.length)));
    }

    public static Set asSet(Object... os) {
        os.getClass();
        return kotlin.collections.ArraysKt.toSet(os);
    }

    public static final Set optimizeReadOnlySet(Set set) {
        set.getClass();
        // An empty set becomes the shared empty set and a one-element set becomes a singleton;
        // larger sets are returned as given.
        switch (set.size()) {
            case 0:
                return emptySet();
            case 1:
                return java.util.Collections.singleton(set.iterator().next());
            default:
                return set;
        }
    }
}
