/*
 * A singleton Kotlin predicate that returns true only for LifecycleMarker instances, used for
 * filtering sequences.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IsArticleFilter implements Function1 {
    public static final IsArticleFilter INSTANCE = new IsArticleFilter();


    @Override
    public final Boolean invoke(Object p1) {
        return p1 instanceof LifecycleMarker;
    }
}
