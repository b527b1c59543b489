/*
 * Singleton predicate matching DefaultFeatureContext objects; buildEventParams uses it to find the
 * content that supplies page parameters.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ContentFilter implements Function1 {
    public static final ContentFilter INSTANCE = new ContentFilter();

    @Override
    public final Boolean invoke(Object it) {
        return it instanceof DefaultFeatureContext;
    }
}
