/*
 * Predicate for sequence filtering that accepts only TaggedItem values; one shared instance is
 * created at class load.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ResultTypeFilter implements Function1 {

    public final static ResultTypeFilter INSTANCE;

    @Override
    public final Boolean invoke(Object value) {
        return value instanceof TaggedItem;
    }

    static {
        INSTANCE = new ResultTypeFilter();
    }
}
