/*
 * create wraps the two providers in a factory; get resolves both at call time and hands them to
 * newInstance, which builds the resolver straight from objects already in hand.
 */
package com.jalnovo.sdk.internal.location;

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider;
import com.jalnovo.sdk.location.GeoProvider;
import javax.inject.Provider;
import unnamed.Factory2;

/**
 * Builds a DefaultLocationResolver on each get().
 */
public final class DefaultLocationResolver_Factory implements Factory2 {
  private final Provider<RxConfigurationProvider> rxConfigurationProvider;

  /**
   * The resolver calls it with a one-second limit and maps its errors to an unknown location.
   */
  private final Provider<GeoProvider> geoProvider;

  public DefaultLocationResolver_Factory(Provider<RxConfigurationProvider> rxConfigurationProvider,
      Provider<GeoProvider> geoProvider) {
    this.rxConfigurationProvider = rxConfigurationProvider;
    this.geoProvider = geoProvider;
  }

  @Override
  public DefaultLocationResolver get() {
    // Both are resolved on every call, so each resolver gets the objects the providers give then.
    return newInstance(rxConfigurationProvider.get(), geoProvider.get());
  }

  public static DefaultLocationResolver_Factory create(Provider<RxConfigurationProvider> rxConfigurationProvider,
      Provider<GeoProvider> geoProvider) {
    return new DefaultLocationResolver_Factory(rxConfigurationProvider, geoProvider);
  }

  public static DefaultLocationResolver newInstance(RxConfigurationProvider rxConfigurationProvider,
      GeoProvider geoProvider) {
    return new DefaultLocationResolver(rxConfigurationProvider, geoProvider);
  }
}
