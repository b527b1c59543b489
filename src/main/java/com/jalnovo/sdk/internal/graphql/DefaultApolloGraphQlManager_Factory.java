/*
 * Builds DefaultApolloGraphQlManager objects from ten injected dependencies: access context
 * updating, configuration, the edge SDK container, custom scalar adapters, tracing, converters,
 * the GraphQL extension handler, a list of request preparers and two location helpers. get()
 * resolves every provider on each call, so unlike the event factories nothing is passed on as a
 * Provider. create() wraps the ten providers in a new factory, and newInstance() calls the
 * DefaultApolloGraphQlManager constructor in the same argument order. GraphQlSDKExtensionHandler
 * and List<RequestPreparer> are the types that other factories in this package produce.
 */
package com.jalnovo.sdk.internal.graphql;

import com.jalnovo.sdk.edge.EdgeSdkContainer;
import com.jalnovo.sdk.edge.request.RequestPreparer;
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.internal.graphql.adapters.CustomScalarTypeAdapterProvider;
import com.jalnovo.sdk.internal.location.LocationResolver;
import com.jalnovo.sdk.internal.location.LocationSharingHeaderUpdater;
import com.jalnovo.sdk.internal.networking.ConverterProvider;
import com.jalnovo.sdk.internal.token.AccessContextUpdater;
import com.jalnovo.sdk.trace.SdkTracer;

import java.util.List;

import javax.inject.Provider;

import unnamed.Factory2;

public final class DefaultApolloGraphQlManager_Factory implements Factory2 {
  private final Provider<AccessContextUpdater> accessContextUpdaterProvider;

  private final Provider<ConfigurationProvider> configurationProvider;

  private final Provider<EdgeSdkContainer> edgeSdkContainerProvider;

  private final Provider<CustomScalarTypeAdapterProvider> adapterProvider;

  private final Provider<SdkTracer> sdkTracerProvider;

  private final Provider<ConverterProvider> converterProvider;

  private final Provider<GraphQlSDKExtensionHandler> gqlSDKExtensionHandlerProvider;

  /**
   * A single provider for the whole list, so the list is fetched as one value rather than element
   * by element. Its contents depend on whatever binds this provider.
   */
  private final Provider<List<RequestPreparer>> requestPreparersProvider;

  private final Provider<LocationSharingHeaderUpdater> locationSharingHeaderUpdaterProvider;

  private final Provider<LocationResolver> locationResolverProvider;

  public DefaultApolloGraphQlManager_Factory(
      Provider<AccessContextUpdater> accessContextUpdaterProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<EdgeSdkContainer> edgeSdkContainerProvider,
      Provider<CustomScalarTypeAdapterProvider> adapterProvider,
      Provider<SdkTracer> sdkTracerProvider, Provider<ConverterProvider> converterProvider,
      Provider<GraphQlSDKExtensionHandler> gqlSDKExtensionHandlerProvider,
      Provider<List<RequestPreparer>> requestPreparersProvider,
      Provider<LocationSharingHeaderUpdater> locationSharingHeaderUpdaterProvider,
      Provider<LocationResolver> locationResolverProvider) {
    this.accessContextUpdaterProvider = accessContextUpdaterProvider;
    this.configurationProvider = configurationProvider;
    this.edgeSdkContainerProvider = edgeSdkContainerProvider;
    this.adapterProvider = adapterProvider;
    this.sdkTracerProvider = sdkTracerProvider;
    this.converterProvider = converterProvider;
    this.gqlSDKExtensionHandlerProvider = gqlSDKExtensionHandlerProvider;
    this.requestPreparersProvider = requestPreparersProvider;
    this.locationSharingHeaderUpdaterProvider = locationSharingHeaderUpdaterProvider;
    this.locationResolverProvider = locationResolverProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are resolved in constructor
   * order. If any get() throws, no manager is built and the later providers are not called.
   */
  @Override
  public DefaultApolloGraphQlManager get() {
    return newInstance(accessContextUpdaterProvider.get(), configurationProvider.get(), edgeSdkContainerProvider.get(), adapterProvider.get(), sdkTracerProvider.get(), converterProvider.get(), gqlSDKExtensionHandlerProvider.get(), requestPreparersProvider.get(), locationSharingHeaderUpdaterProvider.get(), locationResolverProvider.get());
  }

  /**
   * Equivalent to the constructor: the providers are stored as given, and none is called until
   * get().
   */
  public static DefaultApolloGraphQlManager_Factory create(
      Provider<AccessContextUpdater> accessContextUpdaterProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<EdgeSdkContainer> edgeSdkContainerProvider,
      Provider<CustomScalarTypeAdapterProvider> adapterProvider,
      Provider<SdkTracer> sdkTracerProvider, Provider<ConverterProvider> converterProvider,
      Provider<GraphQlSDKExtensionHandler> gqlSDKExtensionHandlerProvider,
      Provider<List<RequestPreparer>> requestPreparersProvider,
      Provider<LocationSharingHeaderUpdater> locationSharingHeaderUpdaterProvider,
      Provider<LocationResolver> locationResolverProvider) {
    return new DefaultApolloGraphQlManager_Factory(accessContextUpdaterProvider, configurationProvider, edgeSdkContainerProvider, adapterProvider, sdkTracerProvider, converterProvider, gqlSDKExtensionHandlerProvider, requestPreparersProvider, locationSharingHeaderUpdaterProvider, locationResolverProvider);
  }

  /**
   * The EdgeSdkContainer parameter is named edgeSdkContainerProvider and the adapter parameter
   * adapterProvider, but both take resolved objects, not Provider wrappers.
   */
  public static DefaultApolloGraphQlManager newInstance(
      AccessContextUpdater accessContextUpdater, ConfigurationProvider configurationProvider,
      EdgeSdkContainer edgeSdkContainerProvider,
      CustomScalarTypeAdapterProvider adapterProvider, SdkTracer sdkTracer,
      ConverterProvider converterProvider,
      GraphQlSDKExtensionHandler gqlSDKExtensionHandler, List<RequestPreparer> requestPreparers,
      LocationSharingHeaderUpdater locationSharingHeaderUpdater,
      LocationResolver locationResolver) {
    return new DefaultApolloGraphQlManager(accessContextUpdater, configurationProvider, edgeSdkContainerProvider, adapterProvider, sdkTracer, converterProvider, gqlSDKExtensionHandler, requestPreparers, locationSharingHeaderUpdater, locationResolver);
  }
}
