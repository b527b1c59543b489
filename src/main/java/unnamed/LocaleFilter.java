/*
 * Singleton predicate that is true only for DeviceInformationContext objects; collectParams uses
 * it to find locale information.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LocaleFilter implements Function1 {
    public static final LocaleFilter INSTANCE = new LocaleFilter();

    @Override
    public final Boolean invoke(Object it) {
        return it instanceof DeviceInformationContext;
    }
}
