/*
 * Builds an unmodifiable set from two lists of Supplier objects: each primary supplier yields one
 * element, and each secondary supplier yields a Collection whose elements are all added. get()
 * calls every secondary supplier first to learn the total size, then presizes the set and adds
 * primary items before collection items. A null element from either source throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class CompositeSetSupplier
implements KeySetProvider {
    public static final KeySetProvider EMPTY;
    public final List primary;
    public final List secondary;

    public CompositeSetSupplier(List list, List list2, ConstructorMarker marker) {
        this.primary = list;
        this.secondary = list2;
    }

    public static ListPairBuilder createRange(int first, int second) {
        return new ListPairBuilder(first, second, null);
    }

    @Override
    public final Set get() {
        // The size starts at the primary count and grows by each collection's size; for example, 2
        // primaries plus collections of 3 and 4 give 9. This is an upper bound, because duplicates
        // collapse in the set.
        int size = this.primary.size();
        // Holds each secondary result, so every secondary supplier is called only once per get().
        ArrayList arrayList = new ArrayList(this.secondary.size());
        int secondaryCount = this.secondary.size();
        for (int index = 0; index < secondaryCount; ++index) {
            Collection collection = (Collection)((Supplier)this.secondary.get(index)).get();
            size += collection.size();
            arrayList.add((Object)collection);
        }
        Set set = HashSets.newWithExpectedSize(size);
        int primaryCount = this.primary.size();
        for (int index = 0; index < primaryCount; ++index) {
            Object item = ((Supplier)this.primary.get(index)).get();
            // null elements are rejected
            item.getClass();
            set.add(item);
        }
        int collectionCount = arrayList.size();
        for (int index = 0; index < collectionCount; ++index) {
            for (Object item : (Collection)arrayList.get(index)) {
                // Applies the same null rejection to collection members.
                item.getClass();
                set.add(item);
            }
        }
        return Collections.unmodifiableSet(set);
    }

    static {
        // A shared provider of the empty set.
        EMPTY = ConstantProvider.of(Collections.EMPTY_SET);
    }
}
