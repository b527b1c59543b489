/*
 * Predicate for sequence filtering that accepts only CardItem values; one shared instance is
 * created at class load.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CardItemTypeFilter implements Function1 {

    public final static CardItemTypeFilter INSTANCE;

    @Override
    public final Boolean invoke(Object value) {
        return value instanceof CardItem;
    }

    static {
        INSTANCE = new CardItemTypeFilter();
    }
}
