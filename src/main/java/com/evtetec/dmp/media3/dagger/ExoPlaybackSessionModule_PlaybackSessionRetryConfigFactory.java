/*
 * Provides the RetryConfig for a playback session from an ExoPlaybackSessionModule. get and the
 * static playbackSessionRetryConfig share one path through the module and Preconditions3.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.RetryConfig;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class ExoPlaybackSessionModule_PlaybackSessionRetryConfigFactory implements Factory2 {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_PlaybackSessionRetryConfigFactory(
      ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public RetryConfig get() {
    return playbackSessionRetryConfig(module);
  }

  public static ExoPlaybackSessionModule_PlaybackSessionRetryConfigFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_PlaybackSessionRetryConfigFactory(module);
  }

  /**
   * No values are read or adjusted here; the retry settings are whatever the module's method
   * returns.
   */
  public static RetryConfig playbackSessionRetryConfig(ExoPlaybackSessionModule instance) {
    return Preconditions3.checkNotNullFromProvides(instance.playbackSessionRetryConfig());
  }
}
