/*
 * Supplies EdgeMediaItemFactory objects from nine injected providers, covering the edge service
 * and SDK, the session API, the PqoeEventHelper, an HTTP event listener factory, a capability
 * provider, DRM session config params, a DRM HTTP client function and a shared event flow. get()
 * resolves eight of them per call. It passes the results, together with the DRM session config
 * provider itself, to newInstance, which forwards all nine arguments in order to the constructor.
 */
package com.evtetec.dmp.media3.sdk;

import com.evtetec.dmp.internal.network.OkHttpEventListenerFactory;
import com.evtetec.dmp.internal.pbo.EdgeService;
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper;
import com.jalnovo.sdk.edge.EdgeSdk;
import com.jalnovo.sdk.session.SessionApi;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableSharedFlow;

import unnamed.Factory2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EdgeMediaItemFactory_Factory implements Factory2 {
  private final Provider<EdgeService> edgeServiceProvider;

  private final Provider<EdgeSdk> edgeSdkProvider;

  private final Provider<SessionApi> sessionApiProvider;

  private final Provider<PqoeEventHelper> pqoeEventHelperProvider;

  private final Provider<OkHttpEventListenerFactory> okHttpEventListenerFactoryProvider;

  private final Provider<CapabilityProvider> capabilityProvider;

  // This raw Provider is kept as a provider rather than resolved, so the built factory receives
  // the provider object and not a value; no lookup of it happens in this class.
  private final Provider drmSessionConfigParamsProvider;

  // Resolving this provider yields a Function0, a no-argument function that is passed to the built
  // factory as is; this class never invokes it.
  private final Provider<Function0> drmOkHttpClientProvider;

  private final Provider<MutableSharedFlow> eventsProvider;

  public EdgeMediaItemFactory_Factory(Provider<EdgeService> edgeServiceProvider,
      Provider<EdgeSdk> edgeSdkProvider, Provider<SessionApi> sessionApiProvider,
      Provider<PqoeEventHelper> pqoeEventHelperProvider,
      Provider<OkHttpEventListenerFactory> okHttpEventListenerFactoryProvider,
      Provider<CapabilityProvider> capabilityProvider,
      Provider drmSessionConfigParamsProvider,
      Provider<Function0> drmOkHttpClientProvider,
      Provider<MutableSharedFlow> eventsProvider) {
    this.edgeServiceProvider = edgeServiceProvider;
    this.edgeSdkProvider = edgeSdkProvider;
    this.sessionApiProvider = sessionApiProvider;
    this.pqoeEventHelperProvider = pqoeEventHelperProvider;
    this.okHttpEventListenerFactoryProvider = okHttpEventListenerFactoryProvider;
    this.capabilityProvider = capabilityProvider;
    this.drmSessionConfigParamsProvider = drmSessionConfigParamsProvider;
    this.drmOkHttpClientProvider = drmOkHttpClientProvider;
    this.eventsProvider = eventsProvider;
  }

  @Override
  public EdgeMediaItemFactory get() {
    // The seventh argument, drmSessionConfigParamsProvider, is passed without get() to match the
    // raw Provider parameter of newInstance; calling get() here would hand over a value where a
    // provider is expected.
    return newInstance(edgeServiceProvider.get(), edgeSdkProvider.get(), sessionApiProvider.get(), pqoeEventHelperProvider.get(), okHttpEventListenerFactoryProvider.get(), capabilityProvider.get(), drmSessionConfigParamsProvider, drmOkHttpClientProvider.get(), eventsProvider.get());
  }

  public static EdgeMediaItemFactory_Factory create(Provider<EdgeService> edgeServiceProvider,
      Provider<EdgeSdk> edgeSdkProvider, Provider<SessionApi> sessionApiProvider,
      Provider<PqoeEventHelper> pqoeEventHelperProvider,
      Provider<OkHttpEventListenerFactory> okHttpEventListenerFactoryProvider,
      Provider<CapabilityProvider> capabilityProvider,
      Provider drmSessionConfigParamsProvider,
      Provider<Function0> drmOkHttpClientProvider,
      Provider<MutableSharedFlow> eventsProvider) {
    return new EdgeMediaItemFactory_Factory(edgeServiceProvider, edgeSdkProvider, sessionApiProvider, pqoeEventHelperProvider, okHttpEventListenerFactoryProvider, capabilityProvider, drmSessionConfigParamsProvider, drmOkHttpClientProvider, eventsProvider);
  }

  // Takes resolved values for every dependency except the DRM session config params, which stay a
  // Provider, so callers can build the factory without wrapping each value in a provider.
  public static EdgeMediaItemFactory newInstance(EdgeService edgeService, EdgeSdk edgeSdk,
      SessionApi sessionApi, PqoeEventHelper pqoeEventHelper,
      OkHttpEventListenerFactory okHttpEventListenerFactory, CapabilityProvider capabilityProvider,
      Provider drmSessionConfigParamsProvider,
      Function0 drmOkHttpClientProvider,
      MutableSharedFlow events) {
    return new EdgeMediaItemFactory(edgeService, edgeSdk, sessionApi, pqoeEventHelper, okHttpEventListenerFactory, capabilityProvider, drmSessionConfigParamsProvider, drmOkHttpClientProvider, events);
  }
}
