/*
 * Stateless two-argument function, shared as INSTANCE, that casts both arguments to SortableItem
 * and returns ItemOrdering.compare on them.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public class ItemComparatorFunction implements Function2 {
    public static final ItemComparatorFunction INSTANCE = new ItemComparatorFunction();

    @Override
    public Object invoke(Object first, Object second) {
        return ItemOrdering.compare((SortableItem) first, (SortableItem) second);
    }
}
