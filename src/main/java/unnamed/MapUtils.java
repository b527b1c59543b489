/*
 * Small map helpers: a null-or-empty check and a typed empty map.
 */
package unnamed;

import java.util.Map;

public abstract class MapUtils {
    public static boolean isNullOrEmpty(Map map) {
        // A null map and an empty map both give true.
        return map == null || map.isEmpty();
    }

    /** The shared immutable empty map. */
    public static <K, V> Map<K, V> emptyMap() {
        return java.util.Collections.emptyMap();
    }
}
