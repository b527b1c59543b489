/*
 * Predicate that accepts only CardItem instances, used when trackPageView looks for the first
 * card.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SlotCardFilter implements Function1 {
    public static final SlotCardFilter INSTANCE = new SlotCardFilter();

    @Override
    public final Boolean invoke(Object obj) {
        return Boolean.valueOf(obj instanceof CardItem);
    }
}
