/*
 * Fills a new LinkedHashMap from the iterable through MapUtils2.toMap, so the result keeps
 * insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class IterableMapKt {
    public static final Map toLinkedMap(Iterable iterable) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        return MapUtils2.toMap(iterable, linkedHashMap);
    }
}
