/*
 * A singleton Kotlin predicate that returns true only for TaggedItem instances; LaunchInteractions
 * uses it to pick the first tagged element from a context.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LaunchEventFilter implements Function1 {
    public static final LaunchEventFilter INSTANCE = new LaunchEventFilter();
    
    @Override
    public Boolean invoke(Object it) {
        return it instanceof TaggedItem;
    }
}
