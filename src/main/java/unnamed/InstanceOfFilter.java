/*
 * Shared predicate that returns true only for instances of FilteredElement, and false for null and
 * anything else.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class InstanceOfFilter implements Function1 {
    public static final InstanceOfFilter INSTANCE = new InstanceOfFilter();

    @Override
    public final Boolean invoke(Object obj) {
        return obj instanceof FilteredElement;
    }
}
