/*
 * Builds playback strategies as a ComponentFactory. get pulls one binding from each provider,
 * first then second, and asks the module for its playback strategies. The static provideConfig
 * does the same with bindings the caller already holds, and checkNotNull rejects a null module
 * result.
 */
package unnamed;

import dagger.internal.Provider;

public final class ConfigFactory3 implements Factory2 {
    public final PlaybackModule2 module;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public ConfigFactory3(PlaybackModule2 module, Provider firstProvider, Provider secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ConfigFactory3 create(PlaybackModule2 module, Provider firstProvider, Provider secondProvider) {
        return new ConfigFactory3(module, firstProvider, secondProvider);
    }

    public static ComponentCatalog2.ComponentFactory provideConfig(PlaybackModule2 module, ComponentBinder.Binding first, ComponentBinder.Binding second) {
        return (ComponentCatalog2.ComponentFactory) Preconditions3.checkNotNull(module.providePlaybackStrategies(first, second));
    }

    @Override
    public ComponentCatalog2.ComponentFactory get() {
        // Both providers are read again on every call, so any caching is left to them.
        return provideConfig(module, (ComponentBinder.Binding) firstProvider.get(), (ComponentBinder.Binding) secondProvider.get());
    }
}
