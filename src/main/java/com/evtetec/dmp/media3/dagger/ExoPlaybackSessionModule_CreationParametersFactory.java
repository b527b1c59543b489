/*
 * Supplies the PlaybackSession.CreationParameters kept by ExoPlaybackSessionModule. create binds a
 * factory to one module, and get forwards to the static creationParameters.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.PlaybackSession;

import unnamed.Factory2;
import unnamed.Preconditions3;

/**
 * The provided type is the nested CreationParameters of PlaybackSession, not the session itself.
 */
public final class ExoPlaybackSessionModule_CreationParametersFactory implements Factory2<PlaybackSession.CreationParameters> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_CreationParametersFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public PlaybackSession.CreationParameters get() {
    return creationParameters(module);
  }

  public static ExoPlaybackSessionModule_CreationParametersFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_CreationParametersFactory(module);
  }

  public static PlaybackSession.CreationParameters creationParameters(ExoPlaybackSessionModule instance) {
    // The module's value is checked with Preconditions3.checkNotNullFromProvides before it is
    // returned.
    return Preconditions3.checkNotNullFromProvides(instance.creationParameters());
  }
}
