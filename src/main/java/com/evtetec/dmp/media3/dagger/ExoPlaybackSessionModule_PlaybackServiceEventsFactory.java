/*
 * Provides the kotlinx Flow of playback service events that an ExoPlaybackSessionModule returns,
 * through get or the static playbackServiceEvents, both ending in a Preconditions3 check.
 */
package com.evtetec.dmp.media3.dagger;

import kotlinx.coroutines.flow.Flow;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class ExoPlaybackSessionModule_PlaybackServiceEventsFactory implements Factory2 {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_PlaybackServiceEventsFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  /**
   * The raw Flow type carries no element type, so receivers must know what the module's flow
   * emits.
   */
  @Override
  public Flow get() {
    return playbackServiceEvents(module);
  }

  public static ExoPlaybackSessionModule_PlaybackServiceEventsFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_PlaybackServiceEventsFactory(module);
  }

  public static Flow playbackServiceEvents(
      ExoPlaybackSessionModule instance) {
    return Preconditions3.checkNotNullFromProvides(instance.playbackServiceEvents());
  }
}
