/*
 * A single shared, stateless predicate that reports whether an object is a card item; null yields
 * false, since instanceof rejects null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CardItemPredicate implements Function1 {
    public static final CardItemPredicate INSTANCE = new CardItemPredicate();
    @Override
    public final Boolean invoke(Object obj) {
        return obj instanceof CardItem;
    }

}
