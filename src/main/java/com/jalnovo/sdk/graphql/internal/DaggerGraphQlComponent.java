/*
 * Wires together the objects a GraphQlPlugin needs. A Builder collects the PluginRegistry, and
 * build creates the module instances and the component. The component's constructor then chains
 * providers for configuration, tokens, endpoints, the edge SDK, converters, location and the
 * Apollo manager, ending in a GraphQlApi. Providers wrapped in DoubleCheck build their value on
 * the first get and return that same instance afterwards. One component therefore shares those
 * objects across every plugin it injects. The registry is the only outside input, and many
 * providers read directly from it.
 */
package com.jalnovo.sdk.graphql.internal;

import com.jalnovo.sdk.content.GraphQlConverterProvider;
import com.jalnovo.sdk.content.GraphQlConverterProvider_Factory;
import com.jalnovo.sdk.edge.DefaultEdgeSdkContainer_Factory;
import com.jalnovo.sdk.graphql.DefaultGraphQlApi_Factory;
import com.jalnovo.sdk.graphql.GraphQlApi;
import com.jalnovo.sdk.graphql.GraphQlPlugin;
import com.jalnovo.sdk.graphql.GraphQlPlugin_MembersInjector;
import com.jalnovo.sdk.internal.core.CoroutineDispatcherModule;
import com.jalnovo.sdk.internal.core.CoroutineDispatcherModule_ProvideIoDispatcherFactory;
import com.jalnovo.sdk.internal.edge.EdgeSdkModule;
import com.jalnovo.sdk.internal.edge.EdgeSdkModule_ProvideCommonHeadersProviderFactory;
import com.jalnovo.sdk.internal.edge.EdgeSdkModule_ProvideEdgeSdkFactory;
import com.jalnovo.sdk.internal.edge.EdgeSdkModule_ProvideEdgeSdkFactoryFactory;
import com.jalnovo.sdk.internal.edge.EdgeSdkModule_ProvideEndpointProviderFactory;
import com.jalnovo.sdk.internal.edge.EdgeSdkModule_ProvideTokenProviderFactory;
import com.jalnovo.sdk.internal.graphql.DefaultApolloGraphQlManager_Factory;
import com.jalnovo.sdk.internal.graphql.GraphQlRequestPreparerModule;
import com.jalnovo.sdk.internal.graphql.GraphQlRequestPreparerModule_ProvideRequestPreparersFactory;
import com.jalnovo.sdk.internal.graphql.GraphQlSDKExtensionHandler_Factory;
import com.jalnovo.sdk.internal.graphql.adapters.CustomScalarTypeAdapterProvider;
import com.jalnovo.sdk.internal.graphql.adapters.CustomScalarTypeAdapterProvider_Factory;
import com.jalnovo.sdk.internal.graphql.requestPreparer.PlatformIdHeaderPreparer_Factory;
import com.jalnovo.sdk.internal.location.DefaultLocationResolver_Factory;
import com.jalnovo.sdk.internal.location.LocationModule_LocationSharingHeaderUpdaterFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_ConfigurationFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_ConverterProviderFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_GetGeoProviderFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_GetSdkInstanceIdFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_GetSdkTracerFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_GetSessionInfoExtensionFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_OkHttpBuilderEdgeSdkFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_RxConfigurationFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_ServiceTransactionFactory;
import com.jalnovo.sdk.internal.plugin.DefaultExtensionModule_StorageFactory;
import com.jalnovo.sdk.plugin.PluginRegistry;
import com.jalnovo.sdk.session.AccessContextUpdaterModule;
import com.jalnovo.sdk.session.AccessContextUpdaterModule_AccessContextUpdaterFactory;
import com.jalnovo.sdk.session.AccessTokenProviderModule;
import com.jalnovo.sdk.session.AccessTokenProviderModule_AccessTokenProviderFactory;

import dagger.internal.Provider;

import dagger.internal.InstanceFactory;
import unnamed.Preconditions3;
import dagger.internal.DoubleCheck;

public abstract class DaggerGraphQlComponent {

    /**
     * Collects the required PluginRegistry, and a later registry call replaces the earlier value.
     * Each build call makes a new component with fresh module instances and its own cached
     * objects, while reusing the stored registry.
     */
    public static final class Builder implements GraphQlComponent.Builder {
        private PluginRegistry registry;

        private Builder() {
        }

        @Override
        public Builder registry(PluginRegistry pluginRegistry) {
            // The registry passes through Preconditions3.checkNotNull before it is stored, and the
            // builder returns itself so calls can be chained.
            this.registry = Preconditions3.checkNotNull(pluginRegistry);
            return this;
        }

