/*
 * Supplies the ExoConfigParams an ExoPlaybackSessionModule gives for the player cache. The factory
 * keeps only the module and, on each get, forwards to the static playerCacheExoConfigParams, which
 * calls the module and checks the result with Preconditions3.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.media3.ExoConfigParams;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class ExoPlaybackSessionModule_PlayerCacheExoConfigParamsFactory implements Factory2 {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_PlayerCacheExoConfigParamsFactory(
      ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public ExoConfigParams get() {
    return playerCacheExoConfigParams(module);
  }

  public static ExoPlaybackSessionModule_PlayerCacheExoConfigParamsFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_PlayerCacheExoConfigParamsFactory(module);
  }

  /**
   * Static so that callers with a module can skip creating a factory.
   */
  public static ExoConfigParams playerCacheExoConfigParams(ExoPlaybackSessionModule instance) {
    return Preconditions3.checkNotNullFromProvides(instance.playerCacheExoConfigParams());
  }
}
