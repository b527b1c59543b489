package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Shared stateless predicate that keeps the DefaultFeatureContext items of a context.
 */
public final class MediaItemMatcher implements Function1 {
    public static final MediaItemMatcher INSTANCE = new MediaItemMatcher();

    @Override
    public final Boolean invoke(Object it) {
        return Boolean.valueOf(it instanceof DefaultFeatureContext);
    }
}
