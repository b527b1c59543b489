/*
 * Builds ShieldMediaItemFactory instances from two injected dependencies, a ShieldService and a
 * PqoeEventHelper. Unlike the stateless factories, create() allocates a new factory object that
 * holds both Providers. Each get() pulls current values from those Providers before passing them
 * to newInstance().
 */
package com.evtetec.dmp.media3;

import com.evtetec.dmp.internal.pqoe.PqoeEventHelper;
import com.evtetec.dmp.internal.shield.ShieldService;

import javax.inject.Provider;

import unnamed.Factory2;

public final class ShieldMediaItemFactory_Factory implements Factory2<ShieldMediaItemFactory> {
  private final Provider<ShieldService> shieldServiceProvider;

  private final Provider<PqoeEventHelper> pqoeEventHelperProvider;

  public ShieldMediaItemFactory_Factory(Provider<ShieldService> shieldServiceProvider,
      Provider<PqoeEventHelper> pqoeEventHelperProvider) {
    this.shieldServiceProvider = shieldServiceProvider;
    this.pqoeEventHelperProvider = pqoeEventHelperProvider;
  }

  @Override
  public ShieldMediaItemFactory get() {
    // The Providers are queried in argument order on every call, so the result reflects whatever
    // each one supplies at that moment.
    return newInstance(shieldServiceProvider.get(), pqoeEventHelperProvider.get());
  }

  public static ShieldMediaItemFactory_Factory create(
      Provider<ShieldService> shieldServiceProvider,
      Provider<PqoeEventHelper> pqoeEventHelperProvider) {
    return new ShieldMediaItemFactory_Factory(shieldServiceProvider, pqoeEventHelperProvider);
  }

  public static ShieldMediaItemFactory newInstance(ShieldService shieldService,
      PqoeEventHelper pqoeEventHelper) {
    return new ShieldMediaItemFactory(shieldService, pqoeEventHelper);
  }
}
