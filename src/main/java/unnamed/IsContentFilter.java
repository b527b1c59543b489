/*
 * A stateless singleton predicate that accepts only CardItem instances, for use with sequence
 * filters.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IsContentFilter implements Function1 {
    public static final IsContentFilter INSTANCE = new IsContentFilter();


    @Override
    public final Boolean invoke(Object p1) {
        return p1 instanceof CardItem;
    }
}
