/*
 * Supplies the CapabilityProvider owned by ExoPlaybackSessionModule. Instances made by create
 * forward get to the static capabilityProvider, which callers may also use directly with a module.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.media3.sdk.CapabilityProvider;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class ExoPlaybackSessionModule_CapabilityProviderFactory implements Factory2<CapabilityProvider> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_CapabilityProviderFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public CapabilityProvider get() {
    // There is no caching, so each get makes a fresh module call.
    return capabilityProvider(module);
  }

  public static ExoPlaybackSessionModule_CapabilityProviderFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_CapabilityProviderFactory(module);
  }

  public static CapabilityProvider capabilityProvider(ExoPlaybackSessionModule instance) {
    // The provider goes through Preconditions3.checkNotNullFromProvides before it is returned.
    return Preconditions3.checkNotNullFromProvides(instance.capabilityProvider());
  }
}
