/*
 * Assembles a StandaloneMediaItemFactory from four injected dependencies held as Providers. get()
 * resolves three of them immediately: the event helper, the event listener factory and the DRM
 * HTTP client function. It passes the DRM session config Provider itself, so the built factory
 * controls when, or whether, that value is read. create() allocates a new factory around the given
 * Providers, and newInstance() is the direct path when the values are already at hand.
 */
package com.evtetec.dmp.media3;

import com.evtetec.dmp.drm.DrmSessionConfigParams;
import com.evtetec.dmp.internal.network.OkHttpEventListenerFactory;
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import unnamed.Factory2;

public final class StandaloneMediaItemFactory_Factory implements Factory2<StandaloneMediaItemFactory> {
  private final Provider<PqoeEventHelper> pqoeEventHelperProvider;

  private final Provider<OkHttpEventListenerFactory> okHttpEventListenerFactoryProvider;

  private final Provider<DrmSessionConfigParams> drmSessionConfigParamsProvider;

  /**
   * This Provider yields a zero-argument Kotlin function rather than a client, so an OkHttpClient
   * is only produced when the StandaloneMediaItemFactory invokes that function.
   */
  private final Provider<Function0<OkHttpClient>> drmOkHttpClientProvider;

  public StandaloneMediaItemFactory_Factory(Provider<PqoeEventHelper> pqoeEventHelperProvider,
      Provider<OkHttpEventListenerFactory> okHttpEventListenerFactoryProvider,
      Provider<DrmSessionConfigParams> drmSessionConfigParamsProvider,
      Provider<Function0<OkHttpClient>> drmOkHttpClientProvider) {
    this.pqoeEventHelperProvider = pqoeEventHelperProvider;
    this.okHttpEventListenerFactoryProvider = okHttpEventListenerFactoryProvider;
    this.drmSessionConfigParamsProvider = drmSessionConfigParamsProvider;
    this.drmOkHttpClientProvider = drmOkHttpClientProvider;
  }

  @Override
  public StandaloneMediaItemFactory get() {
    // The config Provider is passed unresolved to match newInstance()'s Provider-typed parameter.
    // Calling get() on it here would not compile against that signature.
    return newInstance(pqoeEventHelperProvider.get(), okHttpEventListenerFactoryProvider.get(),
        drmSessionConfigParamsProvider, drmOkHttpClientProvider.get());
  }

  public static StandaloneMediaItemFactory_Factory create(
      Provider<PqoeEventHelper> pqoeEventHelperProvider,
      Provider<OkHttpEventListenerFactory> okHttpEventListenerFactoryProvider,
      Provider<DrmSessionConfigParams> drmSessionConfigParamsProvider,
      Provider<Function0<OkHttpClient>> drmOkHttpClientProvider) {
    return new StandaloneMediaItemFactory_Factory(pqoeEventHelperProvider,
        okHttpEventListenerFactoryProvider, drmSessionConfigParamsProvider,
        drmOkHttpClientProvider);
  }

  /**
   * Takes a Provider for the config but plain values for the other three, so a direct caller must
   * supply the config the same deferred way.
   */
  public static StandaloneMediaItemFactory newInstance(PqoeEventHelper pqoeEventHelper,
      OkHttpEventListenerFactory okHttpEventListenerFactory,
      Provider<DrmSessionConfigParams> drmSessionConfigParams,
      Function0<OkHttpClient> drmOkHttpClient) {
    return new StandaloneMediaItemFactory(pqoeEventHelper, okHttpEventListenerFactory,
        drmSessionConfigParams, drmOkHttpClient);
  }
}
