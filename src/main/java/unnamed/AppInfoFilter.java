/*
 * Singleton predicate matching AppInfo instances; collectParams uses it to find app info in a
 * context.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class AppInfoFilter implements Function1 {
    public static final AppInfoFilter INSTANCE = new AppInfoFilter();

    @Override
    public final Boolean invoke(Object it) {
        return it instanceof AppInfo;
    }
}
