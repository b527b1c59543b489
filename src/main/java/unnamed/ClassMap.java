/*
 * Adapter base fed with a read-only map from each delegate's runtime class to that delegate, which
 * byClass builds in list order.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ClassMap
extends ViewHolderAdapterBase {
    public ClassMap(List delegates) {
        super(byClass(delegates));
    }

    public static Map byClass(List delegates) {
        // The capacity is derived from the delegate count and is never below 16.
        Map map = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionUtils.collectionSizeOrDefault((Iterable)delegates, 10)), 16));
        // each delegate is keyed by its own runtime class
        for (Object element : (Iterable)delegates) {
            // Elements must be DelegateAdapter, or the cast throws; two delegates of the same
            // class collide, and the later one replaces the earlier.
            map.put(((DelegateAdapter)element).getClass(), element);
        }
        return MapUtils2.toMap(map);
    }
}
