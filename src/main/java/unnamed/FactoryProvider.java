/*
 * Supplies a ComposableContent grid policy by drawing four inputs from injected providers and
 * passing them to ManageInterestsModule.createGridPolicy. Each get() fetches fresh inputs and
 * builds a new policy, because nothing is cached here. The static create and provide methods let
 * callers build the factory, or the policy directly, without instance wiring.
 */
package unnamed;

import dagger.internal.Provider;

public final class FactoryProvider implements Factory2 {
    public final ManageInterestsModule factory;
    public final Provider sourceProvider;
    public final Provider configProvider;
    public final Provider clockProvider;
    public final Provider deviceProvider;

    public FactoryProvider(ManageInterestsModule factory, Provider sourceProvider, Provider configProvider, Provider clockProvider, Provider deviceProvider) {
        this.factory = factory;
        this.sourceProvider = sourceProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.deviceProvider = deviceProvider;
    }

    /**
     * The parameter names differ from the field names, but they map by position in the same
     * source, config, clock, device order.
     */
    public static FactoryProvider create(ManageInterestsModule manageInterestsFactory, Provider gridSource, Provider gridConfig, Provider gridClock, Provider deviceAndroid) {
        return new FactoryProvider(manageInterestsFactory, gridSource, gridConfig, gridClock, deviceAndroid);
    }

    public static ComposableContent provide(ManageInterestsModule module, SourceInput source, ConfigInput config, EntityLayoutViewDependencies clock, DeviceInput device) {
        // The module's result goes through Preconditions3.checkNotNull before it is cast to
        // ComposableContent.
        return (ComposableContent) Preconditions3.checkNotNull(module.createGridPolicy(source, config, clock, device));
    }

    @Override
    public ComposableContent get() {
        // Each provider's value is cast to its parameter type, so a provider of the wrong type
        // fails here with ClassCastException.
        return provide(this.factory, (SourceInput) this.sourceProvider.get(), (ConfigInput) this.configProvider.get(), (EntityLayoutViewDependencies) this.clockProvider.get(), (DeviceInput) this.deviceProvider.get());
    }
}
