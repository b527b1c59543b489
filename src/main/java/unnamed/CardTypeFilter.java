/*
 * Predicate that is true only for ComponentFeedContext arguments, shared as one singleton; null
 * yields false.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CardTypeFilter implements Function1 {

    public static final CardTypeFilter INSTANCE = new CardTypeFilter();

    @Override
    public final Boolean invoke(Object p1) {
        return p1 instanceof ComponentFeedContext;
    }
}
