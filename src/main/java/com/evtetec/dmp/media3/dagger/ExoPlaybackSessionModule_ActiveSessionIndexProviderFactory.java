/*
 * Hands the dependency graph an ActiveSessionIndexProvider obtained from ExoPlaybackSessionModule.
 * Both get and the static activeSessionIndexProvider end in the same module call.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.sequential.ActiveSessionIndexProvider;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class ExoPlaybackSessionModule_ActiveSessionIndexProviderFactory implements Factory2<ActiveSessionIndexProvider> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_ActiveSessionIndexProviderFactory(
      ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public ActiveSessionIndexProvider get() {
    // Nothing is cached here, so every get asks the module again.
    return activeSessionIndexProvider(module);
  }

  public static ExoPlaybackSessionModule_ActiveSessionIndexProviderFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_ActiveSessionIndexProviderFactory(module);
  }

  public static ActiveSessionIndexProvider activeSessionIndexProvider(
      ExoPlaybackSessionModule instance) {
    // The module's result goes through Preconditions3.checkNotNullFromProvides before it is
    // returned.
    return Preconditions3.checkNotNullFromProvides(instance.activeSessionIndexProvider());
  }
}
