/*
 * Provides the PlaybackSessionId of an ExoPlaybackSessionModule, both via a Factory2 instance and
 * via a static helper, each asking the module and passing the result through Preconditions3.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.PlaybackSessionId;

import unnamed.Preconditions3;
import unnamed.Factory2;

/**
 * A {@link Factory2} for providing {@link PlaybackSessionId}.
 */
public final class ExoPlaybackSessionModule_PlaybackSessionIdFactory implements Factory2 {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_PlaybackSessionIdFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public PlaybackSessionId get() {
    return playbackSessionId(module);
  }

  public static ExoPlaybackSessionModule_PlaybackSessionIdFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_PlaybackSessionIdFactory(module);
  }

  /**
   * Nothing is stored here, so each call asks the module again; whether the id stays the same
   * across calls is up to the module.
   */
  public static PlaybackSessionId playbackSessionId(ExoPlaybackSessionModule instance) {
    return Preconditions3.checkNotNullFromProvides(instance.playbackSessionId());
  }
}
