/*
 * Supplies the CoroutineScope that an ExoPlaybackSessionModule offers for a playback session. get
 * and the static playbackSessionCoroutineScope share one path: ask the module, pass the scope
 * through Preconditions3, return it.
 */
package com.evtetec.dmp.media3.dagger;

import kotlinx.coroutines.CoroutineScope;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class ExoPlaybackSessionModule_PlaybackSessionCoroutineScopeFactory implements Factory2 {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_PlaybackSessionCoroutineScopeFactory(
      ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return playbackSessionCoroutineScope(module);
  }

  public static ExoPlaybackSessionModule_PlaybackSessionCoroutineScopeFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_PlaybackSessionCoroutineScopeFactory(module);
  }

  public static CoroutineScope playbackSessionCoroutineScope(ExoPlaybackSessionModule instance) {
    return Preconditions3.checkNotNullFromProvides(instance.playbackSessionCoroutineScope());
  }
}
