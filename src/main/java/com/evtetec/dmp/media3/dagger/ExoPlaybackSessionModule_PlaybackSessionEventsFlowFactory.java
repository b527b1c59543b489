/*
 * Supplies the MutableSharedFlow of playback session events that an ExoPlaybackSessionModule
 * returns. get forwards to the static playbackSessionEventsFlow, which asks the module and checks
 * the value with Preconditions3.
 */
package com.evtetec.dmp.media3.dagger;

import kotlinx.coroutines.flow.MutableSharedFlow;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class ExoPlaybackSessionModule_PlaybackSessionEventsFlowFactory implements Factory2 {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_PlaybackSessionEventsFlowFactory(
      ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public MutableSharedFlow get() {
    return playbackSessionEventsFlow(module);
  }

  public static ExoPlaybackSessionModule_PlaybackSessionEventsFlowFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_PlaybackSessionEventsFlowFactory(module);
  }

  public static MutableSharedFlow playbackSessionEventsFlow(
      ExoPlaybackSessionModule instance) {
    return Preconditions3.checkNotNullFromProvides(instance.playbackSessionEventsFlow());
  }
}
