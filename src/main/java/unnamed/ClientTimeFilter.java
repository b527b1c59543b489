/*
 * Singleton predicate that is true only for ClientTime objects; collectParams uses it to find the
 * client time.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ClientTimeFilter implements Function1 {
    public static final ClientTimeFilter INSTANCE = new ClientTimeFilter();

    @Override
    public final Boolean invoke(Object it) {
        return it instanceof ClientTime;
    }
}
