/*
 * Assembles a ConfiguredService from the shared limited ad tracking config, a ServiceDefaults and
 * a ServiceControl, the last two taken from their providers.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ServiceFactory18 implements KeySetProvider {
    public final Provider2 limitedAdTrackingConfigProvider;
    public final Provider2 defaultsProvider;
    public final Provider2 controlProvider;

    public ServiceFactory18(Provider2 limitedAdTrackingConfigProvider, Provider2 defaultsProvider, Provider2 controlProvider) {
        this.limitedAdTrackingConfigProvider = limitedAdTrackingConfigProvider;
        this.defaultsProvider = defaultsProvider;
        this.controlProvider = controlProvider;
    }

    @Override
    public final ConfiguredService get() {
        LimitedAdTrackingConfig config = LimitedAdTrackingConfigs.INSTANCE;
        // Dagger's checkNotNullFromProvides throws NullPointerException if the static config is
        // null.
        Preconditions.checkNotNullFromProvides(config);
        // Both casts throw ClassCastException for providers of other types, and the defaults are
        // obtained before the control.
        ServiceDefaults defaults = ((ServiceDefaultsFactory) this.defaultsProvider).get();
        ServiceControl control = ((ServiceControlFactory) this.controlProvider).get();
        return new ConfiguredService(config, defaults, control);
    }
}
