/*
 * Creates a DefaultGraphQlDeviceManager from storage, a GraphQL client, the bootstrap
 * configuration and a ConfigurationProvider, each supplied lazily through an untyped Provider. get
 * resolves all four and forwards them to newInstance, which calls the constructor directly.
 */
package com.jalnovo.sdk.internal.device;

import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration;
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.internal.core.Storage;
import com.jalnovo.sdk.internal.graphql.GraphQlClient;

import javax.inject.Provider;

import unnamed.Factory2;

public final class DefaultGraphQlDeviceManager_Factory implements Factory2 {
    private final Provider storageProvider;
    private final Provider graphQlClientProvider;
    private final Provider bootstrapConfigurationProvider;
    /**
     * Holds a javax.inject Provider that yields a ConfigurationProvider, not the
     * ConfigurationProvider itself.
     */
    private final Provider configurationProvider;

    /**
     * Order is storage, client, bootstrap configuration, then configuration provider; the casts in
     * get depend on it.
     */
    public DefaultGraphQlDeviceManager_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.storageProvider = provider;
        this.graphQlClientProvider = provider2;
        this.bootstrapConfigurationProvider = provider3;
        this.configurationProvider = provider4;
    }

    public static DefaultGraphQlDeviceManager_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new DefaultGraphQlDeviceManager_Factory(provider, provider2, provider3, provider4);
    }

    public static DefaultGraphQlDeviceManager newInstance(Storage storage, GraphQlClient graphQlClient, BootstrapConfiguration bootstrapConfiguration, ConfigurationProvider configurationProvider) {
        return new DefaultGraphQlDeviceManager(storage, graphQlClient, bootstrapConfiguration, configurationProvider);
    }

    @Override
    public DefaultGraphQlDeviceManager get() {
        // Builds a new manager on every call; nothing here caches it.
        return newInstance((Storage) this.storageProvider.get(), (GraphQlClient) this.graphQlClientProvider.get(), (BootstrapConfiguration) this.bootstrapConfigurationProvider.get(), (ConfigurationProvider) this.configurationProvider.get());
    }
}
