/*
 * Singleton predicate matching SiteConfig instances; collectParams uses it to pull the site
 * configuration from an event context.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ConfigFilter implements Function1 {
    public static final ConfigFilter INSTANCE = new ConfigFilter();

    @Override
    public final Boolean invoke(Object it) {
        return it instanceof SiteConfig;
    }
}
