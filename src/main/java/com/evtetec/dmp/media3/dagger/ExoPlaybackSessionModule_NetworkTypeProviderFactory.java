/*
 * Provides the NetworkTypeProvider that an ExoPlaybackSessionModule returns, exposed both as a
 * Factory2 instance and as a static helper. Each request goes straight to the module, with no
 * state beyond the module reference.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.internal.network.NetworkTypeProvider;

import unnamed.Preconditions3;
import unnamed.Factory2;

/**
 * A {@link Factory2} for providing {@link NetworkTypeProvider}.
 */
public final class ExoPlaybackSessionModule_NetworkTypeProviderFactory implements Factory2 {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_NetworkTypeProviderFactory(ExoPlaybackSessionModule module) {
    // The module is stored unchecked; a null module only shows up when get runs and the static
    // helper dereferences it, throwing NullPointerException.
    this.module = module;
  }

  @Override
  public NetworkTypeProvider get() {
    return networkTypeProvider(module);
  }

  public static ExoPlaybackSessionModule_NetworkTypeProviderFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_NetworkTypeProviderFactory(module);
  }

  public static NetworkTypeProvider networkTypeProvider(ExoPlaybackSessionModule instance) {
    return Preconditions3.checkNotNullFromProvides(instance.networkTypeProvider());
  }
}
