/*
 * Factory that, on each get(), unboxes a Boolean from enabledProvider, reads ContainerThemes from
 * configProvider and asks ContainerModule.provideSpacing for a SpacingProvider. The result passes
 * through Preconditions3.checkNotNull. The static provideSpacingProvider makes the same call for
 * callers that hold the values directly.
 */
package unnamed;

import dagger.internal.Provider;

public final class SpacingProviderFactory implements ValueFactory {
    public final Provider configProvider;
    public final Provider enabledProvider;
    public final ContainerModule module;

    public SpacingProviderFactory(ContainerModule module, Provider enabledProvider, Provider configProvider) {
        this.module = module;
        this.enabledProvider = enabledProvider;
        this.configProvider = configProvider;
    }

    public static SpacingProviderFactory create(ContainerModule module, Provider enabledProvider, Provider configProvider) {
        return new SpacingProviderFactory(module, enabledProvider, configProvider);
    }

    public static SpacingProvider provideSpacingProvider(ContainerModule module, boolean enabled, ContainerThemes containerThemes) {
        return (SpacingProvider) Preconditions3.checkNotNull(module.provideSpacing(enabled, containerThemes));
    }

    @Override
    public SpacingProvider get() {
        // booleanValue() throws NullPointerException if enabledProvider yields null.
        return provideSpacingProvider(this.module, ((Boolean) this.enabledProvider.get()).booleanValue(), (ContainerThemes) this.configProvider.get());
    }
}
