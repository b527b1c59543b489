/*
 * Supplies the ExoPlaybackService that ExoPlaybackSessionModule returns. create binds a factory to
 * a module, and get forwards to the static exoPlaybackService.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.media3.ExoPlaybackService;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class ExoPlaybackSessionModule_ExoPlaybackServiceFactory implements Factory2<ExoPlaybackService> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_ExoPlaybackServiceFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public ExoPlaybackService get() {
    // There is no state beyond the module, so each get is one more module call.
    return exoPlaybackService(module);
  }

  public static ExoPlaybackSessionModule_ExoPlaybackServiceFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_ExoPlaybackServiceFactory(module);
  }

  public static ExoPlaybackService exoPlaybackService(ExoPlaybackSessionModule instance) {
    // The service passes Preconditions3.checkNotNullFromProvides before it is returned.
    return Preconditions3.checkNotNullFromProvides(instance.exoPlaybackService());
  }
}
