/*
 * Dependency-injection factory for the AccessContextUpdater. Each get() takes the PluginRegistry
 * from its provider and passes it to the module. Nothing is cached here, so every get() repeats
 * the module call.
 */
package com.jalnovo.sdk.session;

import com.jalnovo.sdk.internal.token.AccessContextUpdater;
import com.jalnovo.sdk.plugin.PluginRegistry;

import javax.inject.Provider;

import unnamed.InjectionFactory;

/**
 * Supplies the access context updater the module reads from the plugin registry.
 */
public final class AccessContextUpdaterModule_AccessContextUpdaterFactory implements InjectionFactory<AccessContextUpdater> {
    private final AccessContextUpdaterModule module;
    private final Provider<PluginRegistry> registryProvider;

    public AccessContextUpdaterModule_AccessContextUpdaterFactory(AccessContextUpdaterModule module, Provider<PluginRegistry> registryProvider) {
        this.module = module;
        this.registryProvider = registryProvider;
    }

    public static AccessContextUpdaterModule_AccessContextUpdaterFactory create(AccessContextUpdaterModule module, Provider<PluginRegistry> registryProvider) {
        return new AccessContextUpdaterModule_AccessContextUpdaterFactory(module, registryProvider);
    }

    public static AccessContextUpdater accessContextUpdater(AccessContextUpdaterModule module, PluginRegistry registry) {
        // requireNonNull turns a null from the module into a NullPointerException with this
        // message, so null never reaches the code that receives the updater.
        return java.util.Objects.requireNonNull(module.accessContextUpdater(registry), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AccessContextUpdater get() {
        // The registry is read from its provider on every call, not when the factory is
        // constructed.
        return accessContextUpdater(this.module, this.registryProvider.get());
    }
}
