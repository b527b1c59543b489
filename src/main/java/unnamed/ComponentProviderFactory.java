/*
 * Supplies a ValueState.ValueMapper by asking the held ServiceProvidersModule for one on every get
 * call; this class caches nothing. The static helpers let callers build the factory or fetch a
 * value without an instance.
 */
package unnamed;

public final class ComponentProviderFactory implements Factory2<ValueState.ValueMapper> {
    public final ServiceProvidersModule module;

    public ComponentProviderFactory(ServiceProvidersModule serviceProvidersModule) {
        this.module = serviceProvidersModule;
    }

    public static ComponentProviderFactory create(ServiceProvidersModule serviceProvidersModule) {
        return new ComponentProviderFactory(serviceProvidersModule);
    }

    public static ValueState.ValueMapper proxyProvideTwFactory(ServiceProvidersModule serviceProvidersModule) {
        // The result of provideTwFactory passes through checkProvided and is then cast to
        // ValueMapper.
        return (ValueState.ValueMapper) Preconditions3.checkProvided(serviceProvidersModule.provideTwFactory());
    }

    @Override
    public ValueState.ValueMapper get() {
        return proxyProvideTwFactory(this.module);
    }
}
