/*
 * Dagger-style factory that builds a ComposableContent from the module plus four injected values.
 * The static create builds the factory. provideInstance runs the module's provideComposable on
 * values that are already resolved. get resolves each provider and delegates to provideInstance.
 */
package unnamed;

import dagger.internal.Provider;

/**
 * Factory for {@link ComposableContent} provided by {@link ComposableModule}.
 */
public final class ComposableFactory2 implements Factory2
{

        public final ComposableModule module;
        public final Provider contextProvider;
        public final Provider styleProvider;
        public final Provider dataProvider;
        public final Provider clockProvider;

        public ComposableFactory2(ComposableModule module, Provider contextProvider,
                                   Provider styleProvider, Provider dataProvider, Provider clockProvider)
        {
            this.module = module;
            this.contextProvider = contextProvider;
            this.styleProvider = styleProvider;
            this.dataProvider = dataProvider;
            this.clockProvider = clockProvider;
        }

    public static ComposableFactory2 create(
            ComposableModule module,
            Provider<SourceInput> contextProvider,
            Provider<ConfigInput> styleProvider,
            Provider<EntityLayoutViewDependencies> dataProvider,
            Provider<DeviceInput> clockProvider
    ) {
        return new ComposableFactory2(
                module,
                contextProvider,
                styleProvider,
                dataProvider,
                clockProvider
        );
    }

    public static ComposableContent provideInstance(ComposableModule module,
                                                    SourceInput eventData, ConfigInput styleData,
                                                    EntityLayoutViewDependencies entityData, DeviceInput clockData) {
        // The module's result passes through Preconditions3.checkNotNull and is then cast, so the
        // module must return a ComposableContent or a ClassCastException follows.
        return (ComposableContent) Preconditions3.checkNotNull(module.provideComposable(eventData, styleData, entityData, clockData));
    }

        @Override
        public ComposableContent get() {
            // Each call asks every provider again, so whether the four inputs are shared or fresh
            // depends on how those providers are scoped. The raw casts fail at run time if a
            // provider yields a different type.
            return provideInstance(
                    module,
                    (SourceInput) contextProvider.get(),
                    (ConfigInput) styleProvider.get(),
                    (EntityLayoutViewDependencies) dataProvider.get(),
                    (DeviceInput) clockProvider.get()
            );
        }

}
