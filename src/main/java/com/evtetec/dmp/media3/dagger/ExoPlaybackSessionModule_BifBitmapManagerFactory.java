/*
 * Supplies the BifBitmapManager that ExoPlaybackSessionModule exposes. A factory from create holds
 * one module, and its get forwards to the static bifBitmapManager.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.trickplay.bif.BifBitmapManager;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class ExoPlaybackSessionModule_BifBitmapManagerFactory implements Factory2<BifBitmapManager> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_BifBitmapManagerFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public BifBitmapManager get() {
    // The module call repeats on every get, so whether the same manager comes back is up to the
    // module.
    return bifBitmapManager(module);
  }

  public static ExoPlaybackSessionModule_BifBitmapManagerFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_BifBitmapManagerFactory(module);
  }

  public static BifBitmapManager bifBitmapManager(ExoPlaybackSessionModule instance) {
    // The manager is passed through Preconditions3.checkNotNullFromProvides before it is returned.
    return Preconditions3.checkNotNullFromProvides(instance.bifBitmapManager());
  }
}
