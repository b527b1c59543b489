/*
 * Builds an ItemDecorator from a DecoratorModule, using three providers for the enabled flag, the
 * container themes and the spacing. get fetches a value from each provider on every call and hands
 * them to provideDecorator. That method asks the module for the decorator and passes the result
 * through checkNotNullFromProvides.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProviderFactoryB implements Factory2 {
    public final DecoratorModule module;
    public final Provider enabledProvider;
    public final Provider themesProvider;
    public final Provider spacingProvider;

    public ProviderFactoryB(DecoratorModule decoratorModule, Provider provider, Provider provider2, Provider provider3) {
        this.module = decoratorModule;
        this.enabledProvider = provider;
        this.themesProvider = provider2;
        this.spacingProvider = provider3;
    }

    public static ProviderFactoryB create(DecoratorModule module, Provider enabledProvider, Provider themesProvider, Provider spacingProvider) {
        return new ProviderFactoryB(module, enabledProvider, themesProvider, spacingProvider);
    }

    public static ItemDecorator provideDecorator(DecoratorModule module, boolean enabled, ContainerThemes containerThemes, SpacingProvider spacingProvider) {
        return (ItemDecorator) Preconditions3.checkNotNullFromProvides(module.createDecorator(enabled, containerThemes, spacingProvider));
    }

    @Override
    public ItemDecorator get() {
        // Every provider is queried on each get, so nothing is cached here; a null Boolean from
        // enabledProvider throws NullPointerException when unboxed.
        return provideDecorator(
                module,
                (Boolean) enabledProvider.get(),
                (ContainerThemes) themesProvider.get(),
                (SpacingProvider) spacingProvider.get());
    }
}
