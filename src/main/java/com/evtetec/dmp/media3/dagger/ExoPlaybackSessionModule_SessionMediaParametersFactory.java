/*
 * Hands out the PlaybackSession.MediaParameters of an ExoPlaybackSessionModule. get forwards to
 * the static sessionMediaParameters, which returns whatever the module's sessionMediaParameters
 * yields.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.PlaybackSession;

import unnamed.Factory2;

public final class ExoPlaybackSessionModule_SessionMediaParametersFactory implements Factory2 {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_SessionMediaParametersFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public PlaybackSession.MediaParameters get() {
    return sessionMediaParameters(module);
  }

  public static ExoPlaybackSessionModule_SessionMediaParametersFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_SessionMediaParametersFactory(module);
  }

  public static PlaybackSession.MediaParameters sessionMediaParameters(
      ExoPlaybackSessionModule instance) {
    // Unlike the other factories shown, this skips Preconditions3, so the module's value, null
    // included, reaches the caller unchanged.
    return instance.sessionMediaParameters();
  }
}
