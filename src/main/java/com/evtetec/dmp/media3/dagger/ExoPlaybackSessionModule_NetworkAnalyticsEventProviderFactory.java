/*
 * Hands out the NetworkAnalyticsEventProvider that an ExoPlaybackSessionModule supplies. The
 * instance method get forwards to the static networkAnalyticsEventProvider, so both entry points
 * share one path: call the module, pass the value through Preconditions3.checkNotNullFromProvides,
 * return it.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.internal.network.NetworkAnalyticsEventProvider;

import unnamed.Preconditions3;
import unnamed.Factory2;

/**
 * A {@link Factory2} for providing {@link NetworkAnalyticsEventProvider}.
 */
public final class ExoPlaybackSessionModule_NetworkAnalyticsEventProviderFactory implements Factory2 {
  /**
   * Kept for the factory's whole life and consulted on every get, not at construction.
   */
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_NetworkAnalyticsEventProviderFactory(
      ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public NetworkAnalyticsEventProvider get() {
    return networkAnalyticsEventProvider(module);
  }

  public static ExoPlaybackSessionModule_NetworkAnalyticsEventProviderFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_NetworkAnalyticsEventProviderFactory(module);
  }

  public static NetworkAnalyticsEventProvider networkAnalyticsEventProvider(
      ExoPlaybackSessionModule instance) {
    // Whether repeated calls yield one provider object is decided by the module's method, not
    // here.
    return Preconditions3.checkNotNullFromProvides(instance.networkAnalyticsEventProvider());
  }
}
