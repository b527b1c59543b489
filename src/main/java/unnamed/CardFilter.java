/*
 * Predicate that returns true exactly when its argument is a CardItem; null gives false.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CardFilter implements Function1 {

    public static final CardFilter INSTANCE = new CardFilter();

    @Override
    public final Boolean invoke(Object p1) {
        return p1 instanceof CardItem;
    }
}
