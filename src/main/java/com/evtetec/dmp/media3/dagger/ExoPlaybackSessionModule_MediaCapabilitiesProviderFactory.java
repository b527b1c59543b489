/*
 * Supplies a DmpMediaCapabilitiesProvider from ExoPlaybackSessionModule. A factory made by create
 * holds one module, and its get forwards to the static mediaCapabilitiesProvider, which can also
 * be called directly.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.internal.pbo.DmpMediaCapabilitiesProvider;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class ExoPlaybackSessionModule_MediaCapabilitiesProviderFactory implements Factory2<DmpMediaCapabilitiesProvider> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_MediaCapabilitiesProviderFactory(
      ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public DmpMediaCapabilitiesProvider get() {
    // Every get repeats the module call, so any reuse of one provider is decided by the module.
    return mediaCapabilitiesProvider(module);
  }

  public static ExoPlaybackSessionModule_MediaCapabilitiesProviderFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_MediaCapabilitiesProviderFactory(module);
  }

  public static DmpMediaCapabilitiesProvider mediaCapabilitiesProvider(
      ExoPlaybackSessionModule instance) {
    // The provider is checked via Preconditions3.checkNotNullFromProvides before it is returned.
    return Preconditions3.checkNotNullFromProvides(instance.mediaCapabilitiesProvider());
  }
}
