/*
 * Predicate that accepts only CardItem instances, used when trackPageContent looks for the first
 * card.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CardItemFilter implements Function1 {
    public static final CardItemFilter INSTANCE = new CardItemFilter();

    @Override
    public final Boolean invoke(Object obj) {
        return Boolean.valueOf(obj instanceof CardItem);
    }
}