        @Override
        public GraphQlComponent build() {
            // build checks that registry was set, passing PluginRegistry.class along with it,
            // before any module or provider is created.
            Preconditions3.checkBuilderRequirement(this.registry, PluginRegistry.class);
            // Module instances are made here rather than supplied by the caller, and the argument
            // order must match the GraphQlComponentImpl constructor.
            return new GraphQlComponentImpl(new DefaultExtensionModule(), new AccessTokenProviderModule(), new AccessContextUpdaterModule(), new CoroutineDispatcherModule(), new GraphQlRequestPreparerModule(), new EdgeSdkModule(), this.registry);
        }
    }

    /**
     * Returns a new Builder; this is the way to get one, since the Builder constructor is private.
     */
    public static GraphQlComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Holds one provider per binding. The fields are raw Provider, so injectGraphQlPlugin casts
     * each value back to its type.
     */
    public static final class GraphQlComponentImpl implements GraphQlComponent {
        private Provider accessContextUpdaterProvider;
        private Provider accessTokenProvider;
        private Provider bindEdgeSdkContainerProvider;
        private Provider bindGraphQlApiProvider;
        private Provider bindGraphQlManagerProvider;
        private Provider configurationProvider;
        private Provider converterProvider;
        private Provider customScalarTypeAdapterProvider;
        private Provider defaultApolloGraphQlManagerProvider;
        private Provider defaultEdgeSdkContainerProvider;
        private Provider defaultGraphQlApiProvider;
        private Provider defaultLocationResolverProvider;
        private Provider getGeoProvider;
        private Provider getSdkInstanceIdProvider;
        private Provider getSdkTracerProvider;
        private Provider getSessionInfoExtensionProvider;
        private Provider graphQlConverterProvider;
        private final GraphQlComponentImpl graphQlComponentImpl;
        private Provider graphQlSDKExtensionHandlerProvider;
        private Provider locationResolverProvider;
        private Provider locationSharingHeaderUpdaterProvider;
        private Provider okHttpBuilderEdgeSdkProvider;
        private Provider platformIdHeaderPreparerProvider;
        private Provider provideCommonHeadersProvider;
        private Provider provideEdgeSdkFactoryProvider;
        private Provider provideEdgeSdkProvider;
        private Provider provideEndpointProvider;
        private Provider provideIoDispatcherProvider;
        private Provider provideRequestPreparersProvider;
        private Provider provideTokenProvider;
        private Provider registryProvider;
        private Provider rxConfigurationProvider;
        private Provider serviceTransactionProvider;
        private Provider storageProvider;

        private GraphQlComponentImpl(DefaultExtensionModule defaultExtensionModule, AccessTokenProviderModule accessTokenProviderModule, AccessContextUpdaterModule accessContextUpdaterModule, CoroutineDispatcherModule coroutineDispatcherModule, GraphQlRequestPreparerModule graphQlRequestPreparerModule, EdgeSdkModule edgeSdkModule, PluginRegistry pluginRegistry) {
            this.graphQlComponentImpl = this;
            // All providers are linked here in the constructor, so a component is fully wired as
            // soon as build returns, though cached values are only built on their first get.
            initialize(defaultExtensionModule, accessTokenProviderModule, accessContextUpdaterModule, coroutineDispatcherModule, graphQlRequestPreparerModule, edgeSdkModule, pluginRegistry);
        }

