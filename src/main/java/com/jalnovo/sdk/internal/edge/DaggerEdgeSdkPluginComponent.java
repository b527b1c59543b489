/*
 * Wires the edge SDK plugin: a Builder takes the PluginRegistry, build makes a component that
 * creates five module objects and links every factory into a provider graph fed by that registry,
 * and inject then fills an EdgeSdkPlugin with its container and request executor. Most providers
 * are wrapped in DoubleCheck, so each object is made once per component on first use, while the
 * instance ID, service transaction and OkHttp builder factories stay unwrapped and run again on
 * each get. No dependency object is produced until inject calls get on the container and executor
 * providers.
 */
package com.jalnovo.sdk.internal.edge;

import com.jalnovo.sdk.edge.DefaultEdgeSdkContainer_Factory;
import com.jalnovo.sdk.edge.EdgeSdkContainer;
import com.jalnovo.sdk.edge.EdgeSdkPlugin;
import com.jalnovo.sdk.edge.EdgeSdkPlugin_MembersInjector;
import com.jalnovo.sdk.internal.core.CoroutineDispatcherModule;
import com.jalnovo.sdk.internal.core.CoroutineDispatcherModule_ProvideIoDispatcherFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_ConfigurationFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_GetSdkInstanceIdFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_OkHttpBuilderEdgeSdkFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_ServiceTransactionFactory;
import com.jalnovo.sdk.plugin.EdgeRequestExecutor;
import com.jalnovo.sdk.plugin.PluginRegistry;
import com.jalnovo.sdk.session.AccessContextUpdaterModule;
import com.jalnovo.sdk.session.AccessContextUpdaterModule_AccessContextUpdaterFactory;
import com.jalnovo.sdk.session.AccessTokenProviderModule;
import com.jalnovo.sdk.session.AccessTokenProviderModule_AccessTokenProviderFactory;

import dagger.internal.Provider;

import dagger.internal.InstanceFactory;
import unnamed.Preconditions3;
import dagger.internal.DoubleCheck;

public abstract class DaggerEdgeSdkPluginComponent {

    /**
     * This is the only way to obtain a Builder, since its constructor is private.
     */
    public static EdgeSdkPluginComponent.Builder builder() {
        return new Builder();
    }

    public static final class Builder implements EdgeSdkPluginComponent.Builder {
        /**
         * The only outside input, and it must be set before build; the registry-backed providers
         * all read from it.
         */
        private PluginRegistry registry;

        private Builder() {
        }

        @Override
        public Builder registry(PluginRegistry pluginRegistry) {
            // The registry is passed through Preconditions3.checkNotNull and the builder is
            // returned for chaining; calling this again replaces the earlier registry.
            this.registry = Preconditions3.checkNotNull(pluginRegistry);
            return this;
        }

        @Override
        public EdgeSdkPluginComponent build() {
            // Preconditions3.checkBuilderRequirement checks that a registry was supplied before
            // any module is made.
            Preconditions3.checkBuilderRequirement(this.registry, PluginRegistry.class);
            // Each build makes fresh module objects, so two components share no cached objects
            // even when they are given the same registry.
            return new EdgeSdkPluginComponentImpl(new EdgeSdkModule(), new AccessContextUpdaterModule(), new DefaultExtensionModule(), new AccessTokenProviderModule(), new CoroutineDispatcherModule(), this.registry);
        }
    }

    public static final class EdgeSdkPluginComponentImpl implements EdgeSdkPluginComponent {
        private final EdgeSdkPluginComponentImpl edgeSdkPluginComponentImpl;
        private Provider registryProvider;
        private Provider accessContextUpdaterProvider;
        private Provider accessTokenProvider;
        private Provider configurationProvider;
        private Provider defaultEdgeSdkContainerProvider;
        private Provider provideEdgeSdkFactoryProvider;
        private Provider bindEdgeSdkContainerProvider;
        private Provider defaultEdgeRequestExecutorProvider;
        private Provider provideTokenProvider;
        private Provider provideIoDispatcherProvider;
        private Provider provideEndpointProvider;
        private Provider provideCommonHeadersProvider;
        private Provider provideEdgeSdkProvider;
        private Provider getSdkInstanceIdProvider;
        private Provider serviceTransactionProvider;
        private Provider okHttpBuilderEdgeSdkProvider;

        private EdgeSdkPluginComponentImpl(EdgeSdkModule edgeSdkModule, AccessContextUpdaterModule accessContextUpdaterModule, DefaultExtensionModule defaultExtensionModule, AccessTokenProviderModule accessTokenProviderModule, CoroutineDispatcherModule coroutineDispatcherModule, PluginRegistry pluginRegistry) {
            this.edgeSdkPluginComponentImpl = this;
            initialize(edgeSdkModule, accessContextUpdaterModule, defaultExtensionModule, accessTokenProviderModule, coroutineDispatcherModule, pluginRegistry);
        }

