/*
 * Predicate that is true for a non-empty list. observeComponentLoads uses it to drop the empty
 * buffers emitted every 500 ms when no replacements arrived.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class NonEmptyListFilter extends FunctionReferenceBase implements Function1 {
    public static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter();

    public NonEmptyListFilter() {
        super(1, CollectionsKt.class, "isNotEmpty", "isNotEmpty(Ljava/util/Collection;)Z", 1);
    }

    public final Boolean isNotEmpty(List list) {
        list.getClass();
        // A null list throws NullPointerException through the getClass() check.
        return !((Collection) list).isEmpty();
    }

    @Override
    public Object invoke(Object value) {
        return isNotEmpty((List) value);
    }
}