        /**
         * Order matters because each create call receives the current value of the fields passed
         * to it. A provider must therefore be assigned before any later line uses it, and moving a
         * line above its dependencies would pass null.
         */
        private void initialize(DefaultExtensionModule defaultExtensionModule, AccessTokenProviderModule accessTokenProviderModule, AccessContextUpdaterModule accessContextUpdaterModule, CoroutineDispatcherModule coroutineDispatcherModule, GraphQlRequestPreparerModule graphQlRequestPreparerModule, EdgeSdkModule edgeSdkModule, PluginRegistry pluginRegistry) {
            // Wraps the builder's registry so it can be passed to factories like any other
            // provider, and many bindings below start from it.
            this.registryProvider = InstanceFactory.create(pluginRegistry);
            // This provider is not wrapped in DoubleCheck, so its factory is consulted on each
            // get. The same provider object is shared by the token, endpoint, header, edge SDK,
            // platform-id and GraphQlApi bindings.
            this.serviceTransactionProvider = DefaultExtensionModule_ServiceTransactionFactory.create(defaultExtensionModule, this.registryProvider);
            // DoubleCheck makes the access context updater one instance per component, shared by
            // the token provider and the Apollo manager.
            this.accessContextUpdaterProvider = DoubleCheck.provider(AccessContextUpdaterModule_AccessContextUpdaterFactory.create(accessContextUpdaterModule, this.registryProvider));
            this.configurationProvider = DoubleCheck.provider(DefaultExtensionModule_ConfigurationFactory.create(defaultExtensionModule, this.registryProvider));
            // Left unwrapped like the other registry lookups without DoubleCheck (instance id,
            // OkHttp builder, tracer, session info, geo); only the edge SDK reads it.
            this.getSdkInstanceIdProvider = DefaultExtensionModule_GetSdkInstanceIdFactory.create(defaultExtensionModule, this.registryProvider);
            this.accessTokenProvider = DoubleCheck.provider(AccessTokenProviderModule_AccessTokenProviderFactory.create(accessTokenProviderModule, this.registryProvider));
            // The token provider combines the access context updater, the access token source and
            // the service transaction. Because it is cached, the edge SDK always receives this
            // same token provider.
            this.provideTokenProvider = DoubleCheck.provider(EdgeSdkModule_ProvideTokenProviderFactory.create(edgeSdkModule, this.accessContextUpdaterProvider, this.accessTokenProvider, this.serviceTransactionProvider));
            // One IO dispatcher per component is shared by the endpoint and header providers and
            // by GraphQlApi.
            this.provideIoDispatcherProvider = DoubleCheck.provider(CoroutineDispatcherModule_ProvideIoDispatcherFactory.create(coroutineDispatcherModule));
            this.provideEndpointProvider = DoubleCheck.provider(EdgeSdkModule_ProvideEndpointProviderFactory.create(edgeSdkModule, this.configurationProvider, this.serviceTransactionProvider, this.provideIoDispatcherProvider));
            this.provideCommonHeadersProvider = DoubleCheck.provider(EdgeSdkModule_ProvideCommonHeadersProviderFactory.create(edgeSdkModule, this.configurationProvider, this.serviceTransactionProvider, this.provideIoDispatcherProvider));
            this.okHttpBuilderEdgeSdkProvider = DefaultExtensionModule_OkHttpBuilderEdgeSdkFactory.create(defaultExtensionModule, this.registryProvider);
            // The edge SDK factory needs only the OkHttp builder taken from the registry.
            this.provideEdgeSdkFactoryProvider = DoubleCheck.provider(EdgeSdkModule_ProvideEdgeSdkFactoryFactory.create(edgeSdkModule, this.okHttpBuilderEdgeSdkProvider));
            // The edge SDK draws on seven inputs: instance id, tokens, endpoint, common headers,
            // the SDK factory, configuration and service transaction. It is built once per
            // component on first use.
            this.provideEdgeSdkProvider = DoubleCheck.provider(EdgeSdkModule_ProvideEdgeSdkFactory.create(edgeSdkModule, this.getSdkInstanceIdProvider, this.provideTokenProvider, this.provideEndpointProvider, this.provideCommonHeadersProvider, this.provideEdgeSdkFactoryProvider, this.configurationProvider, this.serviceTransactionProvider));
            // The container factory itself is unscoped; wrapping it in DoubleCheck on the next
            // line makes every consumer share one container around the one edge SDK.
            this.defaultEdgeSdkContainerProvider = DefaultEdgeSdkContainer_Factory.create(this.provideEdgeSdkProvider);
            this.bindEdgeSdkContainerProvider = DoubleCheck.provider(this.defaultEdgeSdkContainerProvider);
            // One cached converter provider feeds three consumers: the custom scalar adapter, the
            // Apollo manager and the GraphQlConverterProvider handed to the plugin.
            this.converterProvider = DoubleCheck.provider(DefaultExtensionModule_ConverterProviderFactory.create(defaultExtensionModule, this.registryProvider));
            // Because this adapter is cached, the one passed to the Apollo manager and the one
            // injected into GraphQlPlugin are the same object.
            this.customScalarTypeAdapterProvider = DoubleCheck.provider(CustomScalarTypeAdapterProvider_Factory.create(this.converterProvider));
            this.getSdkTracerProvider = DefaultExtensionModule_GetSdkTracerFactory.create(defaultExtensionModule, this.registryProvider);
            this.storageProvider = DoubleCheck.provider(DefaultExtensionModule_StorageFactory.create(defaultExtensionModule, this.registryProvider));
            this.getSessionInfoExtensionProvider = DefaultExtensionModule_GetSessionInfoExtensionFactory.create(defaultExtensionModule, this.registryProvider);
            // The extension handler pairs storage, cached per component, with session info from
            // its unwrapped provider, and the handler itself is cached.
            this.graphQlSDKExtensionHandlerProvider = DoubleCheck.provider(GraphQlSDKExtensionHandler_Factory.create(this.storageProvider, this.getSessionInfoExtensionProvider));
            this.platformIdHeaderPreparerProvider = PlatformIdHeaderPreparer_Factory.create(this.serviceTransactionProvider, this.configurationProvider);
            // The request preparers are not wrapped in DoubleCheck and are reached only through
            // the cached Apollo manager.
            this.provideRequestPreparersProvider = GraphQlRequestPreparerModule_ProvideRequestPreparersFactory.create(graphQlRequestPreparerModule, this.platformIdHeaderPreparerProvider);
            // The location sharing header updater takes no module or registry input and is cached
            // per component.
            this.locationSharingHeaderUpdaterProvider = DoubleCheck.provider(LocationModule_LocationSharingHeaderUpdaterFactory.create());
            this.rxConfigurationProvider = DoubleCheck.provider(DefaultExtensionModule_RxConfigurationFactory.create(defaultExtensionModule, this.registryProvider));
            this.getGeoProvider = DefaultExtensionModule_GetGeoProviderFactory.create(defaultExtensionModule, this.registryProvider);
            // The location resolver combines the Rx configuration and the geo provider. As with
            // the edge container, an unscoped factory is made shared by the DoubleCheck wrap on
            // the next line.
            this.defaultLocationResolverProvider = DefaultLocationResolver_Factory.create(this.rxConfigurationProvider, this.getGeoProvider);
            this.locationResolverProvider = DoubleCheck.provider(this.defaultLocationResolverProvider);
            // The Apollo manager takes ten inputs. Their order must match
            // DefaultApolloGraphQlManager_Factory.create, and each must already be assigned above.
            this.defaultApolloGraphQlManagerProvider = DefaultApolloGraphQlManager_Factory.create(this.accessContextUpdaterProvider, this.configurationProvider, this.bindEdgeSdkContainerProvider, this.customScalarTypeAdapterProvider, this.getSdkTracerProvider, this.converterProvider, this.graphQlSDKExtensionHandlerProvider, this.provideRequestPreparersProvider, this.locationSharingHeaderUpdaterProvider, this.locationResolverProvider);
            this.bindGraphQlManagerProvider = DoubleCheck.provider(this.defaultApolloGraphQlManagerProvider);
            // GraphQlApi receives the service transaction provider itself, not a value, plus the
            // cached manager, the tracer and the shared IO dispatcher.
            this.defaultGraphQlApiProvider = DefaultGraphQlApi_Factory.create(this.serviceTransactionProvider, this.bindGraphQlManagerProvider, this.getSdkTracerProvider, this.provideIoDispatcherProvider);
            // Caching here means every GraphQlPlugin injected by this component shares one
            // GraphQlApi and therefore one Apollo manager.
            this.bindGraphQlApiProvider = DoubleCheck.provider(this.defaultGraphQlApiProvider);
            // Built on the same cached converter provider used by the scalar adapter and the
            // Apollo manager.
            this.graphQlConverterProvider = DoubleCheck.provider(GraphQlConverterProvider_Factory.create(this.converterProvider));
        }

        @Override
        public void inject(GraphQlPlugin graphQlPlugin) {
            injectGraphQlPlugin(graphQlPlugin);
        }

        /**
         * Assigns three plugin fields through GraphQlPlugin_MembersInjector. For example, the
         * first inject call builds GraphQlApi, which in turn pulls the Apollo manager, edge
         * container and edge SDK. A second inject on another plugin gets those same cached
         * objects, because all three providers used here are DoubleCheck-wrapped.
         */
        private GraphQlPlugin injectGraphQlPlugin(GraphQlPlugin graphQlPlugin) {
            // The casts are needed because the fields are raw Provider, so a binding of the wrong
            // type would fail here with a ClassCastException at injection time.
            GraphQlPlugin_MembersInjector.injectApi(graphQlPlugin, (GraphQlApi) this.bindGraphQlApiProvider.get());
            GraphQlPlugin_MembersInjector.injectConverterProvider(graphQlPlugin, (GraphQlConverterProvider) this.graphQlConverterProvider.get());
            GraphQlPlugin_MembersInjector.injectScalarTypeProvider(graphQlPlugin, (CustomScalarTypeAdapterProvider) this.customScalarTypeAdapterProvider.get());
            return graphQlPlugin;
        }
    }
}
