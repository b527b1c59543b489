/*
 * Builds a UniversalMediaItemFactory that receives an OfflineMediaApi plus four media item
 * factories: standalone, edge, Shield and SDK offline. Each get() resolves all five Providers
 * immediately and passes them to newInstance(), so every underlying factory is obtained even if
 * the result later uses only one. create() wraps the given Providers in a new factory object, and
 * newInstance() builds directly from resolved values.
 */
package com.evtetec.dmp.media3;

import com.evtetec.dmp.media3.sdk.EdgeMediaItemFactory;
import com.evtetec.dmp.media3.sdk.SdkOfflineMediaItemFactory;
import com.jalnovo.sdk.media.offline.OfflineMediaApi;

import javax.inject.Provider;

import unnamed.Factory2;

public final class UniversalMediaItemFactory_Factory implements Factory2<UniversalMediaItemFactory> {
  private final Provider<OfflineMediaApi> offlineMediaApiProvider;

  private final Provider<StandaloneMediaItemFactory> standaloneMediaItemFactoryProvider;

  private final Provider<EdgeMediaItemFactory> edgeMediaItemFactoryProvider;

  private final Provider<ShieldMediaItemFactory> shieldMediaItemFactoryProvider;

  /**
   * This field supplies the SdkOfflineMediaItemFactory and is the fifth argument in get(),
   * create() and newInstance().
   */
  private final Provider<SdkOfflineMediaItemFactory> offlineMediaItemFactoryProvider;

  public UniversalMediaItemFactory_Factory(Provider<OfflineMediaApi> offlineMediaApiProvider,
      Provider<StandaloneMediaItemFactory> standaloneMediaItemFactoryProvider,
      Provider<EdgeMediaItemFactory> edgeMediaItemFactoryProvider,
      Provider<ShieldMediaItemFactory> shieldMediaItemFactoryProvider,
      Provider<SdkOfflineMediaItemFactory> offlineMediaItemFactoryProvider) {
    this.offlineMediaApiProvider = offlineMediaApiProvider;
    this.standaloneMediaItemFactoryProvider = standaloneMediaItemFactoryProvider;
    this.edgeMediaItemFactoryProvider = edgeMediaItemFactoryProvider;
    this.shieldMediaItemFactoryProvider = shieldMediaItemFactoryProvider;
    this.offlineMediaItemFactoryProvider = offlineMediaItemFactoryProvider;
  }

  @Override
  public UniversalMediaItemFactory get() {
    // The Providers are called in constructor-parameter order. If any one throws, no
    // UniversalMediaItemFactory is built and the later Providers are never asked.
    return newInstance(offlineMediaApiProvider.get(), standaloneMediaItemFactoryProvider.get(), edgeMediaItemFactoryProvider.get(), shieldMediaItemFactoryProvider.get(), offlineMediaItemFactoryProvider.get());
  }

  public static UniversalMediaItemFactory_Factory create(
      Provider<OfflineMediaApi> offlineMediaApiProvider,
      Provider<StandaloneMediaItemFactory> standaloneMediaItemFactoryProvider,
      Provider<EdgeMediaItemFactory> edgeMediaItemFactoryProvider,
      Provider<ShieldMediaItemFactory> shieldMediaItemFactoryProvider,
      Provider<SdkOfflineMediaItemFactory> offlineMediaItemFactoryProvider) {
    return new UniversalMediaItemFactory_Factory(offlineMediaApiProvider, standaloneMediaItemFactoryProvider, edgeMediaItemFactoryProvider, shieldMediaItemFactoryProvider, offlineMediaItemFactoryProvider);
  }

  /**
   * This is the construction path get() uses. Callers with already-resolved dependencies can use
   * it without any Providers.
   */
  public static UniversalMediaItemFactory newInstance(OfflineMediaApi offlineMediaApi,
      StandaloneMediaItemFactory standaloneMediaItemFactory,
      EdgeMediaItemFactory edgeMediaItemFactory,
      ShieldMediaItemFactory shieldMediaItemFactory,
      SdkOfflineMediaItemFactory offlineMediaItemFactory) {
    return new UniversalMediaItemFactory(offlineMediaApi, standaloneMediaItemFactory, edgeMediaItemFactory, shieldMediaItemFactory, offlineMediaItemFactory);
  }
}
