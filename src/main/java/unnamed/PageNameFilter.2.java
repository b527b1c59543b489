/*
 * Singleton predicate that returns true only when its argument is a Screen.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PageNameFilter implements Function1 {
    public static final PageNameFilter INSTANCE = new PageNameFilter();

    @Override
    public final Boolean invoke(Object it) {
        return it instanceof Screen;
    }
}