        private void initialize(EdgeSdkModule edgeSdkModule, AccessContextUpdaterModule accessContextUpdaterModule, DefaultExtensionModule defaultExtensionModule, AccessTokenProviderModule accessTokenProviderModule, CoroutineDispatcherModule coroutineDispatcherModule, PluginRegistry pluginRegistry) {
            Provider containerProvider;
            // Wraps the registry in a provider that returns that same instance, so every factory
            // below can take it as a Provider.
            this.registryProvider = InstanceFactory.create(pluginRegistry);
            // This provider is not wrapped in DoubleCheck, so each get asks the module for the
            // instance ID anew.
            this.getSdkInstanceIdProvider = DefaultExtensionModule_GetSdkInstanceIdFactory.create(defaultExtensionModule, this.registryProvider);
            // The updater and the access token provider are cached per component, so the token
            // provider built below always receives the same pair.
            this.accessContextUpdaterProvider = DoubleCheck.provider(AccessContextUpdaterModule_AccessContextUpdaterFactory.create(accessContextUpdaterModule, this.registryProvider));
            this.accessTokenProvider = DoubleCheck.provider(AccessTokenProviderModule_AccessTokenProviderFactory.create(accessTokenProviderModule, this.registryProvider));
            // Kept both as a local and in serviceTransactionProvider; the token, endpoint, header
            // and EdgeSdk factories all receive this same unwrapped provider.
            DefaultExtensionModule_ServiceTransactionFactory serviceTransactionFactory = DefaultExtensionModule_ServiceTransactionFactory.create(defaultExtensionModule, this.registryProvider);
            this.serviceTransactionProvider = serviceTransactionFactory;
            // Order matters here: the updater, access token and transaction providers must already
            // be assigned, or null fields would be handed to the factory.
            this.provideTokenProvider = DoubleCheck.provider(EdgeSdkModule_ProvideTokenProviderFactory.create(edgeSdkModule, this.accessContextUpdaterProvider, this.accessTokenProvider, serviceTransactionFactory));
            // Configuration is cached because the endpoint, header and EdgeSdk factories all read
            // it.
            this.configurationProvider = DoubleCheck.provider(DefaultExtensionModule_ConfigurationFactory.create(defaultExtensionModule, this.registryProvider));
            this.provideIoDispatcherProvider = DoubleCheck.provider(CoroutineDispatcherModule_ProvideIoDispatcherFactory.create(coroutineDispatcherModule));
            // The endpoint and header providers take the same three inputs, configuration, service
            // transaction and the IO dispatcher, so all three must be assigned above.
            this.provideEndpointProvider = DoubleCheck.provider(EdgeSdkModule_ProvideEndpointProviderFactory.create(edgeSdkModule, this.configurationProvider, this.serviceTransactionProvider, this.provideIoDispatcherProvider));
            this.provideCommonHeadersProvider = DoubleCheck.provider(EdgeSdkModule_ProvideCommonHeadersProviderFactory.create(edgeSdkModule, this.configurationProvider, this.serviceTransactionProvider, this.provideIoDispatcherProvider));
            DefaultExtensionModule_OkHttpBuilderEdgeSdkFactory okHttpBuilderFactory = DefaultExtensionModule_OkHttpBuilderEdgeSdkFactory.create(defaultExtensionModule, this.registryProvider);
            this.okHttpBuilderEdgeSdkProvider = okHttpBuilderFactory;
            // The EdgeSdkFactory provider is cached but the OkHttp builder provider beneath it is
            // not, so along this path the builder's get runs only when the factory is first made.
            Provider edgeSdkFactoryProvider = DoubleCheck.provider(EdgeSdkModule_ProvideEdgeSdkFactoryFactory.create(edgeSdkModule, okHttpBuilderFactory));
            this.provideEdgeSdkFactoryProvider = edgeSdkFactoryProvider;
            // The argument order must match the EdgeSdkModule_ProvideEdgeSdkFactory constructor:
            // instance ID, token, endpoint, headers, factory, configuration, transaction.
            this.provideEdgeSdkProvider = DoubleCheck.provider(EdgeSdkModule_ProvideEdgeSdkFactory.create(edgeSdkModule, this.getSdkInstanceIdProvider, this.provideTokenProvider, this.provideEndpointProvider, this.provideCommonHeadersProvider, edgeSdkFactoryProvider, this.configurationProvider, this.serviceTransactionProvider));
            this.defaultEdgeSdkContainerProvider = DefaultEdgeSdkContainer_Factory.create(this.provideEdgeSdkProvider);
            // The container factory itself is unwrapped, so this cached wrapper is what is stored
            // and handed to the executor, which keeps the plugin and the executor on one
            // container.
            containerProvider = DoubleCheck.provider(this.defaultEdgeSdkContainerProvider);
            this.bindEdgeSdkContainerProvider = containerProvider;
            // The executor depends only on the container, so it is wired last.
            this.defaultEdgeRequestExecutorProvider = DoubleCheck.provider(DefaultEdgeRequestExecutor_Factory.create(containerProvider));
        }

        private EdgeSdkPlugin injectEdgeSdkPlugin(EdgeSdkPlugin edgeSdkPlugin) {
            // The container is injected before the executor; both come from cached providers, so
            // repeated injections receive the same objects.
            EdgeSdkPlugin_MembersInjector.injectEdgeEdgeSdkContainer(edgeSdkPlugin, (EdgeSdkContainer) this.bindEdgeSdkContainerProvider.get());
            EdgeSdkPlugin_MembersInjector.injectEdgeRequestExecutor(edgeSdkPlugin, (EdgeRequestExecutor) this.defaultEdgeRequestExecutorProvider.get());
            return edgeSdkPlugin;
        }

        @Override
        public void inject(EdgeSdkPlugin edgeSdkPlugin) {
            injectEdgeSdkPlugin(edgeSdkPlugin);
        }
    }
}
