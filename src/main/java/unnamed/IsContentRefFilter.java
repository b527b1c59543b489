/*
 * A singleton predicate that accepts only CardItem instances; its test is the same as
 * IsContentFilter's.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IsContentRefFilter implements Function1 {
    public static final IsContentRefFilter INSTANCE = new IsContentRefFilter();


    @Override
    public final Boolean invoke(Object p1) {
        return p1 instanceof CardItem;
    }
}
