/*
 * Dependency-injection factory for the AccessTokenProvider. Each get() takes the PluginRegistry
 * from its provider and passes it to the module. Nothing is cached here, so every get() repeats
 * the module call.
 */
package com.jalnovo.sdk.session;

import com.jalnovo.sdk.internal.token.AccessTokenProvider;
import com.jalnovo.sdk.plugin.PluginRegistry;

import javax.inject.Provider;

import unnamed.InjectionFactory;

/**
 * Supplies the access token provider the module reads from the plugin registry.
 */
public final class AccessTokenProviderModule_AccessTokenProviderFactory implements InjectionFactory<AccessTokenProvider> {
    private final AccessTokenProviderModule module;
    private final Provider<PluginRegistry> registryProvider;

    public AccessTokenProviderModule_AccessTokenProviderFactory(AccessTokenProviderModule module, Provider<PluginRegistry> registryProvider) {
        this.module = module;
        this.registryProvider = registryProvider;
    }

    public static AccessTokenProviderModule_AccessTokenProviderFactory create(AccessTokenProviderModule module, Provider<PluginRegistry> registryProvider) {
        return new AccessTokenProviderModule_AccessTokenProviderFactory(module, registryProvider);
    }

    public static AccessTokenProvider accessTokenProvider(AccessTokenProviderModule module, PluginRegistry registry) {
        // requireNonNull turns a null from the module into a NullPointerException with this
        // message, so null never reaches the code that receives the provider.
        return java.util.Objects.requireNonNull(module.accessTokenProvider(registry), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AccessTokenProvider get() {
        // The registry is read from its provider on every call, not when the factory is
        // constructed.
        return accessTokenProvider(this.module, this.registryProvider.get());
    }
}
