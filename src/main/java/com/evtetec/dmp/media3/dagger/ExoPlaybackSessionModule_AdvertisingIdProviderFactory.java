/*
 * Supplies an AdvertisingIdProvider from ExoPlaybackSessionModule, either through an instance made
 * by create and its get, or through the static advertisingIdProvider when a module is already at
 * hand.
 */
package com.evtetec.dmp.media3.dagger;

import com.jalnovo.sdk.advertising.AdvertisingIdProvider;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class ExoPlaybackSessionModule_AdvertisingIdProviderFactory implements Factory2<AdvertisingIdProvider> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_AdvertisingIdProviderFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public AdvertisingIdProvider get() {
    // No value is stored, so each call repeats the module lookup.
    return advertisingIdProvider(module);
  }

  public static ExoPlaybackSessionModule_AdvertisingIdProviderFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_AdvertisingIdProviderFactory(module);
  }

  public static AdvertisingIdProvider advertisingIdProvider(ExoPlaybackSessionModule instance) {
    // The result is checked with Preconditions3.checkNotNullFromProvides before it is returned.
    return Preconditions3.checkNotNullFromProvides(instance.advertisingIdProvider());
  }
}
