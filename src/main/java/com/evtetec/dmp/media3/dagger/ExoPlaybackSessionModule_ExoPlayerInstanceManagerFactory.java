/*
 * Supplies the ExoPlayerInstanceManager from ExoPlaybackSessionModule. get and the static
 * exoPlayerInstanceManager share one path, and create builds a factory bound to one module.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.media3.ExoPlayerInstanceManager;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class ExoPlaybackSessionModule_ExoPlayerInstanceManagerFactory implements Factory2<ExoPlayerInstanceManager> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_ExoPlayerInstanceManagerFactory(
      ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public ExoPlayerInstanceManager get() {
    // Each call reaches the module again, and this factory keeps no manager of its own.
    return exoPlayerInstanceManager(module);
  }

  public static ExoPlaybackSessionModule_ExoPlayerInstanceManagerFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_ExoPlayerInstanceManagerFactory(module);
  }

  public static ExoPlayerInstanceManager exoPlayerInstanceManager(ExoPlaybackSessionModule instance) {
    // The manager is checked via Preconditions3.checkNotNullFromProvides before it is returned.
    return Preconditions3.checkNotNullFromProvides(instance.exoPlayerInstanceManager());
  }
}
